/*
 * Binds each activity to a card of item_activity_list2: a fully rounded image, the name, the
 * address, the month and day of creation, and a price label. Tapping the card opens
 * ActivityDetailActivity with the activity id.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.ActivityDetailActivity;
import com.landalix.mobile.module.home.club.bean.ActivityListBean;
import com.landalix.mobile.module.home.shop.adapter.ShopListAdapter;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class AllActivityListAdapter extends BaseQuickAdapter<ActivityListBean.DataBean, BaseViewHolder> {

    public AllActivityListAdapter(List<ActivityListBean.DataBean> data) {
        super(R.layout.item_activity_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.DataBean item) {
        //设置圆角边框

        CornerTransform transformation1 = new CornerTransform(mContext, ShopListAdapter.dip2px(mContext, 8));
        //只是绘制全部圆角
        transformation1.setExceptCorner(false, false, false, false);
        RequestOptions requestOptions2 = new RequestOptions().placeholder(R.drawable.ic_default_image_007)
                .error(R.mipmap.imgfail)
                .dontAnimate()
                .centerCrop();
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getImgs()).apply(requestOptions2)
                .transform(transformation1)
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_name,item.getActivityName());
        helper.setText(R.id.tv_adreess,item.getActivityAdress());
        // substring(5,10) keeps the MM-dd part of a yyyy-MM-dd timestamp. A string shorter than
        // ten characters throws here.
        helper.setText(R.id.tv_time,item.getCreateTime().substring(5,10));

        // A price exactly equal to zero is labelled free. Any other price is shown as a starting
        // price, so a price that prints as 20.0 becomes ￥20.0起.
        if(item.getActivityPrice() == 0.00){
            helper.setText(R.id.tv_price,"免费");
        }else {
            helper.setText(R.id.tv_price,"￥" + item.getActivityPrice() + "起");
        }

        // The listener is replaced on every bind, so a recycled card opens the activity it
        // currently shows.
        helper.setOnClickListener(R.id.lin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext,ActivityDetailActivity.class).
                        putExtra("activityId",item.getId()));
            }
        });
    }
}

/*
 * Binds each activity record to a row of item_activity_list: it loads the activity image through
 * Glide with rounded corners, shows the name and the participant count, and opens
 * ActivityDetailActivity when the row is tapped.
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

public class ActivityListAdapter extends BaseQuickAdapter<ActivityListBean.DataBean, BaseViewHolder> {

    public ActivityListAdapter(List<ActivityListBean.DataBean> data) {
        super(R.layout.item_activity_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.DataBean item) {
        //设置圆角边框

        CornerTransform transformation1 = new CornerTransform(mContext, ShopListAdapter.dip2px(mContext, 8));
        //只是绘制左上角和右上角圆角
        transformation1.setExceptCorner(false, false, true, true);
        RequestOptions requestOptions2 = new RequestOptions().placeholder(R.drawable.ic_default_image_007)
                .error(R.mipmap.imgfail)
                .dontAnimate()
                .centerCrop();
        // The record's image path is appended to the shared image host prefix. The placeholder
        // shows while the image loads, and imgfail replaces it if the load fails.
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getImgs()).apply(requestOptions2)
                .transform(transformation1)
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_activityName,item.getActivityName());

        // The count gets the person suffix, so a count of 12 is shown as 12人.
        helper.setText(R.id.tv_num,item.getAllNum() + "人");



        helper.setOnClickListener(R.id.lin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the record id goes to the detail screen, under the extra key activityId.
                mContext.startActivity(new Intent(mContext,ActivityDetailActivity.class).
                        putExtra("activityId",item.getId()));
            }
        });
    }
}

/*
 * Binds followed shops: each row shows the shop name and a round-cornered photo. Tapping the photo
 * opens that shop's home page with its merchant id, and taps on the count view go to the adapter's
 * child click listener.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.ShopMallHomePageActivity;
import com.landalix.mobile.module.home.shop.bean.FollowShopBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

public class FollowShopAdapter extends BaseQuickAdapter<FollowShopBean.DataBean.ListBean, BaseViewHolder> {
    public FollowShopAdapter() {
        super(R.layout.list_item_my_shop);
    }

    /**
     * Stores the given context in the base class's mContext, which convert uses for Glide and for
     * starting the activity.
     */
    public FollowShopAdapter(Context mContext) {
        super(R.layout.list_item_my_shop);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowShopBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_shop_name, item.getName());

        // The 50dp radius is converted per density, e.g. 150px at density 3.
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 50));
        transformation.setExceptCorner(false, false, false, false);
        Glide.with(mContext)
                .asBitmap()
                .load(Constants.IMAGE_LOAD_HEADER + item.getImgs())
                .skipMemoryCache(true)
                .transform(transformation)
                .into((ImageView) helper.getView(R.id.iv_photo));

        // The merchant id is passed as a string extra named "merId"; the listener captures this
        // bind's item, so a recycled row opens the shop it now shows.
        helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ShopMallHomePageActivity.class).putExtra("merId", item.getMerId() + ""));
            }
        });

        // The count view is not handled here; its clicks reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_num);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

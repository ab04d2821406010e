/*
 * Binds ZhongCaoItem entries to item_select_hanfu_list rows through BaseQuickAdapter. For each
 * item, convert toggles the free-shipping and coupon badges and fills in the name, shop, price and
 * collect count. It then loads the first product picture through Glide with a rounded-corner
 * transform. Tapping a row opens ProductDetailsActivity with the item's productId and merId.
 * dip2px converts the 8dp corner radius into pixels for the current screen.
 */
package com.landalix.mobile.module.home.shop.zhongcao;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.ProductDetailsActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ZhongCaoListAdapter extends BaseQuickAdapter<ZhongCaoItem, BaseViewHolder> {
    public ZhongCaoListAdapter(List<ZhongCaoItem> data) {
        super(R.layout.item_select_hanfu_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhongCaoItem item) {
        TextView tv_isFreeShipping = helper.getView(R.id.tv_isFreeShipping);
        TextView tv_isCoupon = helper.getView(R.id.tv_isCoupon);
        // A badge shows only for the value 1, and any other value hides it with GONE so it takes
        // no space. Both branches set visibility because rows are recycled.
        if (item.isFreeShipping == 1) {
            tv_isFreeShipping.setVisibility(View.VISIBLE);
        } else {
            tv_isFreeShipping.setVisibility(View.GONE);
        }
        if (item.isCoupon == 1) {
            tv_isCoupon.setVisibility(View.VISIBLE);
        } else {
            tv_isCoupon.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.productName);
        helper.setText(R.id.tv_shop_name, item.shopName);
        // price is a double, so Java's default conversion prints it: 12.5 becomes "￥12.5" and 12
        // becomes "￥12.0".
        helper.setText(R.id.tv_price, "￥" + item.price);

        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 8));
        transformation.setExceptCorner(false, false, true, true);

        List<String> mGoodsList;
        String img = item.productPic;
        // productPic may hold several comma-separated paths. Only the first one is loaded,
        // prefixed with IMAGE_LOAD_HEADER. For example, "a.jpg,b.jpg" loads IMAGE_LOAD_HEADER +
        // "a.jpg". When productPic is null, the image view is cleared.
        if (img != null) {
            if (img.contains(",")) {
                mGoodsList = new ArrayList<>();
                String[] paths = img.split(",");
                for (String path : paths) {
                    mGoodsList.add(Constants.IMAGE_LOAD_HEADER + path);
                }
                Glide.with(mContext)
                        .asBitmap().skipMemoryCache(true)
                        .load(mGoodsList.get(0)).transform(transformation)
                        .into((ImageView) helper.getView(R.id.iv_shop_photo));

            } else {
                mGoodsList = new ArrayList<>();
                mGoodsList.add(Constants.IMAGE_LOAD_HEADER + img);

                Glide.with(mContext)
                        .asBitmap().skipMemoryCache(true)
                        .load(Constants.IMAGE_LOAD_HEADER + img).transform(transformation)
                        .into((ImageView) helper.getView(R.id.iv_shop_photo));
            }
        } else {
            // Clearing cancels any request still loading into the recycled view and removes its
            // old picture, so a row without a picture never shows another item's.
            ImageView iv_shop_photo = helper.getView(R.id.iv_shop_photo);
            Glide.with(mContext).clear(iv_shop_photo);
            iv_shop_photo.setImageDrawable(null);
        }
        // The listener is replaced on every bind, so it always refers to the item currently shown
        // in this row.
        helper.getView(R.id.lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class).putExtra("id", item.productId).putExtra("merId", item.merId));
            }
        });
        // A missing collect count is shown as 0; otherwise the string is shown as received.
        if (item.collect == null) {
            helper.setText(R.id.tv_shop_zc, "0人种草");
        } else {
            helper.setText(R.id.tv_shop_zc, item.collect + "人种草");
        }
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel. For example, 8dp at density 2.75 gives 22.5, which truncates to
     * 22.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

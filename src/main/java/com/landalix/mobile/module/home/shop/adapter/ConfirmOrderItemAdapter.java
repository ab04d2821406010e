/*
 * Binds one product line inside a merchant's order row: name, color and size, real price,
 * quantity, and a rounded product image loaded with Glide.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.CommitMoreOrderBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderItemAdapter extends BaseQuickAdapter<CommitMoreOrderBean.DataBean.ProdlistBean, BaseViewHolder> {
    public ConfirmOrderItemAdapter(List<CommitMoreOrderBean.DataBean.ProdlistBean> data) {
        super(R.layout.item_confirm_order_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommitMoreOrderBean.DataBean.ProdlistBean item) {
        helper.setText(R.id.tv_shop_title, item.getProductName());
        helper.setText(R.id.tv_color, "颜色分类：" + item.getColor() + "," + item.getSize());
        helper.setText(R.id.tv_money, item.getRealPrice()+"");
        helper.setText(R.id.tv_count, "*" + item.getQuantity());

        // Corner radius is 5dp converted to pixels for this screen's density.
        CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 5));
        transformation1.setExceptCorner(false, false, false, false);
        String img = item.getProductPic();
        // productPic may hold several comma-separated names, and only the first is loaded.
        // A null productPic clears the image.
        if (img == null) {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
        } else if (img.contains(",")) {
            List<String> imgList = new ArrayList<>();
            String[] split = img.split(",");
            for (String s : split) {
                imgList.add(Constants.IMAGE_LOAD_HEADER + s);
            }
            // skipMemoryCache(true) makes Glide bypass its memory cache, so each bind loads the
            // image again from its disk cache or the network.
            Glide.with(mContext)
                    .asBitmap()
                    .load(imgList.get(0))
                    .skipMemoryCache(true)
                    .transform(transformation1)
                    .into((ImageView) helper.getView(R.id.iv_shop_img));
        } else {

            // A single name is turned into a URL by prefixing the shared image header.
            Glide.with(mContext)
                    .asBitmap()
                    .load(Constants.IMAGE_LOAD_HEADER + item.getProductPic())
                    .skipMemoryCache(true)
                    .transform(transformation1)
                    .into((ImageView) helper.getView(R.id.iv_shop_img));
        }
    }

    /**
     * Same rounding as elsewhere: 5dp at density 3 gives 15.5, truncated to 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}

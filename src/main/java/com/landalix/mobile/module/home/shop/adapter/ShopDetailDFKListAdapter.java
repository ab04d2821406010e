/*
 * Lists the sub-orders of an order detail in the same way as the DFH adapter, with each item's
 * name, colour and size, unit price, quantity and the per-unit amount paid after its share of the
 * coupon, but with no refund control. The coupon, order total and merId given at construction
 * apply to every row, and tapping rel_select opens ProductDetailsActivity for the item's product.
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
import com.landalix.mobile.module.home.shop.activity.ProductDetailsActivity;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailDFKListAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubOrderInfoBean, BaseViewHolder> {
    private int merId;
    private double couponAmount;
    private double totalAmount;

    /**
     * The argument order here is coupon, total, merId, unlike the DFH adapter, which takes merId
     * first.
     */
    public ShopDetailDFKListAdapter(List<OrderDetailBean.DataBean.SubOrderInfoBean> data, double couponAmount, double totalAmount,int merId) {
        super(R.layout.item_order_list, data);
        this.couponAmount = couponAmount;
        this.totalAmount = totalAmount;
        this.merId = merId;
    }

    /**
     * Rounds dp to pixels: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
     */
    public static int dip2px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个像素）
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubOrderInfoBean item) {
        helper.setText(R.id.tv_shop_title, item.getProductName());
        helper.setText(R.id.tv_shop_color, item.getColor()+","+item.getSize());
        helper.setText(R.id.tv_shop_price, "¥ " + item.getProductPrice());
        helper.setText(R.id.tv_num, "*" + item.getProductQuantity());

        // The coupon is spread by price share: price 50, total 250 and coupon 25 give 0.2, a
        // discount of 5 and 45.00 shown as paid; payAmount stays local to this call.
        double allpercent = item.getProductPrice() / totalAmount;
        double newcouponAmount = allpercent * couponAmount;
        double payAmount = item.getProductPrice() - newcouponAmount;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        helper.setText(R.id.tv_payAmount, "实付¥"+decimalFormat.format(payAmount));



        CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 5));

        transformation1.setExceptCorner(false,false,false,false);
        String img = item.getProductPic();
        List<String> imgList;
        if (img != null) {
            // Only the first comma-separated entry is loaded, prefixed with IMAGE_LOAD_HEADER; a
            // path with no comma is loaded whole.
            if (img.contains(",")) {
                imgList = new ArrayList<String>();

                String[] items = img.split(",");

                for (String itemURL:items){
                    //循环的结果存在新的list集合
                    imgList.add(Constants.IMAGE_LOAD_HEADER + itemURL);
                }
                // skipMemoryCache(true) forces a fresh decode on each bind rather than reusing the
                // memory cache.
                Glide.with(mContext)
                        .asBitmap()  //指定请求图片

                        .load(imgList.get(0))
                        .skipMemoryCache(true)
                        .transform(transformation1)
                        .into(((ImageView) helper.getView(R.id.iv_shop_img)));
            }else {
                Glide.with(mContext)
                        .asBitmap()  //指定请求图片
                        .load(Constants.IMAGE_LOAD_HEADER + item.getProductPic())
                        .skipMemoryCache(true)
                        .transform(transformation1)
                        .into(((ImageView) helper.getView(R.id.iv_shop_img)));
            }


        } else {
            // Both the Glide request and the drawable are cleared so a recycled row without a
            // picture shows none.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
            ((ImageView) helper.getView(R.id.iv_shop_img)).setImageDrawable(null);
        }




        // The listener is reset on every bind so the tap opens the product of the item currently
        // shown in this row.
        helper.getView(R.id.rel_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class).putExtra("id", item.getProductId()).putExtra("merId",merId));

            }
        });
    }
}

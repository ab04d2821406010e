/*
 * Lists the sub-orders of one order detail, showing each item's name, colour and size, unit price,
 * quantity and the amount paid per unit after its share of the order coupon. The coupon, order
 * total, merId and statusName come in through the constructor and apply to every row. statusName 0
 * shows a refund control whose text follows the item's returnStatus, and only an item with no
 * return status registers it as a child click for the owner; statusName 1 hides it. Tapping
 * rel_select opens ProductDetailsActivity for the item's product with the shared merId.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class ShopDetailDFHListAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubOrderInfoBean, BaseViewHolder> {
    double freightAmount;
    int status;

    String count;
    private double couponAmount;
    private double totalAmount;

    /**
     * merId is passed for every row because each row supplies only its productId; couponAmount and
     * totalAmount feed the per-item coupon share.
     */
    public ShopDetailDFHListAdapter(List<OrderDetailBean.DataBean.SubOrderInfoBean> data, int merId, int status, int statusName, double freightAmount, String count, double couponAmount, double totalAmount) {
        super(R.layout.item_order_list, data);
        this.merId = merId;
        this.status = status;
        this.statusName = statusName;
        this.freightAmount = freightAmount;
        this.count = count;
        this.couponAmount = couponAmount;
        this.totalAmount = totalAmount;
    }

    public static int dip2px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个像素）
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    int merId;
    int statusName;
    /**
     * payAmount and price are fields rewritten on each convert call, so after binding they hold
     * the values of the last row bound, not of any particular item.
     */
    private double payAmount;
    private double price;

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubOrderInfoBean item) {
        helper.setText(R.id.tv_shop_title, item.getProductName());
        helper.setText(R.id.tv_shop_color, item.getColor() + "," + item.getSize());
        helper.setText(R.id.tv_shop_price, "¥ " + item.getProductPrice());
        helper.setText(R.id.tv_num, "*" + item.getProductQuantity());

        // Worked example: price 60, order total 200 and coupon 10 give a share of 0.3, a discount
        // of 3 and a paid amount of 57.00 per unit; the quantity is shown separately.
        double allpercent = item.getProductPrice() / totalAmount;
        double newcouponAmount = allpercent * couponAmount;
        payAmount = item.getProductPrice() - newcouponAmount;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        helper.setText(R.id.tv_payAmount, "实付¥" + decimalFormat.format(payAmount));


        // A 5 dp radius converted to pixels, matching the return list.
        CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 5));

        transformation1.setExceptCorner(false, false, false, false);
        price = payAmount * item.getProductQuantity();
        String img = item.getProductPic();
        // Each branch checks img for null on its own; a null picture falls through to the else,
        // which clears the view so a recycled row does not keep an old image.
        if (img != null && img.contains(",")) {
            List<String> imgList = new ArrayList<String>();
            String[] items = img.split(",");
            for (String itemURL:items){
                //循环的结果存在新的list集合
                imgList.add(Constants.IMAGE_LOAD_HEADER + itemURL);
            }
            Glide.with(mContext)
                    .asBitmap()  //指定请求图片
                    .load(imgList.get(0))
                    .skipMemoryCache(true)
                    .transform(transformation1)
                    .into(((ImageView) helper.getView(R.id.iv_shop_img)));
        } else if (img != null && !img.contains(",")) {
            Glide.with(mContext)
                    .asBitmap()  //指定请求图片
                    .load(Constants.IMAGE_LOAD_HEADER + item.getProductPic())
                    .skipMemoryCache(true)
                    .transform(transformation1)
                    .into(((ImageView) helper.getView(R.id.iv_shop_img)));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
        }

        helper.getView(R.id.rel_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class).putExtra("id", item.getProductId())
                        .putExtra("merId", merId));
            }
        });
        // statusName values other than 0 and 1 leave the refund control as the previous binding of
        // this row left it.
        if (statusName == 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            String s = df.format(freightAmount);
            helper.setVisible(R.id.tv_tuikuan, true);

            String returnStatus = item.getReturnStatus();
            // Removes any listener an earlier binding attached, so the tap is forwarded as a child
            // click only when the null-status branch registers it again.
            helper.getView(R.id.tv_tuikuan).setOnClickListener(null);
            // null means no refund has been requested for the item, so the control offers one; "2"
            // and "3" are the closed and refused states.
            if (returnStatus == null) {
                helper.setText(R.id.tv_tuikuan, "退款");
                helper.addOnClickListener(R.id.tv_tuikuan);

            } else if (returnStatus.equals("1")) { //退款完成
                helper.setText(R.id.tv_tuikuan, "退款成功");
                helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
            } else if (returnStatus.equals("0")) { //退款中
                helper.setText(R.id.tv_tuikuan, "退款中");
            } else if (returnStatus.equals("2")) {
                helper.setText(R.id.tv_tuikuan, "退款关闭");
                helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
            } else if (returnStatus.equals("3")) {
                helper.setText(R.id.tv_tuikuan, "退款已拒绝");
                helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
            }

        } else if (statusName == 1) {
            helper.setVisible(R.id.tv_tuikuan, false);
        }
    }
}

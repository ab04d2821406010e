/*
 * Binds each sub-order of an order detail into an item_order_list row showing title, color and
 * size, unit price, quantity, the amount paid after a share of the order coupon, and a thumbnail.
 * Order-wide values (merchant id, viewer style, freight, count, coupon and total amounts) arrive
 * once through the constructor and are read by every convert call. Tapping the row opens
 * ProductDetailsActivity for that product. For style 1 the tv_tuikuan view shows the refund or
 * return state, and only the "申请售后" states register it as a child click for the adapter's
 * listener; for style 2 it is hidden.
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

/**
 * 待评价list adapter
 */
public class ShopDetailDPJListAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubOrderInfoBean, BaseViewHolder> {
    /**
     * Merchant id sent as the "merId" extra when a row opens product details; it is the same for
     * every row.
     */
    int merId;
    /**
     * Any value other than 1 or 2 leaves tv_tuikuan exactly as the layout or a previous binding
     * left it.
     */
    int style; //1为普通用户，2为商家用户
    double freightAmount; //运费
    String count; //商品总数量
    private double couponAmount; //订单抵扣金额
    /**
     * Divisor of the coupon split in convert; with 0 the double division yields Infinity or NaN
     * instead of throwing.
     */
    private double totalAmount; //订单总金额

    /**
     * Every row uses item_order_list, and the order-level values are stored as passed, not
     * recalculated per item.
     */
    public ShopDetailDPJListAdapter(List<OrderDetailBean.DataBean.SubOrderInfoBean> data, int merId, int style, double freightAmount, String count, double couponAmount, double totalAmount) {
        super(R.layout.item_order_list, data);
        this.merId = merId;
        this.style = style;
        this.freightAmount = freightAmount;
        this.count = count;
        this.couponAmount = couponAmount;
        this.totalAmount = totalAmount;
    }

    /**
     * BaseQuickAdapter calls this for each row as it is bound, and holders are reused, which is
     * why listeners and texts are set again on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubOrderInfoBean item) {

        //商品标题
        helper.setText(R.id.tv_shop_title, item.getProductName());
        //商品尺寸信息
        helper.setText(R.id.tv_shop_color, item.getColor() + "," + item.getSize());
        //商品价格
        helper.setText(R.id.tv_shop_price, "¥ " + item.getProductPrice());
        //商品数量
        helper.setText(R.id.tv_num, "*" + item.getProductQuantity());
        // Splits the order coupon in proportion to unit price: price 100, totalAmount 400 and
        // couponAmount 20 give ratio 0.25, share 5 and payAmount 95, shown as "95.00". Quantity
        // does not enter the calculation.
        double ratio = item.getProductPrice() / totalAmount;
        double couponShare = couponAmount * ratio;
        double payAmount = item.getProductPrice() - couponShare;
        // The "0.00" pattern always prints two decimals, so 4.5 becomes "4.50" and 0.456 becomes
        // "0.46" under DecimalFormat's default half-even rounding.
        String format = new DecimalFormat("0.00").format(payAmount);
        //实付款
        helper.setText(R.id.tv_payAmount, "实付¥" + format);

        //点击跳转商品详情
        helper.getView(R.id.rel_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind, replacing the one from the item that used
                // this holder before, so a tap always opens the currently bound product.
                mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                        .putExtra("id", item.getProductId())
                        .putExtra("merId", merId));
            }
        });

        // A fresh transform is built per bind from 5dp converted to pixels for this screen's
        // density.
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 5));
        transformation.setExceptCorner(false, false, false, false);
        // The picture string may list several names separated by commas; a null one clears the image.
        String img = item.getProductPic();
        if (img == null) {
            // Clearing cancels any pending load and empties the view, so a reused row does not
            // keep the previous product's picture.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
        } else if (img.contains(",")) {
            List<String> imgList = new ArrayList<>();
            // Every part gets the IMAGE_LOAD_HEADER prefix, but only the first entry is loaded:
            // "a.jpg,b.jpg" loads IMAGE_LOAD_HEADER + "a.jpg".
            String[] split = img.split(",");
            for (int i = 0; i < split.length; i++) {
                imgList.add(Constants.IMAGE_LOAD_HEADER + split[i]);

            }
            // skipMemoryCache(true) makes Glide bypass its memory cache for this request, so the
            // bitmap comes from the disk cache or the network on each bind.
            Glide.with(mContext).
                    asBitmap()
                    .load(imgList.get(0))
                    .skipMemoryCache(true)
                    .transform(transformation)
                    .into((ImageView) helper.getView(R.id.iv_shop_img));
        } else {
            Glide.with(mContext).
                    asBitmap()
                    .load(Constants.IMAGE_LOAD_HEADER + item.getProductPic())
                    .skipMemoryCache(true)
                    .transform(transformation)
                    .into((ImageView) helper.getView(R.id.iv_shop_img));

        }
        new DecimalFormat("0.00").format(freightAmount);
        // Only styles 1 and 2 touch tv_tuikuan.
        if (style == 1) {
            //普通用户id
            String returnStatus = item.getReturnStatus();
            String returnProductStatus = item.getReturnProductStatus();
            // Drops any listener a previous binding attached to this reused view before the
            // branches below decide whether to register the child click again.
            helper.getView(R.id.tv_tuikuan).setOnClickListener(null);

            //退款按钮
            if (returnStatus == null) { //没有退款情况
                // With no refund status, the return status picks the label: null or any value
                // outside "0" to "4" offers "申请售后" and registers the child click, while "0" to "4"
                // show a read-only return state.
                if (returnProductStatus == null) {
                    helper.setText(R.id.tv_tuikuan, "申请售后");
                    helper.setVisible(R.id.tv_tuikuan, true);
                    helper.addOnClickListener(R.id.tv_tuikuan);
                } else if (returnProductStatus.equals("0")) {
                    helper.setVisible(R.id.tv_tuikuan, true);
                    helper.setText(R.id.tv_tuikuan, "等待卖家处理");
                    helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                } else if (returnProductStatus.equals("1")) {
                    helper.setVisible(R.id.tv_tuikuan, true);
                    helper.setText(R.id.tv_tuikuan, "退货中");
                } else if (returnProductStatus.equals("2")) {
                    helper.setVisible(R.id.tv_tuikuan, true);
                    helper.setText(R.id.tv_tuikuan, "退货成功");
                    helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                } else if (returnProductStatus.equals("3")) {
                    helper.setVisible(R.id.tv_tuikuan, true);
                    helper.setText(R.id.tv_tuikuan, "退货已拒绝");
                    helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                } else if (returnProductStatus.equals("4")) {
                    helper.setVisible(R.id.tv_tuikuan, true);
                    helper.setText(R.id.tv_tuikuan, "退货关闭");
                    helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                } else {
                    helper.setText(R.id.tv_tuikuan, "申请售后");
                    helper.setVisible(R.id.tv_tuikuan, true);
                    helper.addOnClickListener(R.id.tv_tuikuan);
                }
            } else {

                // A non-null refund status takes precedence over any return status; "0" to "3" map
                // to refund in progress, succeeded, closed and rejected.
                switch (returnStatus) {
                    case "0":
                        helper.setVisible(R.id.tv_tuikuan, true);
                        helper.setText(R.id.tv_tuikuan, "退款中");
                        break;
                    case "1":
                        helper.setVisible(R.id.tv_tuikuan, true);
                        helper.setText(R.id.tv_tuikuan, "退款成功");
                        helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                        break;
                    case "2":
                        helper.setVisible(R.id.tv_tuikuan, true);
                        helper.setText(R.id.tv_tuikuan, "退款关闭");
                        helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                        break;
                    case "3":
                        helper.setText(R.id.tv_tuikuan, "退款已拒绝");
                        helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                        break;
                    default:
                        // Reached only with a non-null refund status other than "0" to "3". With a
                        // null return status this ends in the final else, showing "申请售后" with the
                        // child click; a return status outside "0" to "4" sets no label.
                        if (returnProductStatus == null) { //没有退货情况
                            if (returnStatus == null) {
                                helper.setText(R.id.tv_tuikuan, "申请售后");
                                helper.setVisible(R.id.tv_tuikuan, true);
                                helper.addOnClickListener(R.id.tv_tuikuan);
                            } else if (returnStatus.equals("1")) {
                                helper.setVisible(R.id.tv_tuikuan, true);
                                helper.setText(R.id.tv_tuikuan, "退款成功");
                                helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                            } else if (returnStatus.equals("0")) {
                                helper.setVisible(R.id.tv_tuikuan, true);
                                helper.setText(R.id.tv_tuikuan, "退款中");
                            } else if (returnStatus.equals("2")) {
                                helper.setVisible(R.id.tv_tuikuan, true);
                                helper.setText(R.id.tv_tuikuan, "退款关闭");
                                helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                            } else if (returnStatus.equals("3")) {
                                helper.setVisible(R.id.tv_tuikuan, true);
                                helper.setText(R.id.tv_tuikuan, "退款已拒绝");
                                helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                            } else {
                                helper.setText(R.id.tv_tuikuan, "申请售后");
                                helper.setVisible(R.id.tv_tuikuan, true);
                                helper.addOnClickListener(R.id.tv_tuikuan);
                            }
                        } else if (returnProductStatus.equals("0")) {
                            helper.setVisible(R.id.tv_tuikuan, true);
                            helper.setText(R.id.tv_tuikuan, "等待卖家处理");
                            helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                        } else if (returnProductStatus.equals("1")) {
                            helper.setVisible(R.id.tv_tuikuan, true);
                            helper.setText(R.id.tv_tuikuan, "退货中");
                        } else if (returnProductStatus.equals("2")) {
                            helper.setVisible(R.id.tv_tuikuan, true);
                            helper.setText(R.id.tv_tuikuan, "退货成功");
                            helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                        } else if (returnProductStatus.equals("3")) {
                            helper.setVisible(R.id.tv_tuikuan, true);
                            helper.setText(R.id.tv_tuikuan, "退货已拒绝");
                            helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                        } else if (returnProductStatus.equals("4")) {
                            helper.setVisible(R.id.tv_tuikuan, true);
                            helper.setText(R.id.tv_tuikuan, "退货关闭");
                            helper.setBackgroundColor(R.id.tv_tuikuan, Color.parseColor("#FFFFFF"));
                        }
                }
            }
        } else if (style == 2) {
            //商户用户
            helper.setVisible(R.id.tv_tuikuan, false);
        }
    }


    /**
     * Multiplies dp by the display density and adds 0.5 before truncating, which rounds
     * non-negative results: 5dp at density 1.5 gives 7.5 + 0.5 = 8, and at density 2.0 gives 10.5,
     * truncated to 10.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

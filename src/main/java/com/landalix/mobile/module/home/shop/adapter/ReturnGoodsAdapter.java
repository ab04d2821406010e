/*
 * Binds each return record to one list row: product and shop text, a refund figure, a status
 * label, the product picture and the shop icon. convert gets the refund from the item's share of
 * the order total times the coupon, then repeats that formatted figure in the status text when the
 * return has succeeded. Status codes 0 to 4 set the label, its colour and whether the delete
 * control shows. The view button opens ReturnGoodsDetailActivity here, while the delete control is
 * only registered as a child click for the adapter's owner to handle.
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
import com.landalix.mobile.module.home.shop.activity.ReturnGoodsDetailActivity;
import com.landalix.mobile.module.home.shop.bean.OrderReturnBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 售后/退款适配器
 */

public class ReturnGoodsAdapter extends BaseQuickAdapter<OrderReturnBean.DataBean.ListBean, BaseViewHolder> {

    public ReturnGoodsAdapter(List<OrderReturnBean.DataBean.ListBean> data) {
        super(R.layout.list_refount_or_after_sale_item, data);
    }

    public ReturnGoodsAdapter() {
        super(R.layout.list_refount_or_after_sale_item);
    }

    /**
     * Sets the base adapter's mContext when the adapter is built; convert uses it for dip2px,
     * Glide and starting the detail activity.
     */
    public ReturnGoodsAdapter(Context context) {
        super(R.layout.list_refount_or_after_sale_item);
        mContext = context;
    }

    /**
     * Converts dp to whole pixels using the screen density; for example 5 dp at density 2.75 gives
     * 13.75 + 0.5 = 14.25, truncated to 14 px.
     */
    public static int dip2px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个像素）
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReturnBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_tui_money, "退货");
        helper.setText(R.id.tv_shop_title, item.getProductName());
        helper.setText(R.id.tv_shop_name, item.getName());
        helper.setText(R.id.tv_color, item.getProductColor() + "," + item.getProductSize());
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double couponAmount = item.getCouponAmount();//优惠券金额
        double productPrice = item.getProductPrice();//单品价格
        double allProductPrice = item.getTotalAmount();//订单总价

        //单个商品占订单总价的百分比 * 优惠券金额 = 单品的优惠金额
        double allpercent = productPrice / allProductPrice;
        //计算单品优惠金额，多少元
        double amount = allpercent * couponAmount;
        //计算实际付款的单品，代入了优惠券的实际金额
        double payAmount = productPrice - amount;
        // Worked example: price 100, order total 400 and coupon 20 give a share of 0.25, a
        // discount of 5 and 95 per unit; a count of 2 makes 190, shown as 190.00.
        double totlPrice = item.getProductCount() * payAmount;
        // s1 is kept because the status 2 label repeats the same refund figure.
        String s1 = decimalFormat.format(totlPrice);
        helper.setText(R.id.tv_price, "退款:  ¥" + s1);

        /**
         * 0、等待卖家同意
         1、退货中
         2、退货成功
         3、退货拒绝
         4、退货关闭
         */
        if (item.getStatus() == 0) {
            // States 0 and 1 hide the delete control and use orange; the final states 2, 3 and 4
            // show it. A status outside 0 to 4 leaves the label, colour and visibility as they
            // were.
            helper.setText(R.id.tv_tui, "等待卖家同意");
            helper.setVisible(R.id.tv_delete, false);
            helper.setTextColor(R.id.tv_tui, Color.parseColor("#FF6406"));

        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_tui, "退货中");
            helper.setVisible(R.id.tv_delete, false);
            helper.setTextColor(R.id.tv_tui, Color.parseColor("#FF6406"));

        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_tui, "退货成功" + " ¥ " + s1);
            helper.setVisible(R.id.tv_delete, true);
            helper.setTextColor(R.id.tv_tui, Color.parseColor("#0DAC2F"));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_tui, "退货拒绝");
            helper.setVisible(R.id.tv_delete, true);
            helper.setTextColor(R.id.tv_tui, Color.parseColor("#0DAC2F"));
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_tui, "退货关闭");
            helper.setVisible(R.id.tv_delete, true);
            helper.setTextColor(R.id.tv_tui, Color.parseColor("#080808"));
        }


        // The corner radius is 5 dp converted to pixels, so the rounding looks the same across
        // screen densities.
        CornerTransform transformation1 = new CornerTransform(mContext, dip2px(mContext, 5));

        transformation1.setExceptCorner(false, false, false, false);
        String img = item.getProductPic();

        // Pictures may come as a comma-separated list. Only the first entry is shown, with
        // IMAGE_LOAD_HEADER put in front of it. A null picture clears the image.
        if (img == null) {
            // Clearing matters for recycled rows: without it a picture from an earlier item would
            // stay in the view.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_shop_img));
        } else if (img.contains(",")) {
            List<String> imgList = new ArrayList<String>();
            // split drops trailing empty strings, so a value such as "a.jpg," yields a single
            // entry.
            String[] items = img.split(",");
            for (String itemURL:items){
                //循环的结果存在新的list集合
                imgList.add(Constants.IMAGE_LOAD_HEADER + itemURL);
            }
            // skipMemoryCache(true) makes each bind decode the bitmap again instead of reusing
            // Glide's memory cache.
            Glide.with(mContext)
                    .asBitmap()  //指定请求图片
                    .load(imgList.get(0))
                    .skipMemoryCache(true)
                    .transform(transformation1)
                    .into(((ImageView) helper.getView(R.id.iv_shop_img)));
        } else if (!img.contains(",")) {
            Glide.with(mContext)
                    .asBitmap()  //指定请求图片
                    .load(Constants.IMAGE_LOAD_HEADER + img)
                    .skipMemoryCache(true)
                    .transform(transformation1)
                    .into(((ImageView) helper.getView(R.id.iv_shop_img)));

        }

        // The shop icon path is not split or null-checked; it is appended to IMAGE_LOAD_HEADER as
        // it stands.
        Glide.with(mContext)
                .asBitmap()  //指定请求图片
                .load(Constants.IMAGE_LOAD_HEADER + item.getImgs())
                .skipMemoryCache(true)
                .transform(transformation1)
                .into(((ImageView) helper.getView(R.id.iv_shop_icon)));
        //查看
        helper.setOnClickListener(R.id.tv_look, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // status travels as a String extra, so the detail screen has to read it with
                // getStringExtra; returnSn identifies the record.
                mContext.startActivity(new Intent(mContext, ReturnGoodsDetailActivity.class).putExtra("returnSn", item.getReturnSn())
                        .putExtra("status", item.getStatus()+""));
            }
        });
        // Delete is not handled here: the id is registered as a child click and delivered to the
        // OnItemChildClickListener the owner sets on this adapter.
        helper.addOnClickListener(R.id.tv_delete);
    }
}

/*
 * Lists the coupons offered when an order is submitted, showing each coupon's name and discounted
 * price and marking the one whose id equals the couponId passed in. Tapping a row posts a sticky
 * MyAddressBean that carries that coupon's price, coupon id and id, then finishes the activity, so
 * the choice reaches whichever subscriber picks up the sticky event.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.CommitOrderCouponBean;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommiteOrderCouponAdapter extends BaseQuickAdapter<CommitOrderCouponBean.DataBean, BaseViewHolder> {
    /**
     * This Activity field hides the base adapter's own mContext, so finish() acts on the activity
     * passed to the constructor.
     */
    Activity mContext;
    String coupon;

    public CommiteOrderCouponAdapter(List<CommitOrderCouponBean.DataBean> data, Activity mContext, String couponId) {
        super(R.layout.layout_commit_order_coupon_item, data);
        this.mContext = mContext;
        this.coupon = couponId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final  CommitOrderCouponBean.DataBean item) {
        helper.setText(R.id.tv_1, item.getName());
        // The price is passed through its string form to a double and formatted with two decimals,
        // e.g. 5 becomes "5.00" and 12.5 becomes "12.50".
        double discountedPrice = Double.parseDouble(String.valueOf(item.getDiscountedPrice()));
        String format = new DecimalFormat("0.00").format(discountedPrice);
        helper.setText(R.id.tv_coupon, "￥" + format);

        // couponId must be non-null. Matching is by text, so the selected coupon must equal
        // String.valueOf(getId()) exactly.
        if (coupon.equals(String.valueOf(item.getId()))) {
            helper.setImageResource(R.id.iv_coupon, R.mipmap.iv_coupon_check);
        } else {
            helper.setImageResource(R.id.iv_coupon, R.mipmap.iv_coupon_uncheck);
        }

        helper.setOnClickListener(R.id.rel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticky post keeps the event stored, so subscribers that register after it was
                // sent still receive it.
                EventBus.getDefault().postSticky(new MyAddressBean("", "", "", 0, "", "", "", String.valueOf(item.getDiscountedPrice()), String.valueOf(item.getCouponId()), String.valueOf(item.getId())));
                mContext.finish();
            }
        });
    }

}

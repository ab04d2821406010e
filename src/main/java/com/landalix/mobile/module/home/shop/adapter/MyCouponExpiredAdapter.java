/*
 * Binds expired coupons into the same item_coupon layout as the active list, with every row given
 * the expired style whatever its useType. The use button is hidden and the expired stamp is shown.
 * The threshold is greyed, and the shop name, threshold, discount and the expiry day from the
 * first ten characters of endTime are filled in.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.ShopMallHomePageActivity;
import com.landalix.mobile.module.home.shop.bean.CouponBean;
import com.landalix.mobile.utils.NoDoubleClickListener;

import java.util.List;

public class MyCouponExpiredAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {

    public MyCouponExpiredAdapter(List<CouponBean.DataBean> data, Activity activity) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean item) {

        // Each visibility and colour is set on every bind, so rows recycled from any state end up
        // with the expired look.
        helper.getView(R.id.iv_coupon).setBackgroundResource(R.mipmap.iv_y_coupon);
        helper.getView(R.id.tv_qsy).setVisibility(View.GONE);
        helper.getView(R.id.iv_coupon_ysy).setVisibility(View.GONE);
        helper.getView(R.id.iv_coupon_ygq).setVisibility(View.VISIBLE);
        helper.setTextColor(R.id.tv_mj, Color.parseColor("#A1A1A1"));

        //        1、店铺名称
        helper.setText(R.id.tv_shop_name,item.getShopName());
//        2、满减使用满XXX可用
        helper.setText(R.id.tv_mj,"满"+item.getFullReduction()+"可用");
//        3、优惠金额
        helper.setText(R.id.tv_yhq,""+item.getDiscountedPrice());
//        4、到期时间
        helper.setText(R.id.tv_yxq,"有效期至 "+item.getEndTime().substring(0,10)+" 23:59:59");

        // The listener opens the merchant's shop home page with merId as a String extra; tv_qsy
        // was set to GONE above, so it cannot be tapped while hidden.
        helper.getView(R.id.tv_qsy).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mContext.startActivity(new Intent(mContext, ShopMallHomePageActivity.class).putExtra("merId",item.getMerId()+""));
            }
        });


    }

    /**
     * Converts dp to pixels rounded half up, for example 3dp at density 1.5 gives 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

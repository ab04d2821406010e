/*
 * Binds coupon rows by useType. Type 0 gets the usable style and a visible use button; type 1 gets
 * the used style with its stamp shown. Every row shows the shop name, the spend threshold, the
 * discount and the expiry day. Tapping the use button compares the coupon's start date with today.
 * It opens the merchant's shop home page when the start date has been reached, and shows a "not
 * yet usable" toast when it has not.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.activity.ShopMallHomePageActivity;
import com.landalix.mobile.module.home.shop.bean.CouponBean;
import com.landalix.mobile.utils.NoDoubleClickListener;
import com.caldavex.toastutil.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows reuse the item_coupon layout shared with the expired-coupon list.
 */
public class MyCouponAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {

    public MyCouponAdapter(List<CouponBean.DataBean> data, Activity activity) {
        // The activity argument is not stored; only the data list reaches the base adapter.
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean item) {
        // Only useType 0 and 1 restyle the row; any other value leaves the background, stamps and
        // threshold colour as the recycled row had them.
        if (item.getUseType()==0){
            //未使用
            helper.getView(R.id.iv_coupon).setBackgroundResource(R.mipmap.iv_w_coupon);
            helper.getView(R.id.tv_qsy).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_coupon_ysy).setVisibility(View.GONE);
            helper.getView(R.id.iv_coupon_ygq).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_mj,Color.parseColor("#E7614E"));

        }else if (item.getUseType()==1){
            //已使用
            helper.getView(R.id.iv_coupon).setBackgroundResource(R.mipmap.iv_y_coupon);
            helper.getView(R.id.tv_qsy).setVisibility(View.GONE);
            helper.getView(R.id.iv_coupon_ysy).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_coupon_ygq).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_mj,Color.parseColor("#A1A1A1"));

        }
//        1、店铺名称
        helper.setText(R.id.tv_shop_name,item.getShopName());
//        2、满减使用满XXX可用
        helper.setText(R.id.tv_mj,"满"+item.getFullReduction()+"可用");
//        3、优惠金额
        helper.setText(R.id.tv_yhq,""+item.getDiscountedPrice());
//        4、到期时间
        if (item.getEndTime()!=null){
            // substring(0, 10) keeps the leading date part and needs at least ten characters; the
            // expiry is always displayed as the end of that day.
            helper.setText(R.id.tv_yxq,"有效期至 "+item.getEndTime().substring(0,10)+" 23:59:59");
        }

        helper.getView(R.id.tv_qsy).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat ("yyyy-MM-dd");
                Date date=new Date(System.currentTimeMillis());
                Log.e("TAG","Date获取当前日期时间" +simpleDateFormat.format(date)+",开始时间："+item.getStartTime());
                try {
                    Date d1 = simpleDateFormat.parse(item.getStartTime());
                    // Today is formatted and then parsed back so that both values fall at midnight
                    // of their day and compare as whole dates.
                    Date d2 = simpleDateFormat.parse(simpleDateFormat.format(date));

                    // Both timestamps are divided into seconds before comparing; with both at
                    // midnight the division does not change their order.
                    long start=d1.getTime()/1000;
                    long today=d2.getTime()/1000;

                    Log.e("TAG","当前："+start);
                    Log.e("TAG","开始："+today);

                    // A coupon whose start date is today already counts as usable.
                    if (today>=start){
                        Log.e("TAG","当前时间大于等于开始时间，去商家主页");
                        // The merchant id is sent as a String extra under "merId".
                        mContext.startActivity(new Intent(mContext, ShopMallHomePageActivity.class).putExtra("merId",item.getMerId()+""));
                    }else {
                        Log.e("TAG","当前时间小于开始时间，提示未到使用期");
                        ToastUtil.show(mContext,"该优惠券未到使用期");
                    }
                } catch (ParseException e) {
                    // If startTime cannot be parsed, the stack trace is printed and the tap does
                    // nothing visible.
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Rounds dp to pixels half up: 3dp at density 1.5 gives 4.5 + 0.5, which truncates to 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}

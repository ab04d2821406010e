/*
 * Binds each shop coupon to a row, choosing one of three looks from how many of that coupon the
 * user holds (couponCount) against its per-user limit (limitNum), then writes the whole days left
 * until the coupon's end date. convert does the styling and hands today's date and the end date to
 * the static dateDiff, which parses both in UTC and fills tv_dayNum. Only the two claimable states
 * register tv_receive as a child click, so the hosting screen's child-click handler receives taps
 * only on coupons that can still be claimed.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.CouponBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MyShopDetailCouponAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {
    public MyShopDetailCouponAdapter(List<CouponBean.DataBean> data) {
        super(R.layout.layout_shop_detail_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean item) {
        // Concatenating with an empty string turns the amount into a String, so the text overload
        // of setText is used.
        helper.setText(R.id.tv_money, "" + item.getDiscountedPrice());
        helper.setText(R.id.tv_fullReduction, "满" + item.getFullReduction() + "使用");

        // Never claimed: shows the claim-now label in #ffff485d with the bg1/bg2 backgrounds and
        // makes tv_receive clickable.
        if (item.getCouponCount() == 0) {
            helper.setText(R.id.tv_receive, "立即领取");
            helper.setTextColor(R.id.tv_receive, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_1, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_fullReduction, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_dayNum, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_yhq, Color.parseColor("#ffff485d"));
            helper.setBackgroundRes(R.id.lin_bg, R.drawable.shop_detail_coupon_bg1);
            helper.setBackgroundRes(R.id.tv_yhq, R.drawable.shop_detail_coupon_bg2);
            helper.addOnClickListener(R.id.tv_receive);
        } else if (item.getCouponCount() > 0 && item.getCouponCount() < Integer.parseInt(item.getLimitNum())) {
            helper.setText(R.id.tv_receive, "继续领取");
            helper.setTextColor(R.id.tv_receive, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_1, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_fullReduction, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_dayNum, Color.parseColor("#ffff485d"));
            helper.setTextColor(R.id.tv_yhq, Color.parseColor("#ffff485d"));
            helper.setBackgroundRes(R.id.lin_bg, R.drawable.shop_detail_coupon_bg1);
            helper.setBackgroundRes(R.id.tv_yhq, R.drawable.shop_detail_coupon_bg2);
            helper.addOnClickListener(R.id.tv_receive);
        } else if (item.getCouponCount() >= Integer.parseInt(item.getLimitNum())) {
            helper.setText(R.id.tv_receive, "已领取");
            helper.setTextColor(R.id.tv_receive, Color.parseColor("#BBBBBB"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#BBBBBB"));
            helper.setTextColor(R.id.tv_1, Color.parseColor("#BBBBBB"));
            helper.setTextColor(R.id.tv_fullReduction, Color.parseColor("#BBBBBB"));
            helper.setTextColor(R.id.tv_dayNum, Color.parseColor("#BBBBBB"));
            helper.setTextColor(R.id.tv_yhq, Color.parseColor("#BBBBBB"));
            helper.setBackgroundRes(R.id.lin_bg, R.drawable.shop_detail_coupon_bg5);
            helper.setBackgroundRes(R.id.tv_yhq, R.drawable.shop_detail_coupon_bg4);
        }


        // Today is formatted in the device's default zone with the day only, so both dates passed
        // to dateDiff have the same yyyy-MM-dd shape.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String today = sdf.format(date);//系统时间

        TextView tv_dayNum = helper.getView(R.id.tv_dayNum);
        // endTime must contain a space, and the part before the first space is taken as the date.
        // Without a space, indexOf returns -1 and substring throws.
        dateDiff(today, item.getEndTime().substring(0, item.getEndTime().indexOf(" ")), "yyyy-MM-dd", tv_dayNum);
    }


    /**
     * Writes into tv_dayNum the whole days from startTime to endTime, both parsed with the given
     * pattern. Parsing both in UTC puts each bare date on midnight, so two dates three days apart
     * give diff 259,200,000 ms, and dividing by nd (86,400,000) gives 3. An end before the start
     * gives a negative count. An unparsable string only prints the stack trace and leaves the text
     * unchanged.
     */
    public static void dateDiff(String startTime, String endTime,
                                String format, TextView tv_dayNum) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        sd.setTimeZone(TimeZone.getTimeZone("UTC"));
        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        long ns = 1000;//一秒钟的毫秒数
        //获得两个时间的毫秒时间差异

        try {
            long diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            //计算差多少天
            long day = diff / nd;
            //计算差多少小时
            long hour = diff % nd / nh;
            //计算差多少分钟
            long min = diff % nd % nh / nm;
            //计算差多少秒
            long sec = diff % nd % nh % nm / ns;

            tv_dayNum.setText("距到期还有" + day + "天");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}

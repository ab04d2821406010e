/*
 * Binds one row per merchant on an order-confirmation list: shop name, freight, a coupon discount,
 * a total, and a nested product list. If a row's item has no user coupon id yet, a request fetches
 * that merchant's coupons, picks one, and stores it on the item. It then redraws the discount and
 * total, but only if the views still show that item. Items that already hold a coupon id are drawn
 * from their stored coupon price, so a merchant is asked again on each bind until a successful
 * response stores a coupon.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.bean.CommitMoreOrderBean;
import com.landalix.mobile.module.home.shop.bean.CommitOrderCouponBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<CommitMoreOrderBean.DataBean, BaseViewHolder> {

    public static List<CommitMoreOrderBean.DataBean> couponList1 = new ArrayList<>();
    private String userCouponId;
    private String couponId;
    private double couponPrice;
    List<CommitMoreOrderBean.DataBean> allData;
    List<CommitMoreOrderBean.DataBean> couponList2 = new ArrayList<>();
    public static String mUseCouponId;
    StringBuffer couponIds = new StringBuffer();
    StringBuffer useCouponId = new StringBuffer();
    public static String mCouponId;
    private String checkCoupon;
    public static double nowCouponPrice;
    private double allPrice;
    private String format2;

    /**
     * The same list is handed to the base adapter as its data and kept in allData.
     */
    public ConfirmOrderAdapter(List<CommitMoreOrderBean.DataBean> allData, double couponPrice, String couponId, String userCouponId) {
        super(R.layout.item_confirm_order, allData);
        this.couponPrice = couponPrice;
        this.couponId = couponId;
        this.userCouponId = userCouponId;
        this.allData = allData;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommitMoreOrderBean.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.getMeiname());
        // Both branches below overwrite this text: at once when the item already has a coupon, or
        // when a successful coupon response arrives for this item.
        helper.setText(R.id.tv_discount, "-¥" + item.getCoupon());
        helper.setText(R.id.tv_freight, "¥" + item.getExpressFee());

        TextView tvTotalMoney = helper.getView(R.id.tv_total_money);
        TextView tvDisCount = helper.getView(R.id.tv_discount);
        // Tagging the view with its item lets the async callback detect that a recycled row now
        // shows another merchant, and skip drawing into it.
        tvDisCount.setTag(R.id.tv_discount, item);


        // A null user coupon id means no coupon has been picked for this merchant yet, so one is
        // requested; otherwise the stored coupon price is shown.
        if (item.getUserCouponId() == null) {
            requestCouponData(item.getMerid() + "", item.getAllprice() + "", tvDisCount, item, tvTotalMoney);
        } else {
            DecimalFormat decimalFormat4 = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            String format3 = decimalFormat4.format(item.getCouponPrice());//format 返回的是字符串
            tvDisCount.setText("-￥" + format3);


            double totalPrice = 0;
            double realPrice = 0;

            // Total is freight plus the sum of realPrice × quantity minus the coupon, recomputed
            // each pass so only the last pass counts. For example, items 10.00×2 and 5.50×1 with
            // freight 8 and coupon 3 give 8 + 25.5 − 3 = 30.5, shown as "30.50".
            for (int i = 0; i < item.getProdlist().size(); i++) {
                realPrice = item.getProdlist().get(i).getRealPrice();
                double quantity = item.getProdlist().get(i).getQuantity();
                totalPrice += realPrice * quantity;
                allPrice = item.getExpressFee() + totalPrice - item.getCouponPrice();
                DecimalFormat decimalFormat2 = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                format2 = decimalFormat2.format(allPrice);//format 返回的是字符串
            }
            tvTotalMoney.setText(format2);
        }

        // Taps on the discount view go to the adapter's item-child click listener rather than the
        // row's click.
        helper.addOnClickListener(R.id.tv_discount);
        //商品列表
        RecyclerView mRecy = helper.getView(R.id.m_recycler_item);
        //商品列表数据
        List<CommitMoreOrderBean.DataBean.ProdlistBean> prodlist = item.getProdlist();
        // Vertical scrolling is disabled so the nested product list lays out at full height inside
        // the outer list; a new inner adapter is made on every bind.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        mRecy.setLayoutManager(manager);
        mRecy.setAdapter(new ConfirmOrderItemAdapter(prodlist));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5dp at density 2.75 gives
     * 13.75 + 0.5 → 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Posts the merchant id and the current user id as query parameters, with the stored session
     * key as the authToken header. The result is written to the given item, and to the views while
     * they still show that item, when the response arrives.
     */
    private void requestCouponData(String merId, String price, TextView tvDisCount, CommitMoreOrderBean.DataBean item, TextView tvTotalMoney) {
        // Only the merchant id and user id go to the server; price is not sent and is used only
        // locally to filter coupons.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponListInOrder" + "?merIds=" + merId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                CommitOrderCouponBean commitOrderCoupon = gson.fromJson(data, CommitOrderCouponBean.class);
                // The response data is a list of lists and only the first inner list is read, so
                // an empty data array makes get(0) throw.
                List<CommitOrderCouponBean.DataBean> list = commitOrderCoupon.getData().get(0);
                List<CommitOrderCouponBean.DataBean> usableCoupons = new ArrayList<>();
                // Subtracting o1 from o2 sorts by threshold descending, e.g. 50, 200, 100 becomes
                // 200, 100, 50.
                Comparator<CommitOrderCouponBean.DataBean> comparator = new Comparator<CommitOrderCouponBean.DataBean>() {
                    @Override
                    public int compare(CommitOrderCouponBean.DataBean o1, CommitOrderCouponBean.DataBean o2) {
                        // 得到每个对象中的属性值

                        int num1 = o2.getFullReduction();
                        int num2 = o1.getFullReduction();
                        return num1 - num2;
                    }
                };

                // Sorting works in place on the list parsed from the response.
                Collections.sort(list, comparator);

                double merPrice = Double.parseDouble(price);
                // Keeps coupons whose threshold the merchant price reaches. Because the list is
                // descending, usableCoupons.get(0) is the highest threshold still met. For example,
                // price 120 with thresholds 200, 100 and 50 picks 100.
                for (int i = 0; i < list.size(); i++) {
                    double fullReduction = Double.parseDouble(String.valueOf(list.get(i).getFullReduction()));
                    if (merPrice >= fullReduction) {
                        usableCoupons.add(list.get(i));
                    }
                }
                if (usableCoupons.size() != 0) {
                    // The coupon is stored on the item before the view check, so even if the row
                    // was recycled the next bind of this item takes the stored-coupon branch and
                    // sends no new request.
                    item.setUserCouponId(String.valueOf(usableCoupons.get(0).getId()));  //优惠券ID
                    item.setCouponId(String.valueOf(usableCoupons.get(0).getCouponId()));  //优惠券ID
                    item.setCouponPrice(Double.parseDouble(String.valueOf(usableCoupons.get(0).getDiscountedPrice())));
                    // A different tag means the view was rebound to another item while the request
                    // ran, so neither the discount nor the total is drawn.
                    if (tvDisCount.getTag(R.id.tv_discount) != item) {
                        return;
                    }
                    DecimalFormat decimalFormat4 = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String format3 = decimalFormat4.format(item.getCouponPrice());//format 返回的是字符串
                    tvDisCount.setText("-￥" + format3);
                } else {
                    if (tvDisCount.getTag(R.id.tv_discount) != item) {
                        return;
                    }

                    tvDisCount.setText("-￥0.00");
                }
                // This local allPrice hides the field, so the field is written through
                // ConfirmOrderAdapter.this; format2 below reads the adapter's field.
                double allPrice = 0;
                double realPrice = 0;

                for (int i = 0; i < item.getProdlist().size(); i++) {
                    realPrice = item.getProdlist().get(i).getRealPrice();
                    double quantity = item.getProdlist().get(i).getQuantity();
                    allPrice += realPrice * quantity;
                    ConfirmOrderAdapter.this.allPrice = item.getExpressFee() + allPrice - item.getCouponPrice();
                    DecimalFormat decimalFormat2 = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    ConfirmOrderAdapter.this.format2 = decimalFormat2.format(ConfirmOrderAdapter.this.allPrice);//format 返回的是字符串
                }
                // Reached only after a tag check passed, so the total goes to the view still bound
                // to this item.
                tvTotalMoney.setText(format2);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On failure the item keeps a null coupon id, so the next bind of this row sends
                // the request again.
                CommonToast.getInstance("操作失败").show();
            }
        });
        // Returns at once; the listener above handles the reply later.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

/*
 * Loads one order's details and shows the recipient, shop, sub-order items, amounts, order number,
 * creation time and close time, and lets the user delete the order after confirming. onCreate
 * binds the views and reads merId, mainOrderId and userId from the launching intent. It then asks
 * OrderDetailPresenter for the details, and the raw JSON comes back through successOrderDetail,
 * which parses it and fills the views. The delete button opens a confirmation dialog whose
 * positive button calls requestDeleteData. That method posts straight through LiteHttpManager and
 * closes the screen when the server answers with code "1".
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.ShopDetailDFKListAdapter;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IDeleteOrderContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.OrderDetailPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for both the order-detail and delete-order presenter contracts, so the
 * presenter reports results through the success/failure callbacks below.
 */
public class OrderDetailPayCloseActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView, IDeleteOrderContract.IDeleteOrderView {

    /**
     * The ids for tvName and recycler come from the R class of the
     * com.asdfghjjkk.superiordiaryokdsakd package, while the other fields use
     * com.landalix.mobile.R.
     */
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_shop_total_price)
    TextView tvShopTotalPrice;
    @BindView(R.id.tv_shop_freight)
    TextView tvShopFreight;
    @BindView(R.id.tv_shop_yhq)
    TextView tvShopYhq;
    @BindView(R.id.tv_shop_now_money)
    TextView tvShopNowMoney;
    @BindView(R.id.rel_3)
    RelativeLayout rel3;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_jygb)
    TextView tvYqx;
    /**
     * Read once from the intent in onCreate and reused later by the delete request; each is null
     * if the caller did not put that extra.
     */
    private String mainOrderId;
    private String merId;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_pay_close);
        // Must run after setContentView so the views exist, and before the request so the callback
        // can write into the bound fields.
        ButterKnife.bind(this);

        //设置状态栏的颜色
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);


        Intent intent = getIntent();
        merId = intent.getStringExtra("merId");
        mainOrderId = intent.getStringExtra("mainOrderId");
        userId = intent.getStringExtra("userId");

        // The request is sent once per creation; nothing reloads it when the screen resumes.
        requestOrderDetailData(merId, mainOrderId, userId);
    }

    /**
     * A new presenter is built for each call with this activity as its view. The merid argument is
     * sent under the key "merId".
     */
    private void requestOrderDetailData(String merid, String mainOrderId, String userId) {
        OrderDetailPresenter mPresenter = new OrderDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("merId", merid);
        params.put("mainOrderId", mainOrderId);
        mPresenter.orderDetail(params);
    }

    @Override
    public void successOrderDetail(String result) {
        Gson gson = new Gson();
        OrderDetailBean bean = gson.fromJson(result, OrderDetailBean.class);
        if (bean.getCode().equals("1")) {
            if (bean.getData() != null) {

                // Only the first entry of the data list is shown.
                OrderDetailBean.DataBean dataBean = bean.getData().get(0);

                tvName.setText(dataBean.getReceiverName());
                tvPhone.setText(dataBean.getReceiverPhone());
                tvDizhi.setText(dataBean.getReceiverDetailAddress());
                tvShopName.setText(dataBean.getShopName());

                // The pattern "0.00" always prints two decimals, so a freight of 8 shows as "¥
                // 8.00".
                DecimalFormat df = new DecimalFormat("0.00");
                String freightAmount = df.format(dataBean.getFreightAmount());
                tvShopFreight.setText("¥ " + freightAmount);

                List<OrderDetailBean.DataBean.SubOrderInfoBean> subOrderInfo = dataBean.getSubOrderInfo();
                recycler.setLayoutManager(new LinearLayoutManager(this));
                // The adapter receives the sub-order list together with the order's coupon amount,
                // total amount and merchant id.
                ShopDetailDFKListAdapter  shopOrderListAdapter = new ShopDetailDFKListAdapter(subOrderInfo, dataBean.getCouponAmount(), dataBean.getTotalAmount(), dataBean.getMerId());

                recycler.setAdapter(shopOrderListAdapter);

                // The total and paid amounts are concatenated without DecimalFormat, so their text
                // is whatever the field's string form is, unlike freight and coupon.
                tvShopTotalPrice.setText("¥ " + dataBean.getTotalAmount());
                tvShopNowMoney.setText("¥ " + dataBean.getPayAmount());

                DecimalFormat df1 = new DecimalFormat("0.00");
                // The coupon is shown as a deduction: an amount of 12.5 becomes "-¥ 12.50".
                String yhq = df1.format(dataBean.getCouponAmount());
                tvShopYhq.setText("-¥ " + yhq);
                tvOrderCode.setText("订单编号:          " + dataBean.getOrderSn());
                tvCreateTime.setText("创建时间:          " + dataBean.getCreateTime());
                tvCloseTime.setText("关闭时间:          " + dataBean.getCloseTime());
            }
        }
    }

    /**
     * A failed load is ignored, and the fields keep their layout defaults.
     */
    @Override
    public void failureOrderDetail(String msg) {

    }

    /**
     * Both ids route here through the ButterKnife binding, and the view id selects the action.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_delete_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete_order:
                // The dialog sends the delete only from the positive button; the negative button
                // just dismisses it.
                CustomDialog.Builder builder1 = new CustomDialog.Builder(this);
                builder1.setMessage("确定要删除该订单吗？");
                //确定键
                builder1.setPositiveButton("确定",
                        (dialog1, which)->{
                            requestDeleteData(merId, mainOrderId);
                            dialog1.dismiss();
                        });

                //取消键
                builder1.setNegativeButton("取消", (dialog1, which)-> dialog1.dismiss());
                //创建对话框
                CustomDialog dialog1 = builder1.create();
                // Taps outside the dialog do not close it, so the user must choose one of the two
                // buttons.
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.show();

                break;
        }
    }

    /**
     * The merchant id, order id and current user's uuid go in the query string of a POST with no
     * body. The authToken header comes from the "common_setting" preferences key
     * "login_user_session_key" and falls back to an empty string. The request runs asynchronously.
     */
    private void requestDeleteData(String merId, String orderId) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/deleteProdOrder?merchantInfoId=" + merId + "&orderId=" + orderId + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", authToken);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                InviteCodeBean bean = gson.fromJson(data, InviteCodeBean.class);
                // On code "1" a toast is shown and the activity finishes; any other code leaves
                // the screen open with no message.
                if (bean.getCode().equals("1")) {
                    ToastUtils.showShort("删除订单成功");
                    OrderDetailPayCloseActivity.this.finish();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure shows a generic toast and keeps the screen open.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating: 3dp
     * at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void successDeleteOrder(String result) {
        Gson gson = new Gson();
        InviteCodeBean bean = gson.fromJson(result, InviteCodeBean.class);
        if (bean.getCode().equals("1")){
            com.landalix.mobile.module.camera.utils.ToastUtils.s(this,"删除成功");
        }
    }

    @Override
    public void failureDeleteOrder(String msg) {

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the superclass handler.
        finish();
    }
}

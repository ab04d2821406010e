/*
 * Shows the details of one order. onCreate reads the merId and mainOrderId extras and passes them
 * to an OrderDetailPresenter. The presenter answers through successOrderDetail or
 * failureOrderDetail of the IOrderDetailView contract. On success, the first order in the parsed
 * reply fills the receiver, shop and creation-time views and stores accidId, the only state shared
 * with the click handler. onViewClicked closes the screen, shows a cancel-order confirmation
 * dialog, or opens a NimUIKit chat with accidId once a reply has set it.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.OrderDetailPresenter;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;

public class OrderDetailNullPayActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView {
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
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_shop_color)
    TextView tvShopColor;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_shop_total_price)
    TextView tvShopTotalPrice;
    @BindView(R.id.tv_shop_freight)
    TextView tvShopFreight;
    @BindView(R.id.tv_shop_yhq)
    TextView tvShopYhq;
    @BindView(R.id.tv_shop_now_money)
    TextView tvShopNowMoney;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * Stays null until successOrderDetail runs with a non-empty reply, so the call-shop button
     * does nothing until then.
     */
    private String accidId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the annotated
        // views up in it and fails on any that are missing.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(OrderDetailNullPayActivity.this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(OrderDetailNullPayActivity.this, false, true);

        Intent intent = getIntent();
        // Either extra is null if the launching intent omits it, and that null is then put into
        // the request map as the value.
        String merId = intent.getStringExtra("merId");
        String mainOrderId = intent.getStringExtra("mainOrderId");
        requestOrderDetailData(merId, mainOrderId);
    }


    private void requestOrderDetailData(String merId, String mainOrderId) {
        // A new presenter is made on each request with this activity as its view, so the reply
        // arrives in successOrderDetail or failureOrderDetail.
        OrderDetailPresenter mPresenter = new OrderDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("merId", merId);
        params.put("mainOrderId", mainOrderId);
        mPresenter.orderDetail(params);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_cancel_order, R.id.tv_call_shop_home, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel_order:

                CustomDialog.Builder builder = new CustomDialog.Builder(OrderDetailNullPayActivity.this);
                builder.setMessage("确定要取消订单吗？");
                builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());

                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                CustomDialog dialog = builder.create();
                // A touch outside the dialog does not close it, so it goes away through one of its
                // two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.tv_call_shop_home:
                if (accidId != null) {
                    NimUIKit.startP2PSession(this, accidId);
                }
                break;
            case R.id.tv_go_pay:
                break;
        }
    }

    @Override
    public void successOrderDetail(String result) {
        Gson gson = new Gson();
        OrderDetailBean orderDetailBean = gson.fromJson(result, OrderDetailBean.class);
        // A reply with a missing or empty data list returns here and leaves the views and accidId
        // as they were.
        if (orderDetailBean.getData() == null || orderDetailBean.getData().isEmpty()) {
            return;
        }
        // Only the first entry is shown; with a list of three orders, indices 1 and 2 are ignored.
        OrderDetailBean.DataBean dataBean = orderDetailBean.getData().get(0);
        tvName.setText(dataBean.getReceiverName());
        tvPhone.setText(dataBean.getReceiverPhone());
        tvDizhi.setText(dataBean.getReceiverDetailAddress());
        tvShopName.setText(dataBean.getShopName());
        tvCreateTime.setText("创建时间:          " + dataBean.getCreateTime());
        accidId = dataBean.getAccidId();
    }

    /**
     * Converts dp to pixels by scaling with the screen density and adding 0.5 before the cast,
     * which rounds positive values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28.0, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void failureOrderDetail(String msg) {

    }
}

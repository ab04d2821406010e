/*
 * Shows the logged-in user's signed-up events and acts on a row's buttons. onResume calls
 * requestList, which posts to the server with the user id and the saved session token, and
 * replaces the adapter's rows when the answer is good. A pay tap asks one of two presenters for
 * payment data, and the presenter calls back successZfbInfo or successWxInfo, which hand that data
 * to the Alipay or WeChat SDK. After an Alipay success the list reloads at once; after WeChat the
 * reload comes from the next onResume.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.camera.utils.ToastUtils;
import com.landalix.mobile.module.home.club.adapter.ActivityListByUserIdAdapter;
import com.landalix.mobile.module.home.club.bean.ActivityListByUserIdBean;
import com.landalix.mobile.module.home.shop.bean.WxPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbPayInfoBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IWxInfoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IZfbInfoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.WxInfoPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ZfbInfoPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的活动: the events the user signed up for. A row's buttons (ActivityListByUserIdAdapter) cancel
 * the sign-up (a paid one asks for the refund first), pay an unpaid order with the way it was
 * ordered (1 Alipay, 2 WeChat) or show the ticket. The list reloads whenever the screen shows.
 */
public class ActivityListByUserIdActivity extends MyBaseActivity implements IZfbInfoContract.IZfbInfoView, IWxInfoContract.IWxInfoView {

    /**
     * Created in onCreate before any request, so requestList's callback always has a list to fill.
     * It starts with an empty list and shows the empty layout until rows arrive.
     */
    private ActivityListByUserIdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_by_user_id);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("我的活动");
        titleBar.setOnBackListener(v -> finish());

        RecyclerView recycler = findViewById(R.id.mRecy);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityListByUserIdAdapter(new ArrayList<>());
        recycler.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(this, R.layout.list_item_recommend_empty_layout, null));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ActivityListByUserIdBean.DataBean item = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_cancal:
                    // Only isFree 1 counts as free and removes the sign-up directly; every other
                    // value goes through the refund request with the order id.
                    if (item.getIsFree() == 1) {
                        adapter.delUserRegistrationActivity(item.getId());
                    } else {
                        adapter.activityPaybackRequest(item.getId(), item.getOrderId());
                    }
                    break;
                case R.id.tv_pay:
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
                    // an event's order belongs to no store
                    params.put("merId", "0");
                    params.put("orderId", item.getOrderId() + "");
                    // Only payType 2 goes to WeChat; 1 and any other value, including an unset
                    // one, go to Alipay.
                    if (item.getPayType() == 2) {
                        new WxInfoPresenter(this).wxInfo(params);
                    } else {
                        new ZfbInfoPresenter(this).zfbInfo(params);
                    }
                    break;
                case R.id.tv_look:
                    startActivity(new Intent(this, MyTicketActivity.class));
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here rather than only in onCreate also picks up changes made while the user was
        // on another screen or in the payment app.
        requestList();
    }

    private void requestList() {
        // The user id travels in the query string even though the request is a POST with its own
        // body.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/activity/getActivityListByUserId?userId="
                + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new UserScoredApiParameter().getRequestBody());
        // With no stored session, the header is sent as an empty string rather than left out.
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ActivityListByUserIdBean bean = new Gson().fromJson(data, ActivityListByUserIdBean.class);
                // Only code "1" with a non-null data list replaces the rows; any other code leaves
                // the old rows on screen with no message.
                if ("1".equals(bean.getCode()) && bean.getData() != null) {
                    adapter.setNewData(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Network failures only show a generic failure toast, and the rows already shown
                // stay.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void successZfbInfo(String result) {
        ZfbPayInfoBean bean = new Gson().fromJson(result, ZfbPayInfoBean.class);
        // With no order string, the server's message is shown and no payment starts.
        if (bean.getData() == null) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // payV2 waits while Alipay shows, so it runs on its own thread
        new Thread(() -> {
            Map<String, String> paid = new PayTask(this).payV2(bean.getData(), true);
            // Toasts and the list reload touch views, so the result is handled back on the UI
            // thread.
            runOnUiThread(() -> {
                // Only resultStatus "9000" counts as paid and reloads the list; any other status,
                // or a null map, leaves the list as it is and shows the not-finished toast.
                if (paid != null && "9000".equals(paid.get("resultStatus"))) {
                    ToastUtils.showShort("支付成功");
                    requestList();
                } else {
                    ToastUtils.showShort("支付未完成");
                }
            });
        }).start();
    }

    @Override
    public void failureZfbInfo(String msg) {
    }

    @Override
    public void successWxInfo(String result) {
        WxPayInfoBean bean = new Gson().fromJson(result, WxPayInfoBean.class);
        // As with Alipay, missing payment data shows the server message and stops.
        if (bean.getData() == null) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        WxPayInfoBean.DataBean wxData = bean.getData();
        // The app is registered with the app id from Constants before sending, while the request
        // itself carries the app id from the server's data.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
        api.registerApp(Constants.WX_APP_ID);
        PayReq payReq = new PayReq();
        payReq.appId = wxData.getAppid();
        payReq.partnerId = wxData.getPartnerid();
        payReq.prepayId = wxData.getPrepayid();
        payReq.packageValue = wxData.getPackageX();
        payReq.nonceStr = wxData.getNoncestr();
        // The timestamp is turned into text by string concatenation, since PayReq takes it as a
        // String.
        payReq.timeStamp = wxData.getTimestamp() + "";
        payReq.sign = wxData.getSign();
        // WeChat's answer comes back when the user returns here, where the list reloads
        api.sendReq(payReq);
    }

    @Override
    public void failureWxInfo(String msg) {
    }
}

/*
 * Lets the user sign up for a club activity and pays for it first when the activity has a price.
 * Intent extras supply the activity's id, price and name, and the form is prefilled from the
 * logged-in user's profile. On commit, a free activity goes straight to registration. A paid one
 * first creates an order on the server, then asks a presenter for Alipay or WeChat pay data,
 * depending on the chosen row, and starts that SDK. The order id and order number from the
 * create-order reply are kept in fields, so the later payment-result callbacks can report the
 * third-party transaction number for the right order.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.CreateActivityOrderBean;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.bean.WxPayBean;
import com.landalix.mobile.module.home.shop.bean.WxPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbResponseBean;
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
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.caldavex.toastutil.ToastUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements both presenter view contracts, so the pay-info presenters created in ZfbPayInfo and
 * WxPayInfo hand their raw JSON replies back through successZfbInfo, successWxInfo or the failure
 * methods.
 */
public class CreateActivityOrderActivity extends MyBaseActivity implements IWxInfoContract.IWxInfoView, IZfbInfoContract.IZfbInfoView {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_zfb_check)
    ImageView ivZfbCheck;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
@BindView(R.id.rel_zfb)
    RelativeLayout relZfb;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.rel_wx)
    RelativeLayout relWx;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_mess)
    TextView tvMess;



    private int activityId;
    /**
     * Payment method picked in onClick: 0 until a row is tapped, 1 after the Alipay row and 2
     * after the WeChat row. The same value is sent to the server as payType when the order is
     * created.
     */
    private int type;
    /**
     * Server id of the created order, set in generateActivityOrder's success callback and read
     * later by both payment-result paths when the result is reported.
     */
    private int mainOrderId;
    /**
     * Order number from the same create-order reply; the WeChat success dialog passes it to
     * requestGetWeChatThirdFlowNoData.
     */
    private String orderSn;
    /**
     * Stays null until a WeChat payment has been started, which is why onDestroy checks it before
     * unregistering.
     */
    private MyReceiver myReceiver;
    private String activityName;
    private double activityPrice;

    /**
     * The msg.what tag that the Alipay pay thread puts on its result message and that MyHandler
     * checks for.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built while the activity object is constructed on the main thread, so the no-argument
     * Handler binds to the main looper and handleMessage can show dialogs.
     */
    private MyHandler mHandler = new MyHandler();
    public static IWXAPI wx_api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FF6262"), Color.parseColor("#FF6262"));
        StatusUtil.setSystemStatus(this, false, true);
        Intent intent = getIntent();

        // A missing extra defaults to 0, so an intent without a price is treated as free: the pay
        // section and message are hidden, and commit skips order creation.
        activityId = intent.getIntExtra("activityId", 0);
        activityPrice = intent.getDoubleExtra("activityPrice", 0);
        activityName = intent.getStringExtra("activityName");
        if (activityPrice == 0) {
            linPay.setVisibility(View.GONE);
            tvMess.setVisibility(View.GONE);
        } else {
            linPay.setVisibility(View.VISIBLE);
            tvMess.setVisibility(View.VISIBLE);
        }
        // The price uses double's default string form, so 25 arrives as 25.0 and is shown as
        // ￥25.0.
        tvPrice.setText("￥" + activityPrice);
        tvAllPrice.setText("￥" + activityPrice);
        tvActivityName.setText(activityName);
        // Only prefills the fields. The user may still edit them, and userRegistrationActivity
        // reads their text when it builds its request.
        editName.setText(UserInfoData.getInstance().getUserInfoItem().nickname);
        editPhone.setText(UserInfoData.getInstance().getUserInfoItem().mobile);

    }

    /**
     * 生成活动订单
     */
    private void generateActivityOrder(Integer activityId, Integer payType) {
        // Checks the type field rather than the payType argument; at the only call site both carry
        // the same value. A paid order with no method chosen stops here with a toast.
        if (type == 0) {
            ToastUtils.showShort("请选择支付方式");
        } else {
            // User id, activity id and pay type all go in the query string, and the session key
            // goes in the authToken header.
            StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/activity/generateActivityOrder?userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&activityId=" + activityId + "&payType=" + payType);
            postRequest.setMethod(HttpMethods.Post);
            String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
            UserScoredApiParameter userScoredApiParameter = new UserScoredApiParameter();
            postRequest.setHttpBody(userScoredApiParameter.getRequestBody());
            postRequest.addHeader("authToken", sessionKey);
            postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
                @Override
                public void onSuccess(String s, Response<String> response) {
                    super.onSuccess(s, response);
                    Log.e("TAG", s);
                    Gson gson = new Gson();
                    CreateActivityOrderBean createActivityOrderBean = gson.fromJson(s, CreateActivityOrderBean.class);
                    // Only code "1" counts as success. Any other code ends silently, with no toast
                    // and no pay request.
                    if (createActivityOrderBean.getCode().equals("1")) {
                        CreateActivityOrderBean.DataBean data = createActivityOrderBean.getData();
                        orderSn = data.getOrderSn();
                        mainOrderId = data.getId();
                        // Starts the Alipay flow for type 1 and the WeChat flow for type 2, keyed
                        // by the merchant id and order id from the reply.
                        if (type == 1) {
                            ZfbPayInfo(data.getMerId(), data.getId());
                        } else if (type == 2) {
                            WxPayInfo(data.getMerId(), data.getId());
                        }
                        // Sent right after the pay-info request, without waiting for payment, so
                        // registration and payment run side by side. When registration succeeds,
                        // this activity finishes.
                        userRegistrationActivity(activityId);
                    }
                }

                @Override
                public void onFailure(HttpException e, Response<String> response) {
                    super.onFailure(e, response);
                    CommonToast.getInstance("操作失败").show();
                }
            });

            LiteHttpManager.getInstance().executeAsync(postRequest);
        }

    }

    /**
     * 订单报名
     */
    private void userRegistrationActivity(Integer activityId) {
        // Name and phone are read from the edit fields at call time and appended to the query
        // percent-encoded.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/activity/userRegistrationActivity?activityId=" + activityId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&userName=" + Uri.encode(editName.getText().toString()) + "&mobile=" + Uri.encode(editPhone.getText().toString()));
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        UserScoredApiParameter userScoredApiParameter = new UserScoredApiParameter();
        postRequest.setHttpBody(userScoredApiParameter.getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                // On code "1" it shows a success toast and closes the screen. Other codes leave
                // the form open without a message.
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtil.show(CreateActivityOrderActivity.this, "报名成功");
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    /**
     * Creates a new presenter for each request. Ids are sent as strings, and the reply comes back
     * through successZfbInfo or failureZfbInfo.
     */
    private void ZfbPayInfo(int merId, int orderId) {
        ZfbInfoPresenter mPresenter = new ZfbInfoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
        params.put("merId", merId + "");
        params.put("orderId", orderId + "");
        mPresenter.zfbInfo(params);
    }

    /**
     * Same shape as ZfbPayInfo, but for WeChat; the reply comes back through successWxInfo or
     * failureWxInfo.
     */
    private void WxPayInfo(int merId, int orderId) {
        WxInfoPresenter mPresenter = new WxInfoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
        params.put("merId", merId + "");
        params.put("orderId", orderId + "");
        mPresenter.wxInfo(params);
    }

    /**
     * Tapping a payment row only records the choice and swaps the two check icons. Nothing is sent
     * to the server until tv_commit is tapped.
     */
    @OnClick({R.id.lin_back, R.id.rel_zfb, R.id.rel_wx, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.rel_zfb:
                type = 1;
                ivZfbCheck.setImageResource(R.mipmap.iv_check_pay);
                ivWxCheck.setImageResource(R.mipmap.iv_uncheck_pay);
                break;
            case R.id.rel_wx:
                type = 2;
                ivZfbCheck.setImageResource(R.mipmap.iv_uncheck_pay);
                ivWxCheck.setImageResource(R.mipmap.iv_check_pay);
                break;
            case R.id.tv_commit:
                // A free activity creates no order and takes no payment, so type is never checked
                // on this path.
                if (activityPrice == 0) {
                    userRegistrationActivity(activityId);
                } else {

                    generateActivityOrder(activityId, type);
                }
                break;
        }
    }

    /**
     * 注册广播
     */
    private void regeister() {
        //创建接受者
        myReceiver = new MyReceiver();
        //创建IntentFilter
        IntentFilter intentFilter = new IntentFilter();
        //指定BroadcastReceiver监听的Action
        intentFilter.addAction("com.nangch.broadcasereceiver.MYRECEIVER");
        //注册BroadcastReceiver
        ContextCompat.registerReceiver(this, myReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Turns the WeChat pay-info JSON into a PayReq, copying each signed field from the reply, and
     * sends it to the WeChat app. It then registers the receiver that waits for the payment-result
     * broadcast.
     */
    @Override
    public void successWxInfo(String result) {
        Gson gson = new Gson();
        WxPayInfoBean wxPayBean = gson.fromJson(result, WxPayInfoBean.class);
        // A reply without data ends here: no payment is started, no receiver is registered and
        // nothing is shown.
        if (wxPayBean.getData() == null) {
            return;
        }
        WxPayInfoBean.DataBean wxData = wxPayBean.getData();
        wx_api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
        //设置应用ID到微信中
        wx_api.registerApp(Constants.WX_APP_ID);
        //设置支付请求信息
        PayReq payReq = new PayReq();
        payReq.appId = wxData.getAppid();
        payReq.partnerId = wxData.getPartnerid();
        payReq.prepayId = wxData.getPrepayid();
        payReq.packageValue = wxData.getPackageX();
        payReq.nonceStr = wxData.getNoncestr();
        // PayReq holds the timestamp as a String, so the number from the reply is converted.
        payReq.timeStamp = wxData.getTimestamp() + "";
        payReq.sign = wxData.getSign();
        wx_api.sendReq(payReq);
        regeister();
    }

    /**
     * Failure callbacks from both presenters are empty, so a failed pay-info request leaves the
     * screen unchanged.
     */
    @Override
    public void failureWxInfo(String msg) {

    }

    /**
     * Starts Alipay with the order string from the reply. payV2 blocks until the Alipay flow ends,
     * so it runs on a new thread and posts its result map to mHandler for the main thread.
     */
    @Override
    public void successZfbInfo(String result) {
        Gson gson = new Gson();
        ZfbPayInfoBean zfbPayBean = gson.fromJson(result, ZfbPayInfoBean.class);
        // A reply without data ends here, and no pay thread is started.
        if (zfbPayBean.getData() == null) {
            return;
        }
        String orderInfo = zfbPayBean.getData();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CreateActivityOrderActivity.this);
                // The second argument asks the SDK to show its loading indicator during payment.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void failureZfbInfo(String msg) {

    }

    /**
     * 支付结果,回调接口请求
     */
    private void requestPayResultNotifyData(int mainOrderIdString, String thirdFlowNo) {
        // Reports the order id and third-party transaction number as query parameters. It is
        // reached from the Alipay dialog and, through requestGetWeChatThirdFlowNoData, from the
        // WeChat dialog.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/PayResultNotify?mainOrderId=" + mainOrderIdString + "&thirdFlowNo=" + thirdFlowNo);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                inviteCodeBean.getCode().equals("1");
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 微信支付http请求交易号
     */
    private void requestGetWeChatThirdFlowNoData(String orderSn) {
        // WeChat step two: looks up the transaction number by order number, and on code "1"
        // forwards it with mainOrderId to requestPayResultNotifyData.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/GetWeChatThirdFlowNo?orderSn=" + orderSn);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                WxPayBean wxPayBean = gson.fromJson(s, WxPayBean.class);
                if (wxPayBean.getCode().equals("1")) {
                    requestPayResultNotifyData(mainOrderId, wxPayBean.getData());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver only exists once successWxInfo has started a WeChat payment, so it is
        // unregistered only in that case.
        if (null != myReceiver) {
            //取消注册
            unregisterReceiver(myReceiver);
        }
    }

    /**
     * 广播接收者
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // A missing typeCode defaults to 0, which takes the success branch, the same as an
            // explicit 0.
            final int typeCode = intent.getIntExtra("typeCode", 0);
            String transaction = intent.getStringExtra("transaction");
            if (typeCode == 0) {
                // The dialog cannot be dismissed by back or an outside tap, so the only way out is
                // the confirm button, which starts the transaction-number lookup and the result
                // report.
                CustomDialog.Builder builder = new CustomDialog.Builder(CreateActivityOrderActivity.this);
                builder.setMessage("支付成功");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    requestGetWeChatThirdFlowNoData(orderSn);
                    dialog.dismiss();
                });
                CustomDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                ToastUtils.showShort("支付未完成");
            }
        }
    }

    /**
     * Runs on the main thread and handles only messages tagged SDK_PAY_FLAG.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // The cast matches the Map that the pay thread put in msg.obj.
                Map<String, String> result = (Map<String, String>) msg.obj;
                if (result != null && "9000".equals(result.get("resultStatus"))) {
                    // 判断resultStatus 为9000则代表支付成功
                    String resultString = result.get("result");
                    Gson gson = new Gson();
                    // The reply's result string is parsed so its trade number can be reported for
                    // mainOrderId once the user confirms.
                    ZfbResponseBean zhi = gson.fromJson(resultString, ZfbResponseBean.class);
                    CustomDialog.Builder builder = new CustomDialog.Builder(CreateActivityOrderActivity.this);
                    builder.setMessage("支付成功");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        requestPayResultNotifyData(mainOrderId, zhi.getAlipay_trade_app_pay_response().getTrade_no());
                        dialog.dismiss();
                    });
                    CustomDialog dialog = builder.create();
                    // As on the WeChat path, only the confirm button closes this dialog, and it
                    // triggers the report.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    ToastUtils.showShort("支付未完成");
                }
            }
        }
    }

}

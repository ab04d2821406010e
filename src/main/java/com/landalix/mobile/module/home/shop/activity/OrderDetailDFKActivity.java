/*
 * Shows an unpaid order's detail screen and lets the user cancel it, contact the shop or pay for
 * it through Alipay or WeChat. onCreate reads merId, mainOrderId and userId from the intent and
 * asks OrderDetailPresenter for the order; successOrderDetail fills the views, stores payBtn,
 * accidId and orderSn, and starts a countdown to three hours after the creation time. The pay
 * button picks Alipay or WeChat by payBtn and fetches payment info through a presenter. An Alipay
 * success goes from a background PayTask thread to MyHandler, then to the PayResultNotify request.
 * A WeChat success arrives as a broadcast to MyReceiver, which looks up the third-party flow
 * number first and then sends the same notify request.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.ShopDetailDFKListAdapter;
import com.landalix.mobile.module.home.shop.bean.OrderDetailBean;
import com.landalix.mobile.module.home.shop.bean.WxPayBean;
import com.landalix.mobile.module.home.shop.bean.WxPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbResponseBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IWxInfoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IZfbInfoContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.OrderDetailPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.WxInfoPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ZfbInfoPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import crossoverone.statuslib.StatusUtil;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待付款的订单详情
 */
public class OrderDetailDFKActivity extends MyBaseActivity implements IOrderDetailContract.IOrderDetailView
        , IWxInfoContract.IWxInfoView, IZfbInfoContract.IZfbInfoView {
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_call_shop_home)
    TextView tvCallShopHome;
    @BindView(R.id.tv_shop_total_price)
    TextView tvShopTotalPrice;
    @BindView(R.id.tv_shop_now_money)
    TextView tvShopNowMoney;
    @BindView(R.id.tv_shop_freight)
    TextView tvShopFreight;
    @BindView(R.id.tv_shop_yhq)
    TextView tvShopYhq;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Both ids come from the launching intent and are reused by the cancel, payment-info and
     * pay-result requests.
     */
    private String mainOrderId;
    private String merId;
    /**
     * Filled only by successOrderDetail, so it stays null until the order detail has loaded; the
     * contact-shop button opens a chat session with it.
     */
    private String accidId;
    private String userId;
    /**
     * Set from the loaded order; the WeChat branch passes it to GetWeChatThirdFlowNo to obtain the
     * flow number for the pay-result request.
     */
    private String orderSn;

    /**
     * Pay type from the order detail: 1 routes the pay button to Alipay and 2 to WeChat; it is 0
     * until the detail loads, so an early tap does nothing.
     */
    private int payBtn;
    public static IWXAPI wx_api;
    public static int time;
    /**
     * Tags the Message posted from the Alipay thread so MyHandler handles only Alipay results.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity object is built, so the no-argument Handler binds to the main
     * thread's looper and its messages run where views and dialogs can be touched.
     */
    private MyHandler mHandler = new MyHandler();
    /**
     * Null until the first WeChat payment request; regeister replaces it and onDestroy unregisters
     * it.
     */
    private MyReceiver myReceiver;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_d_f_k);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        Intent intent = getIntent();
        merId = intent.getStringExtra("merId");
        mainOrderId = intent.getStringExtra("mainOrderId");
        userId = intent.getStringExtra("userId");
        // Views stay empty until the presenter reports back through successOrderDetail or
        // failureOrderDetail.
        requestOrderDetailData(merId, mainOrderId, userId);

    }

    /**
     * 请求订单详情
     *
     * @param merId
     * @param mainOrderId
     * @param userId
     */
    private void requestOrderDetailData(String merId, String mainOrderId, String userId) {
        // A new presenter is built for each request, with this activity as the view that receives
        // the result callbacks.
        OrderDetailPresenter mPresenter = new OrderDetailPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("merId", merId);
        params.put("mainOrderId", mainOrderId);
        mPresenter.orderDetail(params);
    }

    @OnClick({R.id.iv_back, R.id.tv_call_shop_home, R.id.tv_cancel_order, R.id.tv_go_pay})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_call_shop_home: //联系商家
                // Uses the accidId from successOrderDetail, so the chat target is only known after
                // the detail has loaded.
                NimUIKit.startP2PSession(this, accidId);
                break;
            case R.id.tv_cancel_order:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定要取消订单吗？");
                // The dialog is dismissed right after the request is queued, without waiting for
                // the server's answer; that answer is handled in requestCancelOrderData.
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    //取消订单接口
                    requestCancelOrderData(mainOrderId);
                    dialog1.dismiss();

                });
                builder.setNegativeButton("取消", (dialog1, which) -> {
                    dialog1.dismiss();
                });
                CustomDialog dialog = builder.create();
                // Touching outside does not close the dialog, so only its two buttons can close
                // it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.tv_go_pay:
                // Any payBtn other than 1 or 2, including the initial 0, makes the tap a no-op.
                if (payBtn == 1) {//跳转支付宝支付
                    ZfbPayInfo(merId, mainOrderId);
                } else if (payBtn == 2) {//跳转微信支付
                    WxPayInfo(merId, mainOrderId);
                }
                break;
        }
    }

    /**
     * 取消订单请求
     *
     * @param mainOrderId
     */
    private void requestCancelOrderData(String mainOrderId) {
        // All parameters travel in the URL query string of a POST request, and the user uuid comes
        // from the logged-in user data rather than the intent.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/cancelOrder"
                + "?mainOrderId=" + mainOrderId + "&cancelReason=111"
                + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        // The session key is read from preferences on every request and sent as the authToken
        // header.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s, InviteCodeBean.class);
                // Only code "1" shows the toast and closes the screen; any other code leaves the
                // screen open with no message.
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort("取消订单成功");
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A network or HTTP failure shows a toast and keeps the order screen as it was.
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void successOrderDetail(String result) {
        Gson gson = new Gson();
        OrderDetailBean orderDetailBean = gson.fromJson(result, OrderDetailBean.class);
        // A code other than "1", or a null data list, leaves every field unfilled and starts no
        // countdown.
        if (orderDetailBean.getCode().equals("1")) {//接口调用成功
            if (orderDetailBean.getData() == null) {
                return;
            }
            // Only the first entry of the data list is shown.
            OrderDetailBean.DataBean data = orderDetailBean.getData().get(0);
            tvName.setText(data.getReceiverName());
            tvPhone.setText(data.getReceiverPhone());
            tvDizhi.setText(data.getReceiverDetailAddress());

            tvShopName.setText(data.getShopName());
            List<OrderDetailBean.DataBean.SubOrderInfoBean> subOrderInfo = data.getSubOrderInfo();
            recycler.setLayoutManager(new LinearLayoutManager(this));
            // Besides the sub-orders, the adapter gets the coupon amount, total amount and
            // merchant id.
            recycler.setAdapter(new ShopDetailDFKListAdapter(subOrderInfo, data.getCouponAmount(), data.getTotalAmount(), data.getMerId()));

            tvShopTotalPrice.setText("¥ "+data.getTotalAmount());
            tvShopNowMoney.setText("¥ "+data.getPayAmount());
            // Two fixed decimals, for example 5 becomes "5.00" and 12.5 becomes "12.50".
            DecimalFormat df = new DecimalFormat("0.00");
            String format = df.format(data.getFreightAmount());
            tvShopFreight.setText("¥ "+format);
            String format1 = df.format(data.getCouponAmount());
            tvShopYhq.setText("-¥ "+format1);

            tvOrderCode.setText("订单编号:          " + data.getOrderSn());
            tvCreateTime.setText("创建时间:          " + data.getCreateTime());
            // These three values are kept for later button taps and payment callbacks.
            payBtn = data.getPayType();
            accidId = data.getAccidId();
            orderSn = data.getOrderSn();
            //时间计算
            String getCreateTime = data.getCreateTime();
            // The deadline is the creation time plus three hours, for example a creation time of
            // 10:15:00 gives 13:15:00.
            String endData = addDate(getCreateTime, 3);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The current time is formatted and parsed back, which drops milliseconds so both
            // instants have whole-second precision.
            Date date = new Date(System.currentTimeMillis());
            DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse;
            try {
                parse = df2.parse(simpleDateFormat.format(date));
                Date parse1 = df2.parse(endData);
                // Example: now 11:00:30 and deadline 13:15:00 give until = 8,070,000 ms, so day =
                // 0, hour = 2 and min = 134 - 120 = 14; these are only logged, and the timer gets
                // the raw until.
                long until = parse1.getTime() - parse.getTime();
                long day = until / (24 * 60 * 60 * 1000);
                long hour = (until / (60 * 60 * 1000) - day * 24);
                long min = ((until / (60 * 1000)) - day * 24 * 60 - hour * 60);
                Log.e("TAG", "剩余时间：" + hour + ":" + min);
                getCountDownTime(until);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 定时器获取时分秒
     *
     * @param time
     */
    private void getCountDownTime(long time) {
        // Ticks once per second; each tick splits the remaining milliseconds into days, hours and
        // minutes, and the label shows only hours and minutes.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hours = (millisUntilFinished - days * (24 * 60 * 60 * 1000)) / (3600 * 1000);
                long minutes = (millisUntilFinished - days * (24 * 60 * 60 * 1000) - hours * (3600 * 1000)) / (60 * 1000);
                long seconds = (millisUntilFinished - days * (24 * 60 * 60 * 1000)- hours * (3600 * 1000) - minutes * (60 * 1000)) / 1000;
                // Example: 8,070,000 ms remaining shows "2小时14分钟后自动关闭"; the minutes drop as whole
                // minutes pass.
                tvTime.setText(hours+"小时"+minutes+"分钟后自动关闭");

            }

            @Override
            public void onFinish() {
                // Runs when the countdown reaches zero; only the label changes.
                tvTime.setText("该订单已关闭");
            }
        };
        countDownTimer.start();
    }

    /**
     * 时间增加x小时返回
     *
     * @param day
     * @param x
     * @return
     */
    public static String addDate(String day, int x) {
        // Parses with the device's default time zone; a null or unparseable input is caught and
        // makes the method return "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(day);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (date == null)
            return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding to HOUR_OF_DAY rolls over into the next day, for example 23:30:00 plus 3 hours
        // becomes 02:30:00 of the following date.
        cal.add(Calendar.HOUR_OF_DAY, x);
        date = cal.getTime();
        System.out.println("front:" + date);
        SimpleDateFormat formatToDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        day = formatToDay.format(date);
        return day;
    }

    @Override
    public void failureOrderDetail(String msg) {

    }

    /**
     * dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
        // pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取支付宝信息
     *
     * @param merId
     * @param orderId
     */
    private void ZfbPayInfo(String merId, String orderId) {
        ZfbInfoPresenter mPresenter = new ZfbInfoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // The user id here comes from the logged-in user data, not from the userId extra used for
        // the detail request.
        params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
        params.put("merId", merId);
        params.put("orderId", orderId);
        mPresenter.zfbInfo(params);
    }

    /**
     * 获取微信信息
     *
     * @param merId
     * @param orderId
     */
    private void WxPayInfo(String merId, String orderId) {
        WxInfoPresenter mPresenter = new WxInfoPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Sends the same three parameters as the Alipay request, only to the WeChat presenter.
        params.put("userId", UserInfoData.getInstance().getUserInfoItem().id);
        params.put("merId", merId);
        params.put("orderId", orderId);
        mPresenter.wxInfo(params);
    }

    @Override
    public void successWxInfo(String result) {
        Log.e("TAG", "wx:" + result);
        Gson gson = new Gson();
        WxPayInfoBean wxPayInfoBean = gson.fromJson(result, WxPayInfoBean.class);
        // A response without data returns silently, and no WeChat request is sent.
        if (wxPayInfoBean.getData() == null) {
            return;
        }
        WxPayInfoBean.DataBean weichatBean = wxPayInfoBean.getData();
        //调起微信接口
        wx_api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
        wx_api.registerApp(Constants.WX_APP_ID);
        PayReq request = new PayReq();
        // Every PayReq field is copied from the server's response; only the timestamp is turned
        // into a string.
        request.appId = weichatBean.getAppid();//微信开放平台审核通过的应用APPID
        request.partnerId = weichatBean.getPartnerid();//微信支付分配的商户号
        request.prepayId = weichatBean.getPrepayid();//预支付订单号
        request.packageValue = weichatBean.getPackageX();//商家根据财付通文档填写的数据和签名
        request.nonceStr = weichatBean.getNoncestr();//随机串
        request.timeStamp = weichatBean.getTimestamp() + "";//时间戳
        request.sign = weichatBean.getSign();//商家根据签名算法计算得出的签名值
        wx_api.sendReq(request);//发起支付请求
        // The WeChat result does not come back to this method; it arrives later as a broadcast, so
        // the receiver is registered after the request is sent.
        regeister();
    }

    private void regeister() {
        // Unregisters any earlier receiver so repeated pay taps do not stack several receivers
        // that each show a dialog.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nangch.broadcasereceiver.MYRECEIVER");
        //注册广播
        ContextCompat.registerReceiver(this, myReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void failureWxInfo(String msg) {

    }

    @Override
    public void successZfbInfo(String result) {
        Log.e("TAG", "zfb:" + result);
        Gson gson = new Gson();
        ZfbPayInfoBean zfbPayInfoBean = gson.fromJson(result, ZfbPayInfoBean.class);
        // A response without data returns silently and Alipay is never opened.
        if (zfbPayInfoBean.getData() == null) {
            return;
        }

        String orderInfo = zfbPayInfoBean.getData();
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
        // its result map to mHandler on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailDFKActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;

                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void failureZfbInfo(String msg) {

    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> map = (Map<String, String>) msg.obj;
                if (map == null) {
                    return;
                }
                // Only resultStatus "9000" leads anywhere; any other status, such as the user
                // leaving Alipay, is dropped with no message.
                if ("9000".equals(map.get("resultStatus"))) {
                    //支付成功
                    String result = map.get("result");
                    Gson gson = new Gson();
                    // The JSON in the "result" entry supplies the trade number, which becomes
                    // thirdFlowNo in the pay-result request once the user confirms.
                    ZfbResponseBean zhi = gson.fromJson(result, ZfbResponseBean.class);
                    CustomDialog.Builder builder = new CustomDialog.Builder(OrderDetailDFKActivity.this);
                    builder.setMessage("支付成功");
                    builder.setPositiveButton("确定", (dialog1, which) -> {
                        requestPayResultNotifyData(mainOrderId, zhi.getAlipay_trade_app_pay_response().getTrade_no());
                        dialog1.dismiss();
                    });

                    CustomDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so onTick no longer writes to tvTime after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Unregisters the receiver registered by regeister if a WeChat payment was started, so no
        // registration outlives the activity.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }

    }

    /**
     * 请求支付结果接口
     *
     * @param mainOrderId
     * @param thirdFlowNo
     */
    private void requestPayResultNotifyData(String mainOrderId, String thirdFlowNo) {
        // Reports the payment to the server with the main order id and the Alipay trade number or
        // WeChat flow number, both carried in the query string.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/PayResultNotify"
                + "?mainOrderId=" + mainOrderId + "&thirdFlowNo=" + thirdFlowNo);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                InviteCodeBean bean = gson.fromJson(s, InviteCodeBean.class);
                // Only code "1" opens OrderPaySuccessActivity and closes this screen; other codes
                // leave the user here with no message.
                if (bean.getCode().equals("1")) {
                    startActivity(new Intent(OrderDetailDFKActivity.this, OrderPaySuccessActivity.class));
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
     * 获取微信三方交易id
     *
     * @param orderSn
     */
    private void requestGetWeChatThirdFlowNoData(String orderSn) {
        // Asks the server for the WeChat flow number of this order sn, and on code "1" passes the
        // returned data to requestPayResultNotifyData.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/GetWeChatThirdFlowNo"
                + "?orderSn=" + orderSn);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                WxPayBean bean = gson.fromJson(s, WxPayBean.class);
                if (bean.getCode().equals("1")) {
                    requestPayResultNotifyData(mainOrderId, bean.getData());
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

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing typeCode extra defaults to 0, so it takes the same path as an explicit 0;
            // only 0 shows the success dialog and other values are ignored.
            int result = intent.getIntExtra("typeCode", 0);
            if (result == 0) {
                CustomDialog.Builder builder = new CustomDialog.Builder(OrderDetailDFKActivity.this);
                builder.setMessage("支付成功");
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    // The flow-number lookup, and therefore the pay-result request, starts only
                    // when the user taps the dialog's confirm button.
                    requestGetWeChatThirdFlowNoData(orderSn);
                    dialog1.dismiss();
                });

                CustomDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

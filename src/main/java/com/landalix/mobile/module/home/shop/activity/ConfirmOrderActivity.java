/*
 * Runs the checkout screen for a cart: it loads the user's default address, then the cart rows for
 * that address's city, then the coupons of the rows' merchants, auto-picks one coupon per merchant
 * and shows goods price plus freight minus coupons. MyAddressBean events from other screens change
 * the address or a row's coupon and recompute the same coupon strings and total. Submitting
 * creates orders on the server, records coupon use and starts either an Alipay PayTask on a worker
 * thread, whose result returns through mHandler, or a WeChat PayReq, whose outcome is handled by
 * MyReceiver. Success notifies the server and records device data; failure reports it and opens
 * the order list.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.ConfirmOrderAdapter;
import com.landalix.mobile.module.home.shop.bean.CommitMoreOrderBean;
import com.landalix.mobile.module.home.shop.bean.CommitOrderBean;
import com.landalix.mobile.module.home.shop.bean.CommitOrderCouponBean;
import com.landalix.mobile.module.home.shop.bean.DefBean;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;
import com.landalix.mobile.module.home.shop.bean.WxPayBean;
import com.landalix.mobile.module.home.shop.bean.WxPayInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbMoreInfoBean;
import com.landalix.mobile.module.home.shop.bean.ZfbResponseBean;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetPayApiParameter;
import com.landalix.mobile.module.home.shop.popup.CommitOrderCouponPopupActivity;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import crossoverone.statuslib.StatusUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends MyBaseActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.rel_zfb)
    RelativeLayout relZfb;
    @BindView(R.id.rel_wx)
    RelativeLayout relWx;

    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_zfb_check)
    ImageView ivZfbCheck;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;

    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.rel_select_address_1)
    RelativeLayout relSelectAddress1;

    @BindView(R.id.rel_select_address_2)
    RelativeLayout relSelectAddress2;

    /**
     * Last parsed reply of the order-creation request; only its code, id list and msg are read.
     */
    private CommitOrderBean bean;
    /**
     * Payment type chosen in onViewClicked: 0 means none yet, 1 is Alipay, 2 is WeChat.
     * requestGoMallData refuses to submit while it is 0 and sends it as payType.
     */
    private int type;
    private Intent intent;
    /**
     * carId is passed unchanged as cartItemIds to both the list and order-creation requests; city
     * is the fallback used when the user has no default address.
     */
    private String carId, city;
    /**
     * Shipping address id sent as addressId; 0 means no address has been chosen yet, which blocks
     * submission.
     */
    private int id;
    /**
     * The coupon last returned through GetAddress; both are handed to every new
     * ConfirmOrderAdapter.
     */
    private String couponId, userCouponId;
    /**
     * Replaced with a new instance, not updated, whenever the rows or a row's coupon change, so
     * its child-click listener must be set again each time.
     */
    private ConfirmOrderAdapter adapter;
    private double couponPrice;
    /**
     * Merchant ids from the launching intent, forwarded to both payment-info requests.
     */
    private String merIds;
    /**
     * Goods total from the launching intent, 0.00 if missing; freight and coupons are applied on
     * top of it, never stored back into it.
     */
    private double totalPrice;
    /**
     * Index of the row whose discount button was tapped last; GetAddress writes the returned
     * coupon into the row at this index.
     */
    private int pos;
    /**
     * Rows from the latest cart-list reply. requestCouponData pairs coupon group i with
     * data.get(i), so the coupon reply must list merchants in the same order as these rows.
     */
    private List<CommitMoreOrderBean.DataBean> data;
    // IWXAPI 是第三方app和微信通信的openapi接口
    public static IWXAPI wx_api;
    /**
     * Message.what value that MyHandler uses to recognise the Alipay result posted from the pay
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * orderId holds the created order ids joined by commas and is what the notify, coupon-use and
     * failure requests send; orderSn holds the msg of the creation reply and is used only to fetch
     * the WeChat flow number.
     */
    private String orderSn, orderId;
    /**
     * Comma-joined coupon ids, user coupon ids and discount amounts sent to the server.
     * requestCouponData and GetAddress rebuild them from the three buffers below.
     */
    private String mCouponId, mUseCouponId, mUseCouponAmount;
    /**
     * Submit guard: set to false when the commit button starts a request and set back to true on
     * every path that stops before a payment is started, so one tap produces at most one order.
     */
    private boolean click = true;
    private MyReceiver myReceiver;
    /**
     * Set before registering and cleared before unregistering, so onDestroy unregisters only a
     * receiver that was really registered, and only once.
     */
    private boolean mReceiverTag = false; // 广播接受者标识
    /**
     * Freight of all rows, summed from each row's expressFee.
     */
    private double allPrice = 0.00;
    /**
     * Sum of the discounts of the coupons currently applied, one per merchant at most.
     */
    private double allCouponPrice = 0.00;
    /**
     * Accumulating buffers behind mCouponId, mUseCouponId and mUseCouponAmount; each entry ends
     * with a comma that is cut off when the joined string is taken. They are cleared only at the
     * start of GetAddress.
     */
    StringBuffer couponIds = new StringBuffer();
    StringBuffer useCouponId = new StringBuffer();
    StringBuffer allCouponAmount = new StringBuffer();
    /**
     * Merchant ids of the loaded rows joined by commas, the merIds argument of the coupon request.
     */
    private String couponMerId;
    /**
     * Created while the activity is constructed on the main thread, so the Handler binds to the
     * main looper and handleMessage runs on the UI thread even though the pay thread sends the
     * message.
     */
    private MyHandler mHandler = new MyHandler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any network callback can touch them, and EventBus and the
        // receiver are registered before the first request so no event or broadcast is missed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        // Paired with the unregister call in onDestroy; GetAddress is the subscriber this enables.
        EventBus.getDefault().register(this);
        regeister();

        intent = getIntent();
        carId = intent.getStringExtra("carId");//购物车id
        merIds = intent.getStringExtra("merIds");//商家id
        // Default of 0.00 means a missing extra shows only freight minus coupons as the total.
        totalPrice = intent.getDoubleExtra("totalPrice", 0.00);
        city = SPStaticUtils.getString("city_name");

        // Starts the load chain: default address, then cart rows, then coupons; each step is
        // started from the success callback of the previous one.
        requestDefAddressData();
    }

    /**
     * Posts the user id to fetch the default address. Only a reply with code "1" fills the address
     * block and sets id; any other code leaves id at 0 and loads rows for the saved city. A
     * network failure only shows a toast, so no rows, freight or coupons are loaded.
     */
    private void requestDefAddressData() {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/shoppingAddress/getShoppingAddressByUserId?userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                Log.e("TAG", data);
                Gson gson = new Gson();
                DefBean defBean = gson.fromJson(data, DefBean.class);

                if (defBean.getCode().equals("1")) {
                    DefBean.DataBean bean = defBean.getData();

                    // Swaps the empty "select address" block for the filled one.
                    relSelectAddress2.setVisibility(View.VISIBLE);
                    relSelectAddress1.setVisibility(View.GONE);
                    tvName.setText(bean.getName());
                    tvPhone.setText(bean.getMobile());
                    // The address line is province, city, area and street joined by single spaces,
                    // as returned by the server.
                    tvAddress.setText(bean.getProvCode() + " " + bean.getCityCode() + " " + bean.getAreaCode() + " " + bean.getAddress());
                    id = bean.getId();
                    // Freight can differ per city, so rows are loaded with the address's city
                    // rather than the saved city.
                    requestListData(bean.getCityCode());
                } else {
                    requestListData(city);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Validates in a fixed order, payment type first and then address, and each rejection resets
     * click so the button works again. When both are set it creates the orders and, on success,
     * starts the chosen payment and the coupon-use request without waiting for each other.
     */
    private void requestGoMallData() {
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        // type is still 0 when neither payment row has been tapped.
        if (type == 0) {
            Log.e("TAG", UserInfoData.getInstance().getUserInfoItem().id + "");
            ToastUtils.showShort("请选择支付方式");
            click = true;
        } else if (id == 0) {
            ToastUtils.showShort("请选择收货地址");
            click = true;
        } else {
            // couponAmount carries mUseCouponAmount, the comma-joined discounts, for example
            // "10,5" for two merchants; cartItemIds repeats the ids from the launching intent.
            final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/productOrder/generateProdOrderByCart?userId=" + UserInfoData.getInstance().getUserInfoItem().id +
                    "&addressId=" + id + "&payType=" + type + "&couponAmount=" + mUseCouponAmount + "&cartItemIds=" + carId);
            //设置请求方式
            postRequest.setMethod(HttpMethods.Post);
            String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
            //自己添加头部信息
            postRequest.addHeader("authToken", sessionkey);
            //设置回调内容
            postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
                @Override
                public void onSuccess(String data, Response<String> response) {
                    super.onSuccess(data, response);
                    Log.e("TAG", data);
                    Gson gson = new Gson();
                    bean = gson.fromJson(data, CommitOrderBean.class);

                    if (bean.getCode().equals("1")) {
                        List<CommitOrderBean.DataBean> list = bean.getData();

                        // Joins the created order ids: ids 12 and 15 give "12,15," and then
                        // "12,15" after the trailing comma is cut below.
                        for (int i = 0; i < list.size(); i++) {
                            sb.append(list.get(i).getId());
                            sb.append(",");
                        }

                        // With an empty id list the buffer has no comma and orderId keeps whatever
                        // value it had before.
                        if (sb.toString().endsWith(",")) {
                            orderId = sb.toString().substring(0, sb.toString().length() - 1);
                        }
                        // The creation reply carries an order number in msg, which the WeChat path
                        // later sends to fetch its flow number.
                        orderSn = bean.getMsg();

                        // Any other type value starts no payment; click stays false in that case.
                        if (type == 1) {
                            ZfbPayInfo(merIds, orderId);
                        } else if (type == 2) {
                            WxPayInfo(merIds, orderId);
                        }

                        // Sent right after the payment starts, not after it succeeds; it passes
                        // orderId, the comma-joined ids, as the orderIds parameter.
                        requestUseCoupon(mCouponId, mUseCouponId, orderId);//使用优惠券
                    } else {
                        // A reply with a code other than "1" shows nothing but lets the user tap
                        // submit again.
                        click = true;
                    }
                }

                @Override
                public void onFailure(HttpException e, Response<String> response) {
                    super.onFailure(e, response);
                    click = true;
                    CommonToast.getInstance("操作失败").show();
                }
            });
            //添加到请求队列
            LiteHttpManager.getInstance().executeAsync(postRequest);
        }
    }

    /**
     * Called with orderId, the comma-joined order ids, despite the parameter name, plus the trade
     * number from Alipay or the flow number fetched for WeChat. Only a reply code of "1" records
     * the purchase and closes the screen; otherwise the screen stays open with click still false.
     */
    private void requestPayResultNotifyData(String orderSn, String tradeNo) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/productOrder/PayCartOrderByAli?orderIds=" + orderSn + "&thirdFlowNo=" + tradeNo);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();

                InviteCodeBean inviteCodeBean = gson.fromJson(data, InviteCodeBean.class);
                if (inviteCodeBean.getCode().equals("1")) {
                    // Records device and channel data for the paid orders before the activity
                    // finishes.
                    saveUserBuy(ConfirmOrderActivity.this.orderId);

                    ConfirmOrderActivity.this.finish();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }

    /**
     * Loads the selected cart rows priced for the given city. On a non-empty reply it replaces
     * data and the adapter, sums freight into allPrice, joins merchant ids and then asks for
     * coupons, which sets the shown total. An empty or failed reply leaves the previous rows and
     * total untouched.
     */
    private void requestListData(String city) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/cartItem/selectCartItemsById?userId=" + UserInfoData.getInstance().getUserInfoItem().id +
                "&cartItemIds=" + carId + "&city="+city);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                CommitMoreOrderBean bean = gson.fromJson(s, CommitMoreOrderBean.class);

                if (bean.getCode().equals("1")) {
                    // An empty list ends the chain here, so no coupon request is made and the
                    // total is never written.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        return;
                    } else {
                        ConfirmOrderActivity.this.data = bean.getData();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ConfirmOrderActivity.this) {
                            @Override
                            public boolean canScrollVertically() {
                                // 禁用滑动
                                return false;
                            }
                        };

                        mRecycler.setLayoutManager(layoutManager);

                        // The adapter receives the coupon last picked through GetAddress, which is
                        // still the default 0 and null on the first load.
                        adapter = new ConfirmOrderAdapter(data, couponPrice, couponId, userCouponId);
                        mRecycler.setAdapter(adapter);

                        //单个商家的多个点击事件
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.tv_discount:
                                        pos = position;
                                        startActivity(new Intent(ConfirmOrderActivity.this, CommitOrderCouponPopupActivity.class)
                                                .putExtra("merId", data.get(position).getMerid() + "")
                                                .putExtra("price", data.get(position).getAllprice() + "")
                                                .putExtra("coupon", data.get(position).getUserCouponId() + ""));
                                        break;
                                }
                            }
                        });

                        // Builds the merchant list for the coupon request: merchants 3 and 7 give
                        // "3,7" after the trailing comma is cut.
                        StringBuilder sb = new StringBuilder();
                        allPrice = 0.00; // the freight of this reply only (it comes again after an address is picked)
                        for (int i = 0; i < data.size(); i++) {
                            allPrice +=data.get(i).getExpressFee();

                            sb.append(data.get(i).getMerid());
                            sb.append(",");
                        }

                        //去掉多余的 “,” 号
                        if(sb.toString().endsWith(",")){
                            couponMerId=sb.toString().substring(0,sb.toString().length()-1);
                        }
                        // If data were empty this would be skipped, but the empty case already
                        // returned above, so couponMerId is always refreshed here.
                        requestCouponData(couponMerId);//优惠券
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    @OnClick({R.id.lin_back, R.id.rel_select_address_1, R.id.rel_select_address_2, R.id.rel_wx, R.id.rel_zfb,
            R.id.tv_commit_order})
    public void onViewClicked(View view) {
        // Both address blocks open the same picker with select_dizhi set to "1"; the chosen
        // address comes back through GetAddress.
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;

            case R.id.rel_select_address_1:
                startActivity(new Intent(ConfirmOrderActivity.this, AddressManagerActivity.class).putExtra("select_dizhi", "1"));
                break;

            case R.id.rel_select_address_2:
                startActivity(new Intent(ConfirmOrderActivity.this, AddressManagerActivity.class).putExtra("select_dizhi", "1"));
                break;

            // Selecting a method sets type and swaps the check icons so exactly one method appears
            // checked.
            case R.id.rel_wx:
                type = 2;
                ivZfbCheck.setImageResource(R.mipmap.iv_uncheck_pay);
                ivWxCheck.setImageResource(R.mipmap.iv_check_pay);
                break;

            case R.id.rel_zfb:
                type = 1;
                ivZfbCheck.setImageResource(R.mipmap.iv_check_pay);
                ivWxCheck.setImageResource(R.mipmap.iv_uncheck_pay);
                break;

            // click is cleared before the request starts, so a second tap while it is running does
            // nothing.
            case R.id.tv_commit_order:
                if (click) {
                    click = false;
                    requestGoMallData();
                }
                break;
        }
    }

    /**
     * Marks the applied coupons as used for the created orders, with useType fixed at 1; the
     * coupon strings are passed exactly as joined. The reply is only logged, and a failure only
     * shows a toast.
     */
    private void requestUseCoupon(String couponId, String userCouponId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/useCoupon?couponIds=" + couponId
                + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&useType=1&userCouponIds=" + userCouponId +
                "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Auto-picks at most one coupon per merchant. The reply holds one coupon list per row, matched
     * to data by index. Each list is sorted by fullReduction from high to low, coupons whose
     * threshold exceeds the row total are dropped, and the first remaining one is applied. Its
     * discount is added to allCouponPrice and its ids and amount are appended to the buffers. At
     * the end the total is recomputed and shown.
     */
    private void requestCouponData(String merId) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponListInOrder?merIds=" + merId +"&userId="+UserInfoData.getInstance().getUserInfoItem().id);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                Log.e("TAG", data);
                Gson gson = new Gson();


                CommitOrderCouponBean couponBean = gson.fromJson(data, CommitOrderCouponBean.class);

                // allCouponPrice restarts here, but the three buffers are not cleared by this
                // method, so earlier entries stay in them unless GetAddress cleared them first.
                allCouponPrice = 0.00; // the coupons of this reply only
                for (int i = 0; i < couponBean.getData().size(); i++) {
                    List<CommitOrderCouponBean.DataBean> list = couponBean.getData().get(i);
                    List<CommitOrderCouponBean.DataBean> beans = new ArrayList<>();


                    // Sorting from the highest threshold down makes the first qualifying coupon
                    // the one with the largest threshold the row total still meets.
                    Comparator<CommitOrderCouponBean.DataBean> maxCoupon = new Comparator<CommitOrderCouponBean.DataBean>() {
                        @Override
                        public int compare(CommitOrderCouponBean.DataBean s1, CommitOrderCouponBean.DataBean s2) {
                            return (int) (s2.getFullReduction() - s1.getFullReduction());
                        }
                    };

                    Collections.sort(list, maxCoupon);
                    for (int j = 0; j < list.size(); j++) {
                        // Going through String.valueOf lets the same parse work whatever numeric
                        // type the bean returns.
                        double fullReduction = Double.parseDouble(String.valueOf(list.get(j).getFullReduction()));
                        // Example: thresholds 100, 50 and 20 with a row total of 80 sort to 100,
                        // 50, 20; 100 is dropped, leaving 50 and 20, so the threshold-50 coupon is
                        // applied.
                        if (Double.parseDouble(String.valueOf(ConfirmOrderActivity.this.data.get(i).getAllprice())) >= fullReduction) {
                            beans.add(list.get(j));
                        }
                    }

                    // A merchant with no qualifying coupon adds no entry, so the joined strings
                    // list only merchants that got a coupon.
                    if(beans.size()!=0){
                        allCouponPrice += Double.parseDouble(String.valueOf(beans.get(0).getDiscountedPrice()));//优惠券所优惠的金额累计

                        couponIds.append(beans.get(0).getCouponId());
                        couponIds.append(",");

                        useCouponId.append(beans.get(0).getId());
                        useCouponId.append(",");

                        allCouponAmount.append(beans.get(0).getDiscountedPrice());
                        allCouponAmount.append(",");

                        // The joined strings are refreshed after every append, so after the loop
                        // they hold every picked coupon without the final comma.
                        boolean a = couponIds.toString().endsWith(",");
                        boolean b = useCouponId.toString().endsWith(",");
                        boolean c = allCouponAmount.toString().endsWith(",");

                        if (a) {
                            mCouponId = couponIds.toString().substring(0, couponIds.toString().length() - 1);
                        }

                        if (b) {
                            mUseCouponId = useCouponId.toString().substring(0, useCouponId.toString().length() - 1);
                        }

                        if (c) {
                            mUseCouponAmount = allCouponAmount.toString().substring(0, allCouponAmount.toString().length() - 1);
                        }
                    }
                }

                Log.e("TAG","商品价格："+totalPrice+"，运费："+allPrice+"，优惠券:"+allCouponPrice);
                Log.e("TAG","优惠券id："+mCouponId+"，自己的优惠券id："+ mUseCouponId +"，优惠券金额"+mUseCouponAmount);

                // Example: goods 100.00 plus freight 10.00 minus coupons 15.00 gives 95.00. The
                // "0.00" pattern always prints two decimals, rounding with DecimalFormat's default
                // half-even mode.
                double v = totalPrice + allPrice - allCouponPrice;
                DecimalFormat formater = new DecimalFormat("0.00");
                String format = formater.format(v);

                tvAllMoney.setText(format);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Reads three device ids and three other values from SPStaticUtils and turns each empty id
     * into null. It then picks the request variant whose query contains only the ids that are
     * present. Address, channel and version values are always sent, even when empty.
     */
    public static void saveUserBuy(String orderSn) {
        String imeiId = SPStaticUtils.getString("imei");
        String oaId = SPStaticUtils.getString("oaid");
        String androidId = SPStaticUtils.getString("androidId");
        String addressId = SPStaticUtils.getString("ipAddress");
        String channelId = SPStaticUtils.getString("channelNumber");
        String versionId = SPStaticUtils.getString("appVersionName");

        // Only these three ids are normalised to null; the other three values go into the URL as
        // stored.
        if ("".equals(imeiId)) {
            imeiId = null;
        }
        if ("".equals(oaId)) {
            oaId = null;
        }
        if ("".equals(androidId)) {
            androidId = null;
        }

        // The seven branches cover every combination with at least one id missing; the final else
        // is reached only when all three ids are present.
        if (imeiId == null && oaId != null && androidId != null) {
            requestSaveUserBuy1(oaId, androidId, addressId, channelId, versionId, orderSn);
        } else if (imeiId != null && oaId == null && androidId != null) {
            requestSaveUserBuy2(imeiId, androidId, addressId, channelId, versionId, orderSn);
        } else if (imeiId != null && oaId != null && androidId == null) {
            requestSaveUserBuy3(imeiId, oaId, addressId, channelId, versionId, orderSn);
        } else if (imeiId == null && oaId == null && androidId != null) {
            requestSaveUserBuy4(androidId, addressId, channelId, versionId, orderSn);
        } else if (imeiId == null && oaId != null && androidId == null) {
            requestSaveUserBuy5(oaId, addressId, channelId, versionId, orderSn);
        } else if (imeiId != null && oaId == null && androidId == null) {
            requestSaveUserBuy6(imeiId, addressId, channelId, versionId, orderSn);
        } else if (imeiId == null && oaId == null && androidId == null) {
            requestSaveUserBuy7(addressId, channelId, versionId, orderSn);
        } else {
            requestSaveUserBuy(imeiId, oaId, androidId, addressId, channelId, versionId, orderSn);
        }
    }

    /**
     * Records the purchase with oaId and androidId but no imeiId; phoneType is fixed at 1 and
     * orderIds carries the comma-joined order ids. The reply is only logged.
     */
    public static void requestSaveUserBuy1(String oaId, String androidId, String addressId, String channelId, String versionId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/saveUserBuy?phoneType=1&oaId=" + oaId +
                "&androidId=" + androidId + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&userId=" +
                UserInfoData.getInstance().getUserInfoItem().id + "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // Unlike the activity's other success handlers, this one does not call
                // super.onSuccess.
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Same record as the other variants, sending imeiId and androidId because no oaId is stored.
     */
    public static void requestSaveUserBuy2(String imeiId, String androidId, String addressId, String channelId, String versionId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/saveUserBuy?phoneType=1&imeiId=" + imeiId +
                "&androidId=" + androidId + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&userId=" +
                UserInfoData.getInstance().getUserInfoItem().id + "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Variant used when imeiId and oaId are present but androidId is not.
     */
    public static void requestSaveUserBuy3(String imeiId, String oaId, String addressId, String channelId, String versionId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/saveUserBuy?phoneType=1&" +
                "imeiId=" + imeiId + "&oaId=" + oaId + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId +
                "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Variant used when androidId is the only id present.
     */
    public static void requestSaveUserBuy4(String androidId, String addressId, String channelId, String versionId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/saveUserBuy?phoneType=1&" +
                "androidId=" + androidId + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId +
                "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Variant used when oaId is the only id present.
     */
    public static void requestSaveUserBuy5(String oaId, String addressId, String channelId, String versionId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/saveUserBuy?phoneType=1&" +
                "oaId=" + oaId + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId +
                "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Variant used when imeiId is the only id present.
     */
    public static void requestSaveUserBuy6(String imeiId, String addressId, String channelId, String versionId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/saveUserBuy?phoneType=1&" +
                "imeiId=" + imeiId + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&userId=" +
                UserInfoData.getInstance().getUserInfoItem().id + "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Variant used when none of the three ids is present; only address, channel, version, user and
     * orders are sent.
     */
    public static void requestSaveUserBuy7(String addressId, String channelId, String versionId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/saveUserBuy?phoneType=1&" +
                "addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&userId=" +
                UserInfoData.getInstance().getUserInfoItem().id + "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Variant used when all three ids are present; the reply is only logged and a failure only
     * shows a toast.
     */
    public static void requestSaveUserBuy(String imeiId, String oaId, String androidId, String addressId, String channelId, String versionId, String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/saveUserBuy?phoneType=1&imeiId=" + imeiId + "&oaId=" + oaId +
                "&androidId=" + androidId + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&userId=" +
                UserInfoData.getInstance().getUserInfoItem().id + "&orderIds=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Handles MyAddressBean events on the main thread. It always clears the joined coupon strings
     * and buffers first. A non-empty name replaces the address and reloads the rows, which re-runs
     * the coupon auto-pick. The coupon branch writes the chosen coupon into the row at pos,
     * rebuilds the adapter and recomputes freight, discounts, joined strings and total from every
     * row's stored values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //订阅事件的方法名字可以自定义
    public void GetAddress(MyAddressBean message) {
        mCouponId = "";
        mUseCouponId = "";
        mUseCouponAmount = "";
        couponIds.setLength(0);
        useCouponId.setLength(0);
        allCouponAmount.setLength(0);

        // A non-empty name is what marks the event as carrying an address.
        if (!message.getName().equals("")) {
            relSelectAddress2.setVisibility(View.VISIBLE);
            relSelectAddress1.setVisibility(View.GONE);
            tvName.setText(message.getName());
            tvPhone.setText(message.getMobile());
            tvAddress.setText(message.getProvCode() + " " + message.getCityCode() + " " + message.getAreaCode() + " " + message.getAddress());
            id = message.getId();
            // This reload replaces data and later re-runs requestCouponData.
            requestListData(message.getCityCode());

        }

        if (message.getCoupon() != "") {
            // parseDouble throws NumberFormatException if the coupon text is not a number.
            couponPrice = Double.parseDouble(message.getCoupon());
            DecimalFormat formater = new DecimalFormat("0.00");
            String pm = formater.format(couponPrice);

            couponId = message.getCouponId();
            userCouponId = message.getUserCouponId();

            // Needs data to be loaded and pos to point at a row; the coupon is stored on the row
            // so the totals below can be rebuilt from all rows, not just the latest pick.
            data.get(pos).setUserCouponId(userCouponId);
            data.get(pos).setCouponPrice(couponPrice);
            data.get(pos).setCouponId(couponId);

            adapter = new ConfirmOrderAdapter(data, couponPrice, couponId, userCouponId);
            mRecycler.setAdapter(adapter);

            // Both sums restart here and are rebuilt from every row, so one row's coupon change
            // cannot double-count the others.
            allCouponPrice = 0.00;
            allPrice = 0.00;
            for (int i = 0; i < data.size(); i++) {
                double expressFee = data.get(i).getExpressFee();//运费
                allPrice = allPrice + expressFee;

                allCouponPrice = allCouponPrice + data.get(i).getCouponPrice();

                // Rows with neither coupon id are left out of the joined strings, while their
                // couponPrice is still added to allCouponPrice above.
                if (data.get(i).getCouponId() != null || data.get(i).getUserCouponId() != null) {
                    //优惠券
                    couponIds.append(data.get(i).getCouponId());
                    couponIds.append(",");
                    //自己
                    useCouponId.append(data.get(i).getUserCouponId());
                    useCouponId.append(",");
                    //优惠金额
                    allCouponAmount.append(BigDecimal.valueOf(data.get(i).getCouponPrice()).stripTrailingZeros().toPlainString());
                    allCouponAmount.append(",");

                    boolean a = couponIds.toString().endsWith(",");
                    boolean b = useCouponId.toString().endsWith(",");
                    boolean c = allCouponAmount.toString().endsWith(",");

                    if (a) {
                        mCouponId = couponIds.toString().substring(0, couponIds.toString().length() - 1);
                    }

                    if (b) {
                        mUseCouponId = useCouponId.toString().substring(0, useCouponId.toString().length() - 1);
                    }

                    if (c) {
                        mUseCouponAmount = allCouponAmount.toString().substring(0, allCouponAmount.toString().length() - 1);
                    }
                }
            }
            // Same formula and two-decimal format as in requestCouponData.
            double v = totalPrice + allPrice - allCouponPrice;
            DecimalFormat formater1 = new DecimalFormat("0.00");
            String format1 = formater1.format(v);

            tvAllMoney.setText(format1);

            Log.e("TAG", allCouponPrice + "全部优惠券价格");
            Log.e("TAG", "优惠券id：" + mCouponId + "，自己优惠券id:" + mUseCouponId + ",mUseCouponAmount:" + mUseCouponAmount);

            // The listener is set again because a new adapter was created above and the old one is
            // no longer attached.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_discount:
                            pos = position;
                            startActivity(new Intent(ConfirmOrderActivity.this, CommitOrderCouponPopupActivity.class)
                                    .putExtra("merId", data.get(position).getMerid() + "")
                                    .putExtra("price", data.get(position).getAllprice() + "")
                                    .putExtra("coupon", data.get(position).getUserCouponId() + ""));
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fetches signed order info for Alipay with a body built from the merchant and order ids. The
     * payment starts only when both checked permissions are granted; otherwise they are requested
     * with code 10010 and onRequestPermissionsResult calls this method again. A failed request, a
     * non-"1" code or null data does nothing, leaving click false.
     */
    private void ZfbPayInfo(String merId, String orderId) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/productOrder/getCartPaymentInfoAlipay");
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        postRequest.setHttpBody(new GetPayApiParameter(merId, orderId).getRequestBody());
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                ZfbMoreInfoBean payBean = gson.fromJson(data, ZfbMoreInfoBean.class);
                if (payBean.getCode().equals("1")) {
                    if (payBean.getData() == null) {
                        return;
                    }

                    if (ContextCompat.checkSelfPermission(ConfirmOrderActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(ConfirmOrderActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        final String orderInfo = payBean.getData().getData();   // 订单信息

                        // payV2 runs on a new thread; its result map is posted to mHandler so the
                        // dialog and follow-up requests run on the main thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        //申请支付所需权限
                        ActivityCompat.requestPermissions(ConfirmOrderActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10010);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10010 is the request code used in ZfbPayInfo.
        if (requestCode == 10010) {
            // Granted only when results are non-empty and every one is granted; an empty array, as
            // from a cancelled request, counts as denial and re-enables submit.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                // Retries with the fields, which still hold the merchant ids and order ids of the
                // order just created.
                ZfbPayInfo(merIds, orderId);
            } else {
                click = true;
            }
        }
    }

    /**
     * Fetches WeChat payment parameters for the user, merchants and orders, copies them field by
     * field into a PayReq and sends it through a newly created and registered wx_api. Nothing here
     * reads the payment result.
     */
    private void WxPayInfo(String merId, String orderId) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/productOrder/getCartPaymentInfoWXpay?userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&merIds=" + merId + "&orderIds=" + orderId);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                WxPayInfoBean wxPayInfoBean = gson.fromJson(data, WxPayInfoBean.class);

                if (wxPayInfoBean.getCode().equals("1")) {
                    if (wxPayInfoBean.getData() == null) {
                        return;
                    }

                    WxPayInfoBean.DataBean weichatBean = wxPayInfoBean.getData();

                    wx_api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, Constants.WX_APP_ID, true);
                    wx_api.registerApp(Constants.WX_APP_ID);

                    PayReq request = new PayReq();
                    request.appId = weichatBean.getAppid();
                    request.partnerId = weichatBean.getPartnerid();
                    request.prepayId = weichatBean.getPrepayid();
                    request.packageValue = weichatBean.getPackageX();
                    request.nonceStr = weichatBean.getNoncestr();
                    // The timestamp is turned into a string by concatenation because PayReq holds
                    // it as text.
                    request.timeStamp = weichatBean.getTimestamp() + "";
                    request.sign = weichatBean.getSign();

                    wx_api.sendReq(request);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Reports a failed payment for the given orders; used for both Alipay and WeChat failures. On
     * a reply code of "1" it closes this screen and opens MyOrderActivity with order set to "1";
     * otherwise nothing happens and click stays false.
     */
    private void PayCartOrderFailByAli(String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/productOrder/PayCartOrderFailByAli?orderIds="+orderSn);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(data, InviteCodeBean.class);

                if(inviteCodeBean.getCode().equals("1")){
                    // finish only schedules the close, so startActivity still works from this
                    // context afterwards.
                    ConfirmOrderActivity.this.finish();
                    startActivity(new Intent(ConfirmOrderActivity.this,MyOrderActivity.class)
                            .putExtra("order", "1"));
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Non-static inner class so it can call the activity's request methods; it only handles
     * SDK_PAY_FLAG messages posted by the Alipay thread.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // Only a non-null map whose resultStatus equals the string checked here counts
                    // as paid; any other status or a null map is reported as a failure.
                    if(map!=null&&"9000".equals(map.get("resultStatus"))){
                        String result = map.get("result");
                        Gson gson = new Gson();
                        // The result field is JSON; its trade number is what the success button
                        // sends to the server.
                        ZfbResponseBean zhi = gson.fromJson(result, ZfbResponseBean.class);

                        CustomDialog.Builder builder = new CustomDialog.Builder(ConfirmOrderActivity.this);
                        builder.setMessage("支付成功");
                        builder.setPositiveButton("确定", (dialog1, which) -> {
                            //支付结果通知
                            requestPayResultNotifyData(orderId, zhi.getAlipay_trade_app_pay_response().getTrade_no());
                            dialog1.dismiss();
                        });

                        CustomDialog dialog = builder.create();
                        // The dialog cannot be cancelled by touch or back, so only the button
                        // closes it, and that button also sends the payment notification.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }else{
                        PayCartOrderFailByAli(orderId);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The EventBus unregister pairs with the register in onCreate; the flag guards the
        // receiver because unregistering one that is not registered throws
        // IllegalArgumentException.
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if(mReceiverTag){
            mReceiverTag = false;
            unregisterReceiver(myReceiver);
        }
    }

    /**
     * 注册广播
     */
    private void regeister() {
        // The flag stops a second registration if this is ever called twice; RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from inside this app.
        if (!mReceiverTag) {
            myReceiver = new MyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            mReceiverTag = true;
            intentFilter.addAction("com.nangch.broadcasereceiver.MYRECEIVER");
            ContextCompat.registerReceiver(this, myReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Asks the server for the third-party flow number of the order number held in orderSn, then
     * sends it with orderId to the same notification request the Alipay path uses. A non-"1" reply
     * does nothing more.
     */
    private void requestGetWeChatThirdFlowNoData(String orderSn) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/GetWeChatThirdFlowNo?orderSn=" + orderSn);
        //设置请求方式
        postRequest.setMethod(HttpMethods.Post);
        String sessionkey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        //自己添加头部信息
        postRequest.addHeader("authToken", sessionkey);
        //设置回调内容
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                Log.e("TAG", data);
                Gson gson = new Gson();

                WxPayBean bean = gson.fromJson(data, WxPayBean.class);

                if (bean.getCode().equals("1")) {
                    requestPayResultNotifyData(orderId, bean.getData());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        //添加到请求队列
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 广播接收器
     */
    class MyReceiver extends BroadcastReceiver {
        /**
         * Handles the broadcast registered in regeister. A typeCode of 0 shows the success dialog,
         * and a missing extra also reads as 0. Any other value reports a failure through
         * PayCartOrderFailByAli with the comma-joined order ids.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.nangch.broadcasereceiver.MYRECEIVER")) {
                int typeCode = intent.getIntExtra("typeCode", 0);

                if (typeCode == 0) {
                    // Same non-cancellable dialog as the Alipay path; its button fetches the
                    // WeChat flow number, which then triggers the notification.
                    CustomDialog.Builder builder = new CustomDialog.Builder(ConfirmOrderActivity.this);
                    builder.setMessage("支付成功");
                    builder.setPositiveButton("确定", (dialog1, which) -> {
                        //支付结果通知
                        requestGetWeChatThirdFlowNoData(orderSn);

                        dialog1.dismiss();
                    });

                    CustomDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }else{
                    PayCartOrderFailByAli(orderId);
                }
            }
        }
    }
}

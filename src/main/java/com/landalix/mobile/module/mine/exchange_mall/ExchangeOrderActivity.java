/*
 * Order confirmation for a points-mall exchange. The intent extras fix the product, spec, merchant
 * and unit price; count and addressId are the only state the user changes. The address comes
 * either from the default-address request or from a MyAddressBean posted on EventBus. A picked
 * address always replaces what is shown, while the default fills in only while addressId is still
 * 0. Placing an order needs a non-zero addressId and then chains three steps: create the order,
 * fetch its payment string, and run PayTask on a background thread with the result handed back on
 * the UI thread. All three requests go through the local post helper.
 */
package com.landalix.mobile.module.mine.exchange_mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.dialog.PayResultDialogFragment;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.bean.CommitSingleOrderBean;
import com.landalix.mobile.module.home.shop.bean.DefBean;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;
import com.landalix.mobile.module.home.shop.bean.ZfbPayInfoBean;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.ShopOrderApiParameter;
import com.landalix.mobile.net.parameter.ShopOrderPayApiParameter;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.SquareImageView;
import com.landalix.mobile.widget.TitleBarView;
import com.elvitor.baselibrary.util.NumberUtil;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * Redeems a points-mall product's spec (extras from ExchangeMallDetailActivity: prodId, title,
 * price in cents, specId, merId, url = the spec's picture, name = the spec): the receiver (the
 * default address, or one picked in AddressManagerActivity), the count and the total; 立即兑换
 * places the order (/api/prodOrder/generateShopOrder), asks for its Alipay order string and pays
 * through PayTask. The outcome goes out as event 30030 (PayResultInfo), which the mall page shows,
 * and this screen closes.
 */
public class ExchangeOrderActivity extends MyBaseActivity {

    TitleBarView titleBar;
    LinearLayout llOrderCancel;
    ImageView ivDelivery;
    TextView tvDeliveryLabel;
    TextView tvDeliveryLogistics;
    EditText etLogisticsInfo;
    TextView tvNotice;
    LinearLayout llOrderStatus;
    ImageView ivLocation;
    TextView tvBuyerPhoneNum;
    TextView tvBuyer;
    TextView tvBuyerAddress;
    SquareImageView sivOrderImage;
    ImageView minusButton;
    TextView prdCount;
    ImageView addButton;
    RelativeLayout tvStatus;
    ImageView imageTo;
    TextView tvPrice;
    TextView tvTitle;
    TextView tvSpecification;
    ScrollView scrollViewContainer;
    TextView tvTotal;
    ImageView imageCiyuanbi;
    RelativeLayout relativeAddress;
    RelativeLayout relativeAd;
    TextView priceTotle;
    Button immediatelyChangeBtn;

    private int prodId;
    /**
     * Unit price in cents taken from the extra; it is 0 if the extra is missing.
     */
    private int price;
    private int specId;
    private int merId;
    /**
     * Starts at 1, and the minus button never takes it below 1.
     */
    private int count = 1;
    /** The receiver's address id; 0 until one is known. */
    private int addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_order);
        ButterKnife.bind(this);
        // Registration lets GetAddress receive addresses; it must be matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        prodId = intent.getIntExtra("prodId", 0);
        price = intent.getIntExtra("price", 0);
        specId = intent.getIntExtra("specId", 0);
        merId = intent.getIntExtra("merId", 0);
        titleBar.setTitle("确认订单");
        titleBar.setOnBackListener(v -> finish());
        tvTitle.setText(intent.getStringExtra("title"));
        tvSpecification.setText(intent.getStringExtra("name"));
        // Example: a price of 1999 cents is passed to getAmountValue as 19.99.
        tvPrice.setText("￥ " + NumberUtil.getAmountValue(price / 100.0));
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + url).into(sivOrderImage);
        }
        // Draws the starting count of 1 and its total before any click.
        showCount();
        // Sends select_dizhi = "1". The chosen address comes back through GetAddress, not through
        // an activity result.
        relativeAddress.setOnClickListener(v -> startActivity(new Intent(this, AddressManagerActivity.class).putExtra("select_dizhi", "1")));
        immediatelyChangeBtn.setOnClickListener(v -> placeOrder());
        requestDefaultAddress();
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        // At count 1 the minus click changes nothing but still redraws. Any other clicked id also
        // only redraws.
        if (id == R.id.minusButton && count > 1) {
            count--;
        } else if (id == R.id.addButton) {
            count++;
        }
        showCount();
    }

    private void showCount() {
        prdCount.setText(String.valueOf(count));
        // The total is computed in int cents before dividing. Example: 1999 × 3 = 5997 cents,
        // shown as 59.97. Both total views get the same string.
        String total = "￥ " + NumberUtil.getAmountValue(price * count / 100.0);
        tvTotal.setText(total);
        priceTotle.setText(total);
    }

    private void showAddress(String name, String mobile, String address, int id) {
        tvBuyer.setText(name);
        tvBuyerPhoneNum.setText(mobile);
        tvBuyerAddress.setText(address);
        // Once addressId is non-zero, later default-address replies are ignored and placeOrder is
        // allowed.
        addressId = id;
    }

    /**
     * Runs on the main thread. It replaces whatever address is shown, including a default that was
     * already filled in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetAddress(MyAddressBean address) {
        // The address line joins the province, city and area codes and the street with single
        // spaces.
        showAddress(address.getName(), address.getMobile(), address.getProvCode() + " " + address.getCityCode() + " "
                + address.getAreaCode() + " " + address.getAddress(), address.getId());
    }

    private void requestDefaultAddress() {
        // A null parameter sends no body. The user id goes in the query, and the listener uses the
        // application context.
        post(ApiContant.URL_HEAD + "/api/server/shoppingAddress/getShoppingAddressByUserId?userId="
                + UserInfoData.getInstance().getUserInfoItem().id, null, new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                DefBean bean = new Gson().fromJson(s, DefBean.class);
                // The addressId == 0 check keeps a default that arrives after the user has already
                // picked an address from overwriting the pick. The isDestroyed check stops writes
                // after the screen has closed.
                if ("1".equals(bean.getCode()) && bean.getData() != null && addressId == 0 && !isDestroyed()) {
                    DefBean.DataBean address = bean.getData();
                    showAddress(address.getName(), address.getMobile(), address.getProvCode() + " " + address.getCityCode() + " " + address.getAreaCode() + " " + address.getAddress(), address.getId());
                } else if (addressId == 0 && !isDestroyed()) {
                    tvBuyerAddress.setText("请选择收货地址");
                }
            }
        });
    }

    private void placeOrder() {
        // Without an address no request is made; the same prompt appears as a toast.
        if (addressId == 0) {
            CommonToast.getInstance("请选择收货地址").show();
            return;
        }
        // Every id and the count are sent as strings.
        ShopOrderApiParameter parameter = new ShopOrderApiParameter("" + merId, "" + prodId, "" + specId, "" + count, "" + addressId, "1");
        post(ApiContant.URL_HEAD + "/api/prodOrder/generateShopOrder", parameter, new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                CommitSingleOrderBean bean = new Gson().fromJson(s, CommitSingleOrderBean.class);
                if ("1".equals(bean.getCode()) && bean.getData() != null) {
                    // The amount passed on comes from the server's payAmount, not from the locally
                    // shown total.
                    pay("" + bean.getData().getId(), NumberUtil.getAmountValue(bean.getData().getPayAmount()));
                } else {
                    CommonToast.getInstance(bean.getMsg()).show();
                }
            }
        });
    }

    /** Asks for the order's Alipay order string and pays it; the result goes out as event 30030. */
    private void pay(String orderId, String money) {
        post(ApiContant.URL_HEAD + "/api/prodOrder/getPaymentInfoAlipay", new ShopOrderPayApiParameter("" + merId, orderId), new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ZfbPayInfoBean bean = new Gson().fromJson(s, ZfbPayInfoBean.class);
                if (!"1".equals(bean.getCode()) || bean.getData() == null) {
                    CommonToast.getInstance(bean.getMsg()).show();
                    return;
                }
                // PayTask.payV2 blocks until payment ends, so it runs on a new thread. The outcome
                // is handed back with runOnUiThread before any view or event work.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(ExchangeOrderActivity.this).payV2(bean.getData(), true);
                    runOnUiThread(() -> {
                        // Only resultStatus "9000" counts as PAY_SUCCESS; any other status becomes
                        // 0.
                        int payResult = "9000".equals(result.get("resultStatus")) ? PayResultDialogFragment.PAY_SUCCESS : 0;
                        ((App) App.mContext).setOderId(orderId);
                        // The event goes out synchronously before finish, carrying the result, the
                        // amount and the order id.
                        EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30030,
                                new ExchangeMallDetailActivity.PayResultInfo(payResult, money, "", orderId)));
                        // The screen closes whether or not the payment succeeded.
                        finish();
                    });
                }).start();
            }
        });
    }

    /**
     * Every request here is a POST carrying the stored session token as the authToken header.
     */
    private void post(String url, ApiParameter parameter, MyHttpListener<String> listener) {
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post);
        // The token is read on each request, so a session stored later is picked up.
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        if (parameter != null) {
            request.setHttpBody(parameter.getRequestBody());
        }
        request.setHttpListener(listener);
        LiteHttpManager.getInstance().executeAsync(request);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering addresses to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

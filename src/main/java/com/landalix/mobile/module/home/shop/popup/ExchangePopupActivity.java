/*
 * Runs the points-exchange confirmation popup. onCreate loads the user's default shipping address
 * from the server and reads the product details and the available points balance from the
 * launching Intent. The user can pick another address, and the choice comes back as an EventBus
 * message handled by GetAddress. On confirm, the product details and the currently displayed
 * address are serialized to JSON and posted as an order. Success returns result code 200 and
 * closes the popup; a failure re-enables the confirm button.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.bean.CreatePointsOrderBean;
import com.landalix.mobile.module.home.shop.bean.DefBean;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;
import com.landalix.mobile.module.settings.address.AddressManagerActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangePopupActivity extends MyBaseActivity {

    @BindView(R.id.rel_select_address)
    RelativeLayout relSelectAddress;
    @BindView(R.id.but_cancel)
    Button butCancel;
    @BindView(R.id.but_confirm)
    Button butConfirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    /**
     * Holds the launching Intent. The product extras are read from it in onCreate, and it is
     * passed back unchanged as the result data after a successful order.
     */
    private Intent intent;
    /**
     * The balance arrives as a String and is parsed to int on every confirm tap, while price
     * arrives as an int (default 0); comparing the two decides whether an order may be placed.
     */
    private String allPrice;
    private int price;
    private int id;
    private String name;
    private int productType;
    private String orgPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_popup);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#1F000000"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        // Registration is needed for GetAddress to receive the address chosen in
        // AddressManagerActivity; onDestroy removes it.
        EventBus.getDefault().register(this);
        // The request is asynchronous, so reading the extras below does not wait for it; its
        // callback only touches the address views.
        requestDefAddressData();
        intent = getIntent();
        allPrice = intent.getStringExtra("allPrice");
        price = intent.getIntExtra("price", 0);
        id = intent.getIntExtra("id", 0);
        name = intent.getStringExtra("name");
        productType = intent.getIntExtra("productType", 0);
        orgPrice = intent.getStringExtra("orgPrice");
    }

    @Override
    @OnClick({R.id.rel_select_address, R.id.but_cancel, R.id.but_confirm,R.id.v_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_select_address:
                // This local variable shadows the intent field. The extra asks the address manager
                // to select an address, and the chosen address arrives through GetAddress rather
                // than an activity result.
                Intent intent = new Intent(this, AddressManagerActivity.class).putExtra("select_dizhi", "1");
                startActivity(intent);
                break;
            case R.id.but_cancel:
                finish();
                break;
            case R.id.but_confirm:

                // With allPrice "500" and price 300 the order is placed; with "200" and 300 the
                // else branch shows the not-enough-points toast instead.
                if (Integer.parseInt(allPrice) >= price) {
                    // 下单期间不能再点确认，否则会生成两笔订单、扣两次花生粒；下单失败后恢复
                    butConfirm.setEnabled(false);
                    // The payload takes the user's nickname and id from UserInfoData, the product
                    // extras, and the name, address and phone exactly as currently shown in the
                    // three TextViews, including the placeholder text when no address is set.
                    CreatePointsOrderBean.DataBean dataBean = new CreatePointsOrderBean.DataBean(
                            UserInfoData.getInstance().getUserInfoItem().nickname,
                            id,
                            name, productType,
                            price, orgPrice, 1,
                            UserInfoData.getInstance().getUserInfoItem().id, 1, price, 1,
                            tvName.getText().toString(),
                            tvAddress.getText().toString(),
                            tvPhone.getText().toString(), 0);
                    String s = JSON.toJSONString(dataBean);
//            实体类转json
                    requestCreatePointsOrder(s);
                    // Leaves the switch right after the request is queued, so the balance check
                    // below runs only when the first comparison fails.
                    break;
                } else if (Integer.parseInt(allPrice) < price) {
                    ToastUtils.showShort("您的花生粒太少了");
                }
                break;
            case R.id.v_close:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetAddress(MyAddressBean message) {
        // An address with an empty name is ignored, and whatever is currently displayed stays in
        // place.
        if (!message.getName().equals("")) {
            tvName.setText(message.getName());
            tvPhone.setText(message.getMobile());
            tvAddress.setText(message.getProvCode() + " " + message.getCityCode() + " "
                    + message.getAreaCode() + " " + message.getAddress());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void requestDefAddressData() {
        // The user id goes in the query string and the POST carries no body.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/shoppingAddress/getShoppingAddressByUserId?userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        // Falls back to an empty token when no session key has been stored.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                DefBean defBean = gson.fromJson(data, DefBean.class);
                // The status code is compared as the String "1", not as a number.
                if (defBean.getCode().equals("1")) {
                    DefBean.DataBean dataBean = defBean.getData();
                    tvName.setText(dataBean.getName());
                    tvPhone.setText(dataBean.getMobile());
                    tvAddress.setText(dataBean.getProvCode() + " "+ dataBean.getCityCode() + " " + dataBean.getAreaCode() + " " + dataBean.getAddress());
                    return;
                } else {
                    // Without a default address the name and phone rows are hidden and the address
                    // line becomes a prompt to choose one.
                    tvName.setVisibility(View.GONE);
                    tvPhone.setVisibility(View.GONE);
                    tvAddress.setText("请选择地址");
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Only network-level failures reach this method; a non-"1" code from the server is
                // handled in onSuccess.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    public void requestCreatePointsOrder(String s) {

        // The JSON string is sent as the request body; no auth header is added here, unlike the
        // address request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Request request = new Request.Builder()
                .url(ApiContant.URL_HEAD + "/api/PointsOrder/createPointsOrder")
                .post(requestBody)
                .build();

        // Each order builds its own OkHttpClient with default settings.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG1", e.getMessage() + "----失败结果");
                // OkHttp calls back on a background thread, so the button is re-enabled through
                // runOnUiThread.
                runOnUiThread(() -> butConfirm.setEnabled(true));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body can be read only once, so it is kept in str for both logging and
                // parsing.
                String str = response.body().string();
                Log.e("TAG1", str + "----成功结果");
                CreatePointsOrderBean bean;
                try {
                    bean = new Gson().fromJson(str, CreatePointsOrderBean.class);
                } catch (JsonSyntaxException e) {
                    bean = null;
                }
                // For a JSON reply with a non-"1" code, the server's msg is shown; for an
                // unparseable or empty reply, a generic failure toast is shown.
                if (bean == null || !"1".equals(bean.getCode())) {
                    // 错误页（非 JSON）或空回复没有 bean，按失败提示
                    ToastUtils.showShort(bean == null ? "操作失败" : bean.getMsg());
                    runOnUiThread(() -> butConfirm.setEnabled(true));
                    return;
                }
                ToastUtils.showShort("兑换成功");
                // Code 200 together with the original Intent tells the caller that the exchange
                // went through.
                setResult(200, intent);
                finish();
            }
        });
    }

}

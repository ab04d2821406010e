/*
 * Lists the coupons the current user can apply to an order, keeping only those whose threshold the
 * order price reaches, and also offers a "no coupon" choice. onCreate wires the views first, then
 * reads merId, price and coupon from the intent and starts the request. The asynchronous response
 * builds CommiteOrderCouponAdapter from the filtered list. The "no coupon" text posts a sticky
 * event before closing, while the background view and the commit button only close the popup.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.adapter.CommiteOrderCouponAdapter;
import com.landalix.mobile.module.home.shop.bean.CommitOrderCouponBean;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommitOrderCouponPopupActivity extends MyBaseActivity {

    private RecyclerView mRecy;
    private TextView mTvNouseCoupon;
    private Button mButCommite;
    private View view;
    /**
     * Coupon value handed in by the caller; this class only passes it through to the adapter.
     */
    private String coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order_coupon_popup);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#1F000000"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        initView();
        Intent intent = getIntent();
        String merId = intent.getStringExtra("merId");
        String price = intent.getStringExtra("price");
        coupon = intent.getStringExtra("coupon");
        requestCouponData(merId, price);
    }

    private void initView() {
        mRecy = (RecyclerView)findViewById(R.id.recy);
        mTvNouseCoupon = (TextView)findViewById(R.id.tv_noUse_coupon);
        mButCommite = (Button)findViewById(R.id.but_commite);
        view = (View)findViewById(R.id.view);

        // "No coupon" posts an empty selection
        mTvNouseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postSticky keeps the event on the bus, so a subscriber that registers after this
                // popup has finished still receives it.
                EventBus.getDefault().postSticky(new MyAddressBean("", "", "", 0, "", "", "", "0", "0","0" ));
                finish();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Closing is all this button does; it posts no event itself.
        mButCommite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void requestCouponData(String merId, String price) {
        // merId and the user id are appended to the query string as they are, without URL
        // encoding, and the POST carries no body.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponListInOrder?merIds=" + merId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        // The session key is stored under common_setting; an empty string is sent as authToken
        // when none is stored.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                CommitOrderCouponBean bean = gson.fromJson(data, CommitOrderCouponBean.class);
                // The response data is a list of lists, and only the first inner list is read.
                List<CommitOrderCouponBean.DataBean> list = bean.getData().get(0);
                List<CommitOrderCouponBean.DataBean> beans = new ArrayList<>();
                // Keep only coupons whose threshold the order price reaches
                double orderPrice = Double.parseDouble(price);
                for (int i = 0; i < list.size(); i++) {
                    // Going through String.valueOf before parseDouble reads the threshold whether
                    // the getter returns text or a number. With price "100", coupons needing 80 or
                    // 100 are kept and one needing 120 is dropped, because equality counts. price
                    // must be a numeric string for parseDouble.
                    double fullReduction = Double.parseDouble(String.valueOf(list.get(i).getFullReduction()));
                    if (orderPrice >= fullReduction) {
                        beans.add(list.get(i));
                    }
                }
                // A new adapter is built from the filtered list on every response, and the
                // caller's coupon value is handed to it.
                CommiteOrderCouponAdapter couponAdapter = new CommiteOrderCouponAdapter(beans, CommitOrderCouponPopupActivity.this, coupon);
                mRecy.setAdapter(couponAdapter);
                mRecy.setLayoutManager(new LinearLayoutManager(CommitOrderCouponPopupActivity.this));
            }

            @Override
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                // On failure, the fixed failure toast is shown and no adapter is set, so the list
                // stays empty.
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

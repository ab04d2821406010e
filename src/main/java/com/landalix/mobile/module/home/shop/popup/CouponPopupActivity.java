/*
 * Lists the coupons a merchant offers to the current user and lets each one be claimed. onCreate
 * stores merId and loads the list. Each response replaces the RecyclerView adapter and wires the
 * row's receive button to requestReceiveCoupon. That method posts the claim and, when the server
 * answers with code "1", reloads the list using the stored merId. Both requests send the stored
 * session key as the authToken header, and both close targets simply finish the popup.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.adapter.MyShopDetailCouponAdapter;
import com.landalix.mobile.module.home.shop.bean.CouponBean;
import com.landalix.mobile.module.home.shop.bean.ReceiveCouponBean;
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

import java.util.List;

public class CouponPopupActivity extends MyBaseActivity {

    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Kept in a field so that a successful claim can reload the same merchant's list.
     */
    private String merId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_popup);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#1F000000"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        merId = getIntent().getStringExtra("merId");
        requestCouponData(merId);
    }

    private void requestCouponData(String merId) {
        // merId and the user id go into the query string unencoded; the POST has no body.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCouponByMerId?merId=" + merId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                CouponBean bean = gson.fromJson(data, CouponBean.class);
                List<CouponBean.DataBean> list = bean.getData();
                // A fresh adapter and click listener are created on every load, so the reload
                // after a claim replaces the previous ones entirely.
                MyShopDetailCouponAdapter adapter = new MyShopDetailCouponAdapter(list);
                recy.setAdapter(adapter);
                recy.setLayoutManager(new LinearLayoutManager(CouponPopupActivity.this));
                // Only clicks on the tv_receive child view send a request; any other child id
                // falls through to default and does nothing.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                        switch (view.getId()) {
                            case R.id.tv_receive:
                                // position indexes the list captured from this same response, so
                                // it matches the rows this adapter shows; the coupon id is sent as
                                // a string.
                                requestReceiveCoupon(String.valueOf(list.get(position).getId()));
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void requestReceiveCoupon(String couponId) {
        // getType is fixed at 1 for every claim made from this popup.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/Coupon/getCoupon?couponId=" + couponId + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&getType=1");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                ReceiveCouponBean bean = gson.fromJson(data, ReceiveCouponBean.class);
                // Any code other than "1" ends here with no toast and no reload; the comparison
                // expects a non-null code.
                if (bean.getCode().equals("1")) {
                    ToastUtils.showShort(bean.getMsg());
                    // Reload so the received coupon shows its new state
                    requestCouponData(merId);
                }
            }

            @Override
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                // On failure, the fixed failure toast is shown and the list is not reloaded.
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    /**
     * The outside view and the close button share one branch that finishes the popup.
     */
    @OnClick({R.id.v_close, R.id.but_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_close:
            case R.id.but_close:
                finish();
                break;
        }
    }
}

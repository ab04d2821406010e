/*
 * Requests payment information for an order from the Alipay payment info endpoint and returns the
 * raw response string through an ICommunityCallback. getZfbInfoList takes user, merchant and order
 * ids from the caller's map, builds the body with GetPayApiParameter, and sends the stored session
 * key as the authToken header. Apart from the endpoint it mirrors WxInfoModel exactly, and the
 * asynchronous call through LiteHttpManager reports back only through the callback.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetPayApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IZfbInfoContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * 支付宝信息model
 */
public class ZfbInfoModel  implements IZfbInfoContract.IZfbInfoModel {

    @Override
    public void getZfbInfoList(HashMap<String, String> params, final ICommunityCallback callback) {
        String userId    = params.get("userId");
        String merId = params.get("merId");
        // Each id comes straight from the map; a missing key yields null with no check.
        String orderId    = params.get("orderId");

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/getPaymentInfoAlipay");

        // An empty string is sent when no session key exists.
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", authToken);
        // The ids are positional: user id, merchant id, then order id.
        postRequest.setHttpBody(new GetPayApiParameter(userId, merId, orderId).getRequestBody());

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String o, Response<String> response) {
                super.onSuccess(o, response);
                // The base listener handling runs first, then the callback, if present, receives
                // the body as text.
                if (callback != null) {
                    callback.success(o);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    // Only the exception's message is handed to the caller.
                    callback.error(e.getMessage());
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

/*
 * Requests payment information for an order from the payment info endpoint and passes the raw
 * response string to an ICommunityCallback. The user, merchant and order ids come from the
 * caller's map and are packed by GetPayApiParameter, the same body builder ZfbInfoModel uses, so
 * the two requests differ only in the endpoint they post to. The session key goes in the authToken
 * header and the call runs asynchronously on the shared LiteHttpManager.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetPayApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IWxInfoContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * 微信信息model
 */
public class WxInfoModel implements IWxInfoContract.IWxInfoModel {

    @Override
    public void getWxInfoList(HashMap<String, String> params, final ICommunityCallback callback) {

        String userId   = params.get("userId");
        String merId    = params.get("merId");
        // A missing "orderId" reads as null and is passed on unchecked.
        String orderId  = params.get("orderId");

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/getPaymentInfo");
        // Falls back to an empty string when no session key is stored.
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", authToken);
        // Arguments are positional: user id, merchant id, order id.
        postRequest.setHttpBody(new GetPayApiParameter(userId, merId, orderId).getRequestBody());

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String o, Response<String> response) {
                super.onSuccess(o, response);
                // The unparsed response text goes to the callback, and only when one was given.
                if (callback != null) {
                    callback.success(o);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    // Failure passes just the exception's message.
                    callback.error(e.getMessage());
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

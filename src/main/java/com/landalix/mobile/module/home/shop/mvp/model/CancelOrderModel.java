/*
 * Sends a cancel request for one order and hands the server's raw reply text to an
 * ICommunityCallback. getCancelOrderList reads the order ids from the caller's map, adds the saved
 * session key as the authToken header, builds a POST body with GetCancelOrderApiParameter, and
 * queues the request on the shared LiteHttpManager. The anonymous listener forwards the outcome
 * once the request completes.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetCancelOrderApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ICancelOrderContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class CancelOrderModel implements ICancelOrderContract.ICancelOrderModel {
    @Override
    public void getCancelOrderList(HashMap<String, String> params, ICommunityCallback callback) {

        // HashMap.get returns null for a missing key, so an absent mainOrderId or orderId is
        // passed on to the parameter object as null rather than rejected here.
        String mainOrderId = params.get("mainOrderId");
        String orderId = params.get("orderId");

        //链接
        String url = ApiContant.URL_HEAD + "/api/prodOrder/cancelOrder";

        StringRequest request = new StringRequest(url);
        // The session key is read with an empty string as the default argument, and whatever comes
        // back is sent as the authToken header without any check.
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        request.setHttpBody(new GetCancelOrderApiParameter(mainOrderId,orderId).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The parent listener's handling runs first, then the unparsed response string
                // goes to the callback, so any parsing is up to the receiver.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // Throwable.getMessage can return null, so the callback's error handler may
                    // receive null text.
                    callback.error(e.getMessage());
                }
            }
        });
        // Returns at once. The result reaches the caller only through the listener attached above.
        LiteHttpManager.getInstance().executeAsync(request);

    }
}

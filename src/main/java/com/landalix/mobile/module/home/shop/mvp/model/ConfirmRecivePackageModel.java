/*
 * Tells the server that the user has received the package for an order, and returns the raw
 * response through an ICommunityCallback. getConfirmRecivePackageList pulls mainOrderId and
 * orderId from the map and adds the saved session key as the authToken header. It posts to the
 * confirm-receipt endpoint through LiteHttpManager, and the listener relays the result.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetCancelOrderApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IConfirmRecivePackageContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class ConfirmRecivePackageModel implements IConfirmRecivePackageContract.IConfirmRecivePackageModel {
    @Override
    public void getConfirmRecivePackageList(HashMap<String, String> params, ICommunityCallback callback) {

        // Both ids are looked up with HashMap.get, so a missing entry becomes null rather than an
        // error.
        String mainOrderId = params.get("mainOrderId");
        String orderId = params.get("orderId");

        //链接
        String url = ApiContant.URL_HEAD + "/api/prodOrder/userConfirmRecivePackage";

        StringRequest request = new StringRequest(url);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        // The body reuses GetCancelOrderApiParameter, so it carries the same mainOrderId and
        // orderId pair as a cancel request. Only the endpoint path separates the two actions.
        request.setHttpBody(new GetCancelOrderApiParameter(mainOrderId,orderId).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass hook runs before the callback. A null callback means the reply is
                // handled only by the superclass.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // The exception's message text, which may be null, is all the callback
                    // receives. The Response object is not passed on.
                    callback.error(e.getMessage());
                }
            }
        });
        // Queues the request without waiting, so the confirmation result is known only once the
        // listener fires.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}

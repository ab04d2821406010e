/*
 * Fetches the details of one order and passes the server's raw reply to an ICommunityCallback.
 * getOrderDetailList reads userId, merId and mainOrderId from the caller's map and sets the stored
 * session key as the authToken header. It posts a body built from those three values and runs the
 * request asynchronously on LiteHttpManager. The anonymous listener forwards the outcome.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetOrderDetailApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderDetailContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class OrderDetailModel implements IOrderDetailContract.IOrderDetailModel {
    @Override
    public void getOrderDetailList(HashMap<String, String> params, ICommunityCallback callback) {

        // Each of the three ids is looked up separately, and any missing key becomes null in the
        // request body.
        String userId = params.get("userId");
        String merId = params.get("merId");
        String mainOrderId = params.get("mainOrderId");
        //链接
        String url = ApiContant.URL_HEAD + "/api/prodOrder/getProdOrderDetail";

        StringRequest request = new StringRequest(url);
        String session_key =  SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        // Uses the three-argument constructor, so the body carries userId, merId and mainOrderId
        // in that order.
        request.setHttpBody(new GetOrderDetailApiParameter(userId,merId,mainOrderId).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass handler runs first. The detail data then goes to the callback as
                // an unparsed string.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // The callback gets only the exception message, which may be null, and not the
                    // response object.
                    callback.error(e.getMessage());
                }
            }
        });
        // The request is queued and the method returns at once, so the detail arrives later
        // through the listener.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}

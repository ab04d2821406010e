/*
 * Requests one page of the user's orders, filtered by status, and hands the raw reply to an
 * ICommunityCallback. getOrderList reads the paging values, userId and status from the caller's
 * map and adds the saved session key as the authToken header. It posts a body built by
 * GetOrderListApiParameter through LiteHttpManager. The listener relays success or failure.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetOrderListApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderListContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class OrderListModel implements IOrderListContract.IOrderListModel {
    @Override
    public void getOrderList(HashMap<String, String> params, ICommunityCallback callback) {

        // Paging values stay strings and are not parsed here. For example, pager "2" with pageSize
        // "10" is sent as text, so bad numbers are left for the server to reject.
        String pager = params.get("pager");
        String pageSize = params.get("pageSize");
        String userId = params.get("userId");
        // status is forwarded unchanged. A missing key gives null rather than a default filter.
        String status = params.get("status");

        //链接
        String url = ApiContant.URL_HEAD + "/api/prodOrder/getProdOrders";

        StringRequest request = new StringRequest(url);
        String session_key =  SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        // The argument order pager, pageSize, userId, status must match the constructor, because
        // all four are plain strings and a swap would still compile.
        request.setHttpBody(new GetOrderListApiParameter(pager,pageSize,userId,status).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass handler runs, then the page of orders is passed to the callback
                // as raw text.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // The error message may be null.
                    callback.error(e.getMessage());
                }
            }
        });
        // Asynchronous: successive page requests each report back through their own listener, so a
        // caller loading pages quickly must not assume replies arrive in order.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}

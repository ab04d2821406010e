/*
 * Submits a refund request for an order, with a free-text remark, and passes the server's raw
 * reply to an ICommunityCallback. getOrderPayBackRequestList reads mainOrderId, orderId and remark
 * from the caller's map and sets the stored session key as the authToken header. It posts a body
 * built by GetOrderPayBackRequestApiParameter, queues the request on LiteHttpManager, and lets the
 * listener relay the result.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetOrderPayBackRequestApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IOrderPayBackRequestContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class OrderPayBackRequestModel implements IOrderPayBackRequestContract.IOrderPayBackRequestModel {
    @Override
    public void getOrderPayBackRequestList(HashMap<String, String> params, ICommunityCallback callback) {

        // Both order ids come from HashMap.get and may be null if the caller left them out.
        String mainOrderId = params.get("mainOrderId");
        String orderId = params.get("orderId");
        // remark is forwarded exactly as given. It is not trimmed, length-checked or defaulted
        // here, so an empty or missing remark reaches the parameter object as an empty string or
        // as null.
        String remark = params.get("remark");
        //链接
        String url = ApiContant.URL_HEAD + "/api/prodOrder/userPaybackRequest";

        StringRequest request = new StringRequest(url);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        // Argument order matters: three strings go in as mainOrderId, orderId, remark, and
        // swapping them would still compile.
        request.setHttpBody(new GetOrderPayBackRequestApiParameter(mainOrderId,orderId,remark).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass handler runs first. The server's reply to the refund request is
                // then passed on unparsed.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // Only the exception message, possibly null, reaches the callback.
                    callback.error(e.getMessage());
                }
            }
        });
        // Returns before the server answers. The refund request's outcome is known only when the
        // listener fires.
        LiteHttpManager.getInstance().executeAsync(request);

    }
}

/*
 * Asks the server to delete an order and hands the raw reply string to an ICommunityCallback.
 * getDeleteOrderList reads mainOrderId and orderId from the caller's map and sets the stored
 * session key as the authToken header. It builds the POST body with GetDeleteOrderApiParameter and
 * queues the request on LiteHttpManager. The anonymous listener forwards success or failure.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetDeleteOrderApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IDeleteOrderContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class DeleteOrderModel implements IDeleteOrderContract.IDeleteOrderModel {
    @Override
    public void getDeleteOrderList(HashMap<String, String> params, ICommunityCallback callback) {

        // Absent keys come back from HashMap.get as null and are forwarded unchecked.
        String mainOrderId = params.get("mainOrderId");
        String orderId = params.get("orderId");
        //链接
        String url = ApiContant.URL_HEAD + "/api/prodOrder/deleteProdOrder";
        StringRequest request = new StringRequest(url);
        // The empty-string default means the request is still sent when no session key is stored,
        // with that value in the authToken header.
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        request.setHttpBody(new GetDeleteOrderApiParameter(mainOrderId,orderId).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass handler is invoked first, and the raw response text is then
                // passed unparsed to the callback.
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
        // Asynchronous dispatch: the method returns before the deletion is confirmed, and the
        // outcome arrives only through the listener.
        LiteHttpManager.getInstance().executeAsync(request);
    }

}

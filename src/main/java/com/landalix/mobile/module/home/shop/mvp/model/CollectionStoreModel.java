/*
 * Posts a follow request for a store, identified by merId, and reports the raw reply through an
 * ICommunityCallback. getCollectionStoreList reads merId from the caller's map and authenticates
 * with the stored session key in the authToken header. It builds the POST body, then runs the
 * request on the shared LiteHttpManager. The listener forwards success text or the exception
 * message to the callback.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetOrderDetailApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ICollectionStoreContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class CollectionStoreModel implements ICollectionStoreContract.ICollectionStoreModel {
    @Override
    public void getCollectionStoreList(HashMap<String, String> params, ICommunityCallback callback) {

        // merId is the only value taken from the map. A missing key yields null, which is passed
        // straight into the parameter object.
        String merId = params.get("merId");
        //链接
        String url = ApiContant.URL_HEAD + "/api/server/product/followStore";
        StringRequest request = new StringRequest(url);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        // The body comes from the one-argument constructor of GetOrderDetailApiParameter, so merId
        // alone decides its content.
        request.setHttpBody(new GetOrderDetailApiParameter(merId).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass handler runs first. The callback then receives the reply exactly
                // as the server sent it.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // getMessage may be null, so the error handler must accept a null string.
                    callback.error(e.getMessage());
                }
            }
        });
        // Fire-and-forget from the caller's view: the outcome arrives later through the listener,
        // after this method has returned.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}

/*
 * Posts a follow request for a single product and passes the server's raw response text to an
 * ICommunityCallback. getCollectionProductList takes the productId from the caller's map, attaches
 * the stored login session key as the authToken header, builds the body with
 * GetCollectionProductApiParameter, and queues the request on the shared LiteHttpManager. The
 * anonymous listener relays success or failure once the request finishes.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetCollectionProductApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.ICollectionProductContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class CollectionProductModel implements ICollectionProductContract.ICollectionProductModel {
    @Override
    public void getCollectionProductList(HashMap<String, String> params, ICommunityCallback callback) {

        // productId is the only entry read from the map, so any other keys are ignored. If the key
        // is missing, null is forwarded.
        String productId = params.get("productId");
        //链接
        String url = ApiContant.URL_HEAD + "/api/server/product/followProduct";
        StringRequest request = new StringRequest(url);
        String session_key =  SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        request.setHttpBody(new GetCollectionProductApiParameter(productId).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass handler runs before the callback, so its behaviour applies to
                // every reply, even when no callback was given.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // If no callback was supplied, the failure is still passed to the superclass
                    // handler but goes no further.
                    callback.error(e.getMessage());
                }
            }
        });
        // The request is asynchronous and the method returns nothing, so the presenter sees the
        // result only through the callback.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}

/*
 * Removes items from the shopping cart on the server and returns the raw reply through an
 * ICommunityCallback. getDeleteShopCartList takes cartItemIds from the caller's map and adds the
 * saved session key as the authToken header. It builds the POST body with
 * GetDeleteShopCartApiParameter and hands the request to the shared LiteHttpManager. The listener
 * relays the result.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetDeleteShopCartApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IDeleteShopCartContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class DeleteShopCartModel implements IDeleteShopCartContract.IDeleteShopCartModel {
    @Override
    public void getDeleteShopCartList(HashMap<String, String> params, ICommunityCallback callback) {

        // The whole cartItemIds value is taken as one string. This method neither splits nor
        // validates it, so its format is whatever the caller put in the map, and a missing key
        // gives null.
        String cartItemIds = params.get("cartItemIds");
        //链接
        String url = ApiContant.URL_HEAD + "/api/server/cartItem/deleteCartItem";
        StringRequest request = new StringRequest(url);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        request.setMethod(HttpMethods.Post);
        request.addHeader("authToken",session_key);
        // The parameter object serializes the cart item ids into the request body. Nothing else
        // from the map is sent.
        request.setHttpBody(new GetDeleteShopCartApiParameter(cartItemIds).getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {

            @Override
            public void onSuccess(String s, Response<String> response) {
                // The superclass handler runs before the callback on every successful reply.
                super.onSuccess(s, response);
                if (null != callback) {
                    callback.success(s);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                if (null != callback) {
                    // With a null callback, the failure stops at the superclass handler. Otherwise
                    // the possibly-null exception message is passed on.
                    callback.error(e.getMessage());
                }
            }
        });
        // Returns immediately. The cart is only known to be updated once the listener's success
        // branch fires.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}

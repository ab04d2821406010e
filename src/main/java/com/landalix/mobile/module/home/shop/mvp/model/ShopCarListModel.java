/*
 * Loads a page of the user's cart items from the cart item endpoint and returns the raw response
 * string through an ICommunityCallback. getShopCarList reads page, page size and user id from the
 * caller's map, builds the body with GetShopCarListApiParameter, and authenticates with the stored
 * session key in the authToken header. The call is queued asynchronously on the shared
 * LiteHttpManager, and the result comes back through the callback after the request finishes.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetShopCarListApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IShopCarListContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * 购物车列表model
 */
public class ShopCarListModel implements IShopCarListContract.IShopCarListModel {

    @Override
    public void getShopCarList(HashMap<String, String> params, final ICommunityCallback callback) {

        // Keys must be spelled exactly "pager", "pageSize" and "userId"; any other spelling reads
        // as null.
        String pager    = params.get("pager");
        String pageSize = params.get("pageSize");
        String userId   = params.get("userId");

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/cartItem/selectCartItems");
        // An empty string is used when no session key has been saved.
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", authToken);
        postRequest.setHttpBody(new GetShopCarListApiParameter(pager, pageSize, userId).getRequestBody());

        // Success forwards the body unparsed and failure forwards only the exception message, each
        // after the base listener's handling.
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String o, Response<String> response) {
                super.onSuccess(o, response);
                // When the caller passes no callback, the request still goes out and its result is
                // ignored.
                if (callback != null) {
                    callback.success(o);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    callback.error(e.getMessage());
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

}

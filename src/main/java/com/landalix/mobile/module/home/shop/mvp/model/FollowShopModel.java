/*
 * Posts a page request for the followed stores and hands the reply text, unparsed, to the caller's
 * callback. The session key saved in shared preferences goes in the authToken header. The page
 * numbers go in the body that GetShopCarListApiParameter builds. The request runs asynchronously,
 * so getFollowShopList returns before either callback method fires.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetShopCarListApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IFollowShopContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * 关注的店铺: one page of the stores the signed-in user follows (pager, pageSize), the raw reply to the callback.
 */
public class FollowShopModel implements IFollowShopContract.IFollowShopModel {

    @Override
    public void getFollowShopList(HashMap<String, String> params, final ICommunityCallback callback) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/merchantStore/getFollowStoreList");
        // Read on every call, so a newer login is used at once. With no saved session the default
        // is an empty string, and the request still goes out with an empty header.
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", authToken);
        // Only pager and pageSize are read from params; other entries are ignored, and a missing
        // key passes null into the parameter object.
        postRequest.setHttpBody(new GetShopCarListApiParameter(params.get("pager"), params.get("pageSize")).getRequestBody());

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String o, Response<String> response) {
                // super runs first, so MyHttpListener's own handling happens before the reply
                // reaches the callback.
                super.onSuccess(o, response);
                // A null callback is allowed; the reply is then simply dropped.
                if (callback != null) {
                    callback.success(o);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    // Only the exception's message is passed on, and getMessage() may return null.
                    callback.error(e.getMessage());
                }
            }
        });
        // Does not block: the listener methods run later, so the caller gets no result when this
        // returns.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

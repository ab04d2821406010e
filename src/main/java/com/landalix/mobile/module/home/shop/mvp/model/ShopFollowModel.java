/*
 * Fetches a page of the user's followed products from the follow list endpoint and delivers the
 * raw response string to an ICommunityCallback. getShopFollowList reads paging values and the user
 * id from the caller's map, builds the body with GetZhongCaoApiParameter, and sends the stored
 * session key as the authToken header. Execution is asynchronous on the shared LiteHttpManager, so
 * results reach the caller only through the callback.
 */
package com.landalix.mobile.module.home.shop.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.module.home.shop.mvp.parameter.GetZhongCaoApiParameter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IShopFollowContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * 关注列表model
 */
public class ShopFollowModel implements IShopFollowContract.IShopFollowModel {

    @Override
    public void getShopFollowList(HashMap<String, String> params, final ICommunityCallback callback) {
        String pager    = params.get("pager");
        String pageSize = params.get("pageSize");
        // The user is looked up under "userUuid" here, not "userId" as in the cart request, so the
        // caller's map must use this key or null is sent.
        String userUuid = params.get("userUuid");

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/queryProductFollowList");

        // With no stored session key, the header value is an empty string.
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", authToken);
        postRequest.setHttpBody(new GetZhongCaoApiParameter(pager, pageSize, userUuid).getRequestBody());

        // The base MyHttpListener handling runs before each forward to the callback.
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String o, Response<String> response) {
                super.onSuccess(o, response);
                if (callback != null) {
                    callback.success(o);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Only the message text of the exception reaches the caller.
                if (callback != null) {
                    callback.error(e.getMessage());
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

}

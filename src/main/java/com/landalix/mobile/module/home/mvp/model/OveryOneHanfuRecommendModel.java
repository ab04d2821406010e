/*
 * Fetches one page of posts for a tag from a separate tag-post endpoint. It sends a POST request
 * with the stored session key in the authToken header and returns at once. The listener attached
 * to the request later gives the ISelectCallback either the raw reply text or the exception
 * message.
 */
package com.landalix.mobile.module.home.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.mvp.presenter.IOveryOneHanfuRecommendContract;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;
import com.landalix.mobile.module.home.parameter.GetSelectListApiParameter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * The list of one Hanfu tag (唐宋, 魏晋, 原创, 手作, 其他) (tagName, pager, pageSize). The raw reply goes to the callback.
 */
public class OveryOneHanfuRecommendModel implements IOveryOneHanfuRecommendContract.IOveryOneHanfuRecommendModel {

    @Override
    public void getOveryOneHanfuRecommendList(HashMap<String, String> params, final ISelectCallback callback) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getHanfuTagPostList");
        // The key comes from the "common_setting" preferences and is read each time. A login made
        // after the model was built therefore still applies.
        String sLoginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", sLoginUserSessionKey);
        // The map is expected to hold "tagName", "pager" and "pageSize". A missing entry is sent
        // as null, and a null map throws a NullPointerException before any request is made.
        postRequest.setHttpBody(new GetSelectListApiParameter(params.get("tagName"), params.get("pager"), params.get("pageSize")).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // The base MyHttpListener handling comes first, then the callback gets the reply
                // text. A null callback means the reply is dropped.
                super.onSuccess(data, response);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    // The message forwarded here may be null.
                    callback.error(e.getMessage());
                }
            }
        });
        // The request is handed off for asynchronous execution, so getOveryOneHanfuRecommendList
        // returns before any reply arrives.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

/*
 * Loads a topic list by posting the base ApiParameter body with the session key as authToken, then
 * unwraps the JSON envelope before calling back. getTopicList fixes the path and delegates to
 * requestList, which builds, sends and handles the request. The send is asynchronous, so results
 * arrive later through the listener rather than as a return value.
 */
package com.landalix.mobile.module.home.club.mvp.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.presenter.ITopicContract;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * Fetches every topic (the old topic picker). The views read a bare JSON array, so success hands on the
 * reply's data array; a refused reply goes to error with its message.
 */
public class TopicModel implements ITopicContract.ITopicModel {

    @Override
    public void getTopicList(HashMap<String, String> params, final ICommunityCallback callback) {
        requestList("/api/topic/getTopicList", callback);
    }

    /** Posts to the path and hands the reply's data array to the callback (also the activity topics'). */
    static void requestList(String path, final ICommunityCallback callback) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + path);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        // No extra fields are added; the plain ApiParameter body goes out for whichever path is
        // given.
        postRequest.setHttpBody(new ApiParameter().getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // Returning early skips parsing when no one would receive the result.
                if (callback == null) {
                    return;
                }
                JSONObject reply;
                try {
                    reply = JSON.parseObject(data);
                } catch (Exception e) {
                    callback.error(e.getMessage());
                    return;
                }
                // A reply is accepted only when code reads as the string "1", and getString turns
                // a numeric 1 into "1" too. For example, {"code":1,"data":[{...}]} calls success
                // with "[{...}]", while {"code":0,"msg":"busy"} calls error with "busy".
                if (reply != null && "1".equals(reply.getString("code"))) {
                    callback.success(reply.getString("data"));
                } else {
                    // A null parse result has no msg to read, so an empty message is reported
                    // instead.
                    callback.error(reply == null ? "" : reply.getString("msg"));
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

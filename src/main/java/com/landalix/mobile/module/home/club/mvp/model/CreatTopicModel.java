/*
 * Posts a request to create a topic and reports back through an ICommunityCallback. The single
 * method builds a POST carrying the stored session key, puts the name from params into the body
 * via GetCommunityHomePageApiParameter, and queues it. The listener runs the base MyHttpListener
 * handling first and then forwards either the reply text or the error message.
 */
package com.landalix.mobile.module.home.club.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.GetCommunityHomePageApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.ICreatTopicContract;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

/**
 * Creates a topic of that name; success gets the whole reply.
 */
public class CreatTopicModel implements ICreatTopicContract.ICreatTopicModel {

    @Override
    public void getCreatTopicList(HashMap<String, String> params, final ICommunityCallback callback) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/topic/createTopic");
        postRequest.setMethod(HttpMethods.Post);
        // The session key is looked up inline here rather than kept in a field, so each request
        // carries whatever key is stored at call time.
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        // Only the "name" entry of params is read, so any other entries are ignored, and a missing
        // one is passed on as null.
        postRequest.setHttpBody(new GetCommunityHomePageApiParameter(params.get("name")).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    // Throwable.getMessage can return null, so the callback may receive null
                    // instead of text.
                    callback.error(e.getMessage());
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

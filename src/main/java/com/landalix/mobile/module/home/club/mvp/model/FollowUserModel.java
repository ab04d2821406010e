/*
 * Requests a page of followed users as an asynchronous POST carrying the stored session key, and
 * delivers the reply through an ICommunityCallback. The method reads pager and pageSize from
 * params and builds the body with GetFollowClubPostApiParameter. It attaches a listener that runs
 * the base MyHttpListener step before forwarding success data or the failure message.
 */
package com.landalix.mobile.module.home.club.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.GetFollowClubPostApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.IFollowUserContract;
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
 * The users the signed-in user follows, each with followType 2 when they follow back (pager,
 * pageSize). The raw reply goes to the callback.
 */
public class FollowUserModel implements IFollowUserContract.IFollowUserModel {

    /**
     * Nothing comes back from the call itself. Results arrive only through callback, and a null
     * callback means they are dropped.
     */
    @Override
    public void getFollowUserList(HashMap<String, String> params, final ICommunityCallback callback) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/getFollowUserList");
        String sLoginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", sLoginUserSessionKey);
        // For example, params {pager=1, pageSize=10} gives GetFollowClubPostApiParameter("1",
        // "10"), and a map without pageSize gives ("1", null).
        postRequest.setHttpBody(new GetFollowClubPostApiParameter(params.get("pager"), params.get("pageSize")).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                if (callback != null) {
                    // The raw text is forwarded, so any reading of the user list happens in the
                    // caller.
                    callback.success(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    // The caller gets only the message text, which may be null.
                    callback.error(e.getMessage());
                }
            }
        });
        // Submitting to LiteHttpManager is the last step, after the listener is set, so the
        // listener is attached before the request can complete.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

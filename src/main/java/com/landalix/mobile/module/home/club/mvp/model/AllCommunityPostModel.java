/*
 * Requests one page of posts from all clubs by HTTP POST and passes the reply string on untouched.
 * The session key from shared preferences goes into the authToken header, and params supplies
 * pager and pageSize for the body. executeAsync returns before the reply arrives, so success or
 * error reaches the callback later.
 */
package com.landalix.mobile.module.home.club.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.GetCommunityListApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.IAllCommunityPostContract;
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
 * Posts pager and pageSize for one page of the posts of every club.
 */
public class AllCommunityPostModel implements IAllCommunityPostContract.IAllCommunityPostModel {

    @Override
    public void getAllCommunityPostList(HashMap<String, String> params, final ICommunityCallback callback) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/getAllClubPostList");
        postRequest.setMethod(HttpMethods.Post);
        // The key is looked up on each call rather than cached, so the header always follows the
        // current sign-in.
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new GetCommunityListApiParameter(params.get("pager"), params.get("pageSize")).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // The base listener's handling runs first, and then the data is passed on.
                super.onSuccess(data, response);
                // Unlike the sibling models, there is no null check here, so the callback must not
                // be null.
                callback.success(data);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                callback.error(e.getMessage());
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

/*
 * Sends a club member status change to the server and reports the result through a callback.
 * getUpdateClubMenberStatusList takes userUuid, clubName and status out of the params map and
 * packs them into the request body. It adds the stored session key as the authToken header and
 * queues a POST on the shared LiteHttpManager. The method returns at once. The listener later
 * passes the response text, or the failure message, to the callback.
 */
package com.landalix.mobile.module.home.club.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.RequestUpdateClubMenberStatusApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.IUpdateClubMenberStatusContract;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class UpdateClubMenberStatusModel implements IUpdateClubMenberStatusContract.IUpdateClubMenberStatusModel{

    @Override
    public void getUpdateClubMenberStatusList(HashMap<String, String> params, final ICommunityCallback callback) {
        // HashMap.get returns null for a key the caller left out, and that null goes straight into
        // the parameter object; nothing here checks for it.
        String userUuid = params.get("userUuid");
        String clubName = params.get("clubName");
        String status = params.get("status");

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/updateClubMenberStatus");
        // The key is read on every call, so a later login is picked up without a new model; with
        // nothing stored, the header value is the empty default.
        String sLoginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", sLoginUserSessionKey);//将公共的header参数放入到每个请求中

        postRequest.setHttpBody(new RequestUpdateClubMenberStatusApiParameter(userUuid, clubName, status).getRequestBody());
        // The listener is attached before executeAsync so the reply has a listener to reach. Each
        // branch runs the base handler first, then the callback.
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext)
        {
            @Override
            public void onSuccess(String data, Response<String> response)
            {
                super.onSuccess(data, response);
                if (callback != null) {
                    callback.success(data);
                }
            }


            @Override
            public void onFailure(HttpException e, Response<String> response)
            {
                super.onFailure(e, response);
                if (callback != null) {
                    callback.error(e.getMessage());
                }
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

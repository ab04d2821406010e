/*
 * Posts a new club name for the club given by uuid and passes the outcome to a callback.
 * getUpdateClubNameList reads uuid and name from params, wraps them in a
 * RequestUpdateClubNameApiParameter body and adds the saved session key as the authToken header.
 * It then queues the POST asynchronously. Success hands the raw response string to
 * ICommunityCallback.success, and failure hands the exception message to error.
 */
package com.landalix.mobile.module.home.club.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.RequestUpdateClubNameApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.IUpdateClubNameContract;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class UpdateClubNameModel implements IUpdateClubNameContract.IUpdateClubNameModel{

    @Override
    public void getUpdateClubNameList(HashMap<String, String> params, final ICommunityCallback callback) {
        String uuid = params.get("uuid");
        String name = params.get("name");

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/updateClubName");
        // If no session key has been saved, this is the empty default, and that value is still
        // sent as authToken.
        String sLoginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", sLoginUserSessionKey);//将公共的header参数放入到每个请求中

        postRequest.setHttpBody(new RequestUpdateClubNameApiParameter(uuid, name).getRequestBody());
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
                // The callback may be null, so the caller can fire the rename and ignore the
                // result; the base onFailure still runs either way.
                if (callback != null) {
                    callback.error(e.getMessage());
                }
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

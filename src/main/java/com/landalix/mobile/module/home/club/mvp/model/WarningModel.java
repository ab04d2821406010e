/*
 * Sends a warning about the user given by toUserUuid to the server and passes the result to a
 * callback. getWarningList builds an authenticated POST to the warning endpoint. The body comes
 * from GetMessageApiParameter, and the request is queued asynchronously. On success the raw
 * response string reaches the callback; on failure, the exception message does.
 */
package com.landalix.mobile.module.home.club.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.GetMessageApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.IWarningContract;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.HashMap;

public class WarningModel implements IWarningContract.IWarningModel {

    @Override
    public void getWarningList(HashMap<String, String> params, final ICommunityCallback callback) {
        // Only toUserUuid is read from params. A missing key yields null, which is passed on
        // unchecked.
        String toUserUuid = params.get("toUserUuid");

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/warningUser");
        String sLoginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", sLoginUserSessionKey);//将公共的header参数放入到每个请求中

        // GetMessageApiParameter always sends its built-in userUuid next to toUserUuid, so the
        // sender field here is the same on every call.
        postRequest.setHttpBody(new GetMessageApiParameter(toUserUuid).getRequestBody());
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
                    // The callback receives just e.getMessage(). The HTTP response object is not
                    // passed on.
                    callback.error(e.getMessage());
                }
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

package com.landalix.mobile.module.home.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.mvp.presenter.IAcPostContract;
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
 * A convention post tab (最新 = every convention tag; 扩列, 组团, 约拍, 妆娘) (tagName, pager, pageSize). The raw reply goes to the callback.
 */
public class AcPostModel implements IAcPostContract.IAcPostModel {

    @Override
    public void getAcPostList(HashMap<String, String> params, final ISelectCallback callback) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getConventionPostList");
        String sLoginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", sLoginUserSessionKey);
        postRequest.setHttpBody(new GetSelectListApiParameter(params.get("tagName"), params.get("pager"), params.get("pageSize")).getRequestBody());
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
                    callback.error(e.getMessage());
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

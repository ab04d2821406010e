/*
 * Submits a feedback message by posting contentText, messageType and mobile from the caller's map
 * to the feedback endpoint. It then hands the raw reply or the failure message to the callback.
 * The method returns as soon as the request is queued.
 */
package com.landalix.mobile.module.home.club.mvp.model;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.mvp.parameter.SubmitFeedbackParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.ISubmitFeedbackContract;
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
 * Sends a complaint or suggestion to support (contentText, messageType, mobile). The raw reply
 * goes to the callback.
 */
public class SubmitFeedbackModel implements ISubmitFeedbackContract.ISubmitFeedbackModel {

    @Override
    public void getSubmitFeedbackList(HashMap<String, String> params, final ICommunityCallback callback) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/feedback/addFeedback");
        // The key is read at call time, so feedback is sent under whichever session is stored when
        // it is submitted.
        String sLoginUserSessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", sLoginUserSessionKey);
        // Values go to SubmitFeedbackParameter in the order contentText, messageType, mobile. For
        // example, {"contentText":"t","messageType":"1","mobile":"m"} becomes ("t", "1", "m").
        // Absent keys pass null, and a null map throws NullPointerException before sending.
        postRequest.setHttpBody(new SubmitFeedbackParameter(params.get("contentText"), params.get("messageType"), params.get("mobile")).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // The base listener runs before the callback is told of success.
                super.onSuccess(data, response);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (callback != null) {
                    // Only e.getMessage() is passed on, so the caller cannot see the response on
                    // failure.
                    callback.error(e.getMessage());
                }
            }
        });
        // Queued asynchronously after the body and listener are set; the outcome comes only
        // through the callback.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

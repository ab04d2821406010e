/*
 * Checks the two passwords locally, then posts them to the server with the stored session token.
 * The listener shows whatever message the server returns and closes the screen only on code "1".
 * The view is held until detachView, which the activity calls in onDestroy, and the reply checks
 * for it before finishing.
 */
package com.landalix.mobile.module.settings.reset_password;

import android.app.Activity;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * Changes the password (/api/user/updatePassword, the server checks the old one); the screen
 * closes once it is changed.
 */
public class ResetPasswordPresenter implements ResetPasswordContract.Presenter {

    /**
     * Lengths below this are refused before any request is made: "12345" (5) shows the too-short
     * toast, while "123456" (6) passes.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private ResetPasswordContract.View mView;

    @Inject
    public ResetPasswordPresenter(ResetPasswordContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Once the view is null, a pending reply sees that the activity is gone and does not try
        // to finish it.
        mView = null;
    }

    @Override
    public void changePassword(final String oldPassword, final String newPassword) {
        if (Utils.isStringEmpty(oldPassword)) {
            CommonToast.getInstance("请输入原密码").show();
            return;
        }
        // A null new password is also refused as too short, so length() is never called on null.
        if (newPassword == null || newPassword.length() < MIN_PASSWORD_LENGTH) {
            CommonToast.getInstance(App.mContext.getString(R.string.string_login_password_short)).show();
            return;
        }
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/updatePassword");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap apiParamMap = new ApiParamMap();
                apiParamMap.put("oldPassword", new ApiParamMap.ParamData(oldPassword));
                apiParamMap.put("newPassword", new ApiParamMap.ParamData(newPassword));
                return apiParamMap;
            }
        }.getRequestBody());
        // The session key is read from the common_setting store, and with no stored login the
        // header is sent empty.
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                CommonToast.getInstance(responseData.mMsg).show();
                // Any other code leaves the screen open, with the server's message already shown,
                // so the user can correct the old password and try again.
                if (Utils.isStringEquals(responseData.mCode, "1") && mView != null) {
                    ((Activity) mView.getDefaultContext()).finish();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

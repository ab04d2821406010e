/*
 * Drives the phone-binding flow. sendCode checks the number, asks LoginPresenter to send an SMS
 * code, and starts a 60-second countdown from its callback. changePhone checks the number and
 * code, posts them with the session token, and on code "1" stores the new mobile in the saved user
 * info before telling the view. The countdown timer is the only state beyond the view, and
 * detachView cancels it so that no ticks reach a cleared view. A reply that arrives after detach
 * still updates the stored user info but skips the view.
 */
package com.landalix.mobile.module.settings.bind_phone;

import android.os.CountDownTimer;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.login.LoginPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.ChangePhoneApiParameter;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * Sends an SMS code to the new phone (type "1", binding a phone) with a 60 s countdown, then binds
 * the phone to the signed-in user (/api/user/bindingMobile checks the code).
 */
public class BindPhonePresenter implements BindPhoneContract.Presenter {

    /**
     * Sent both when requesting the code and when binding the phone.
     */
    private static final String SMS_TYPE_BIND_PHONE = "1";

    private static final int COUNT_DOWN_SECONDS = 60;

    private BindPhoneContract.View mView;

    private CountDownTimer mCountDownTimer;

    @Inject
    public BindPhonePresenter(BindPhoneContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mView = null;
    }

    @Override
    public void sendCode(String phone) {
        // An invalid number stops here, before any request.
        if (!LoginPresenter.checkPhone(phone)) {
            return;
        }
        // App.mContext is passed instead of the view, so sending does not depend on this screen.
        // The callback still checks mView before starting a timer.
        LoginPresenter.sendSmsCode(App.mContext, phone, SMS_TYPE_BIND_PHONE, () -> {
            if (mView == null) {
                return;
            }
            // A new request restarts the countdown instead of leaving two timers that would both
            // update the button.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up to whole seconds, since ticks come slightly after each boundary.
                    // For example, 59998 ms left gives (59998 + 999) / 1000 = 60, so the first
                    // tick shows 60 and not 59.
                    mView.getResetSendCode(false, (int) ((millisUntilFinished + 999) / 1000));
                }

                @Override
                public void onFinish() {
                    // Re-enables the send button once the 60 seconds are over.
                    mView.getResetSendCode(true, 0);
                }
            }.start();
        });
    }

    @Override
    public void changePhone(final String phone, String code) {
        if (!LoginPresenter.checkPhone(phone)) {
            return;
        }
        // An empty code is caught here with a toast, before any request is sent.
        if (Utils.isStringEmpty(code)) {
            LoginPresenter.showToast(R.string.string_login_code_empty);
            return;
        }
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/bindingMobile");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ChangePhoneApiParameter(phone, code, SMS_TYPE_BIND_PHONE).getRequestBody());
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                // Updates the in-memory user info and saves it, so other screens read the new
                // number. This runs even when the view has already been detached.
                UserInfoData.getInstance().getUserInfoItem().mobile = phone;
                UserInfoData.getInstance().save();
                if (mView != null) {
                    mView.showSuccessMsg();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

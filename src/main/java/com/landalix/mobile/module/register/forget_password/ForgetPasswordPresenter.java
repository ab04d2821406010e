/*
 * Drives the password-reset screen by checking the form, asking for an SMS code and posting the
 * new password, with all button text driven from here. sendCode validates the phone and asks
 * LoginPresenter to send a reset-type SMS. The Runnable it hands over starts a 60-second countdown
 * that rewrites the verify button through setVerifyTextState. forgetPassword checks the phone,
 * code and password, in that order, before the POST. The countdown timer is the only state this
 * class holds; detachView cancels it.
 */
package com.landalix.mobile.module.register.forget_password;

import android.os.CountDownTimer;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.module.login.LoginPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.ForgetPasswordApiParameter;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * 描述：忘记密码界面逻辑（验证码重置密码）
 */
public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {

    /**
     * Countdown length in seconds; the timer runs for 60 * 1000L = 60000 ms and ticks every 1000
     * ms.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    private static final int MIN_PASSWORD_LENGTH = 6;

    private final ForgetPasswordContract.View mView;

    /**
     * At most one timer is kept: startCount replaces it and detachView cancels it. It stays null
     * until the first code request.
     */
    private CountDownTimer mCountDownTimer;

    //Dagger2 自动化注入实例
    @Inject
    public ForgetPasswordPresenter(ForgetPasswordContract.View view) {
        mView = view;
    }

    /**
     * Cancels a running countdown so no later tick updates a view that has gone; does nothing if
     * no code was ever requested.
     */
    @Override
    public void detachView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void sendCode(String account) {
        if (!LoginPresenter.checkPhone(account)) {
            return;
        }
        // The countdown starts only when sendSmsCode runs the Runnable, not as soon as the button
        // is pressed.
        LoginPresenter.sendSmsCode(mView.getDefaultContext(), account, LoginPresenter.SMS_TYPE_FORGET_PASSWORD, new Runnable() {
            @Override
            public void run() {
                startCount();
            }
        });
    }

    private void startCount() {
        // A repeated request cancels the old timer first; otherwise two timers would take turns
        // writing the button text.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the time left up to whole seconds, so the button never shows 0 while time
                // remains: 59400 ms gives (59400 + 999) / 1000 = 60, and 1 ms gives 1. Passing
                // false keeps the button disabled while counting.
                mView.setVerifyTextState(App.mContext.getString(R.string.string_login_count_down,
                        (int) ((millisUntilFinished + 999) / 1000)), false);
            }

            @Override
            public void onFinish() {
                // When the time is up, the send-code label returns and the button is enabled
                // again.
                mView.setVerifyTextState(App.mContext.getString(R.string.string_login_send_code), true);
            }
        }.start();
    }

    @Override
    public void forgetPassword(String account, String verify, String password) {
        if (!LoginPresenter.checkPhone(account)) {
            return;
        }
        if (Utils.isStringEmpty(verify)) {
            LoginPresenter.showToast(R.string.string_login_code_empty);
            return;
        }
        // A null password counts as too short, as does any length under 6, such as "12345".
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            LoginPresenter.showToast(R.string.string_login_password_short);
            return;
        }

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/forgetPassword");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ForgetPasswordApiParameter(account, verify, password).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // The server's message is toasted whatever the result; the screen closes only when
                // the response code is "1".
                super.onSuccess(s, response);

                ResponseData responseData = new ResponseData(s);
                CommonToast.getInstance(responseData.mMsg).show();
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    mView.closeCurrentActivity();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

/*
 * Validates the sign-up form and posts it. On success it stores the login and tells the screen to
 * move on. sendCode validates the phone and asks LoginPresenter for a register-type SMS, calling
 * back the view's startCount. register checks the phone, code and password, shows a loading dialog
 * and POSTs. Both listener callbacks dismiss the dialog.
 */
package com.landalix.mobile.module.register.register;

import com.landalix.mobile.R;
import com.landalix.mobile.module.login.LoginPresenter;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.RegisterApiParameter;
import com.landalix.mobile.net.response.LoginResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * 描述：注册界面逻辑
 */
public class RegisterPresenter implements RegisterContract.Presenter {

    /**
     * Minimum password length, package-visible; passwords shorter than 6 characters are rejected
     * before any request.
     */
    static final int MIN_PASSWORD_LENGTH = 6;

    private final RegisterContract.View mView;

    //Dagger2 自动化注入实例
    @Inject
    public RegisterPresenter(RegisterContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void sendCode(String phone) {
        if (!LoginPresenter.checkPhone(phone)) {
            return;
        }
        // The view's countdown starts only when sendSmsCode runs this Runnable.
        LoginPresenter.sendSmsCode(mView.getDefaultContext(), phone, LoginPresenter.SMS_TYPE_REGISTER, new Runnable() {
            @Override
            public void run() {
                mView.startCount();
            }
        });
    }

    @Override
    public void register(final String phone, String code, String password) {
        if (!LoginPresenter.checkPhone(phone)) {
            return;
        }
        if (Utils.isStringEmpty(code)) {
            LoginPresenter.showToast(R.string.string_login_code_empty);
            return;
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            LoginPresenter.showToast(R.string.string_login_password_short);
            return;
        }
        // The dialog is shown only after validation passes, so a rejected form never leaves a
        // dialog open.
        mView.showLoadingDialog();

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/register");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new RegisterApiParameter(phone, code, password).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Dismissed in onSuccess and in onFailure, so the dialog closes whichever way the
                // request ends.
                mView.dismissLoadingDialog();

                LoginResponse loginResponse = new LoginResponse(s);
                // A code of "1" alone is not enough: user info must also be present before the
                // login is saved under this phone. Otherwise only the server message is shown.
                if (Utils.isStringEquals(loginResponse.mCode, "1") && loginResponse.userInfoItem != null) {
                    LoginPresenter.saveLogin(loginResponse, phone);
                    CommonToast.getInstance(loginResponse.mMsg).show();
                    mView.registerSuccess();
                } else {
                    CommonToast.getInstance(loginResponse.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On failure only the dialog is closed here; the parent listener handles anything
                // else.
                mView.dismissLoadingDialog();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

/*
 * Binds a phone number to the signed-in account. The send-code and bind taps check the typed
 * number with LoginPresenter before handing it to the injected presenter. The presenter then
 * drives the send-code countdown through getResetSendCode and, after a bind, calls jumpToMain and
 * showSuccessMsg. The presenter is built by the Dagger component in onCreate and is detached in
 * onDestroy, so late callbacks stop reaching this screen.
 */
package com.landalix.mobile.module.bind_phone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.login.LoginPresenter;
import com.landalix.mobile.net.response.LoginResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;

import javax.inject.Inject;

/**
 * 描述：登录后绑定手机号界面
 */
public class LoginBindActivity extends MyBaseActivity implements LoginBindPhoneContract.View, View.OnClickListener {

    @Inject
    LoginBindPhonePresenter mPresenter;

    private EditText mPhoneEdit;
    private EditText mCodeEdit;
    private TextView mSendCodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind);

        // Injection must run before any tap can reach mPresenter; the module hands this activity
        // to the presenter as its view.
        DaggerLoginPhonePresenterComponent.builder().loginPhonePresenterModule(new LoginPhonePresenterModule(this)).build().inject(this);

        mPhoneEdit = findViewById(R.id.m_login_bind_phone_edit);
        mCodeEdit = findViewById(R.id.m_login_bind_code_edit);
        mSendCodeText = findViewById(R.id.m_login_bind_send_code);
        mSendCodeText.setOnClickListener(this);
        findViewById(R.id.m_login_bind_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }

    @Override
    public void onViewClicked(View view) {
        // The phone is read and trimmed for both buttons, while a code is needed only for binding.
        String phone = mPhoneEdit.getText().toString().trim();
        if (view.getId() == R.id.m_login_bind_send_code) {
            if (LoginPresenter.checkPhone(phone)) {
                mPresenter.sendCode(phone);
            }
        } else if (view.getId() == R.id.m_login_bind_button) {
            String code = mCodeEdit.getText().toString().trim();
            // The bind tap checks the number before the code, so a bad number stops it even when
            // the code is also empty.
            if (!LoginPresenter.checkPhone(phone)) {
                return;
            }
            if (Utils.isStringEmpty(code)) {
                LoginPresenter.showToast(R.string.string_login_code_empty);
                return;
            }
            mPresenter.changePhone1(phone, code);
        }
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    public void getResetSendCode(boolean resetSendCode, int timerOnce) {
        // a tick can still arrive while the screen finishes, before detachView stops the timer
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // resetSendCode true re-enables the link with its normal text. Otherwise the link stays
        // disabled and shows the seconds left; for example, timerOnce 42 formats
        // string_login_count_down with 42.
        if (resetSendCode) {
            mSendCodeText.setEnabled(true);
            mSendCodeText.setText(R.string.string_login_send_code);
        } else {
            mSendCodeText.setEnabled(false);
            mSendCodeText.setText(getString(R.string.string_login_count_down, timerOnce));
        }
    }

    @Override
    public void jumpToMain(LoginResponse loginResponse) {
        // An empty session key in the response falls back to the one already stored under
        // "common_setting", so binding keeps the current session.
        String sessionKey = Utils.isStringEmpty(loginResponse.sessionKey)
                ? SharedPreferencesManager.getString("common_setting", "login_user_session_key", "")
                : loginResponse.sessionKey;
        // Without user info the login state is left as it is, but the jump to the main screen
        // still happens.
        if (loginResponse.userInfoItem != null) {
            LoginStateManager.login(sessionKey, loginResponse.userInfoItem);
        }
        LoginPresenter.jumpToMain(this);
    }

    @Override
    public void showSuccessMsg() {
        CommonToast.getInstance(getString(R.string.string_bind_phone_success)).show();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from calling back into this
        // finished activity.
        mPresenter.detachView();
        super.onDestroy();
    }
}

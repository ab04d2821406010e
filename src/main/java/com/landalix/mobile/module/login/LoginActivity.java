/*
 * Sign-in screen by phone number and SMS code, or by QQ, WeChat or Weibo. onCreate injects the
 * presenter, finds the views, ticks the agreement box when the device is recorded as having signed
 * in before, and sends every clickable view through onViewClicked. The code login and the three
 * social logins run only with the agreement ticked; sending a code does not need it. The view
 * method startCount locks the send-code text through a 60-second countdown, and dismissDialog
 * closes the loading dialog.
 */
package com.landalix.mobile.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.register.agreement.AgreementActivity;
import com.landalix.mobile.module.register.forget_password.ForgetPasswordActivity;
import com.landalix.mobile.module.register.register.RegisterActivity;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

/**
 * 描述：登录界面（手机号+验证码，QQ/微信/微博）
 */
public class LoginActivity extends MyBaseActivity implements LoginContract.View, View.OnClickListener {

    /**
     * Flag in the "common_setting" preferences; written only by saveRegistered and read in
     * onCreate.
     */
    private static final String REGISTERED_KEY = "login_has_registered";

    private static final int COUNT_DOWN_SECONDS = 60;

    @Inject
    LoginPresenter mLoginPresenter;

    private EditText mPhoneEdit;
    private EditText mCodeEdit;
    private TextView mSendCodeText;
    private CheckBox mAgreementCheck;
    private CountDownTimer mCountDownTimer;

    /**
     * Marks that this device has signed in before; the agreement is then taken as read.
     */
    public static void saveRegistered() {
        SharedPreferencesManager.putBoolean("common_setting", REGISTERED_KEY, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        DaggerLoginPresenterComponent.builder().loginPresenterModule(new LoginPresenterModule(this)).build().inject(this);

        mPhoneEdit = findViewById(R.id.m_login_phone_edit);
        mCodeEdit = findViewById(R.id.m_login_code_edit);
        mSendCodeText = findViewById(R.id.m_login_send_code);
        mAgreementCheck = findViewById(R.id.m_login_agreement_check);
        // Defaults to unticked when the flag was never saved.
        mAgreementCheck.setChecked(SharedPreferencesManager.getBoolean("common_setting", REGISTERED_KEY, false));

        // All eight views share this activity as listener; onClick hands each tap to
        // onViewClicked, which dispatches by id.
        int[] clickIds = {R.id.m_login_send_code, R.id.m_login_button, R.id.m_login_agreement_text,
                R.id.m_login_register, R.id.m_login_forget_password, R.id.m_login_qq,
                R.id.m_login_wechat, R.id.m_login_weibo};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_login_send_code) {
            // Sends the trimmed phone text without checking the agreement box.
            mLoginPresenter.sendCode(getPhone());
        } else if (id == R.id.m_login_button) {
            if (checkAgreement()) {
                // Both the phone and the code are trimmed before they go to the presenter.
                mLoginPresenter.requestLogin(getPhone(), mCodeEdit.getText().toString().trim());
            }
        } else if (id == R.id.m_login_agreement_text) {
            startActivity(new Intent(this, AgreementActivity.class));
        } else if (id == R.id.m_login_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.m_login_forget_password) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (id == R.id.m_login_qq) {
            if (checkAgreement()) {
                mLoginPresenter.requestQQLogin();
            }
        } else if (id == R.id.m_login_wechat) {
            if (checkAgreement()) {
                mLoginPresenter.requestWeiChatLogin();
            }
        } else if (id == R.id.m_login_weibo) {
            if (checkAgreement()) {
                mLoginPresenter.requestWeiBoLogin();
            }
        }
    }

    private String getPhone() {
        return mPhoneEdit.getText().toString().trim();
    }

    private boolean checkAgreement() {
        if (!mAgreementCheck.isChecked()) {
            // Shows the refusal as a toast; the caller then skips the request.
            LoginPresenter.showToast(R.string.string_login_agreement_unchecked);
            return false;
        }
        return true;
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    public void dismissDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void startCount() {
        // Cancels a running countdown, so a second call restarts it instead of running two timers
        // on the same text.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mSendCodeText.setEnabled(false);
        // Ticks once a second for 60 seconds; the text stays disabled until onFinish.
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left shows 60, and 58,990 ms shows 59.
                mSendCodeText.setText(getString(R.string.string_login_count_down, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                mSendCodeText.setEnabled(true);
                mSendCodeText.setText(R.string.string_login_send_code);
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to UMShareAPI, which handles the replies from the social sign-in
        // apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the text of a destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mLoginPresenter.detachView();
        super.onDestroy();
    }
}

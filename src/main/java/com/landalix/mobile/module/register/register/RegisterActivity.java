/*
 * Sign-up screen that collects the phone, SMS code and password and sends them to
 * RegisterPresenter. Clicks go through onViewClicked. The presenter calls back startCount once a
 * code is sent, which runs a 60-second countdown on the send button. It calls registerSuccess on
 * success, which moves on to city selection. This activity owns the countdown timer and cancels it
 * in onDestroy, along with detaching the presenter.
 */
package com.landalix.mobile.module.register.register;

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
import com.landalix.mobile.module.login.LoginPresenter;
import com.landalix.mobile.module.register.agreement.AgreementActivity;
import com.landalix.mobile.module.register.select_location.SelectLocationActivity;

import javax.inject.Inject;

/**
 * 描述：注册界面；注册成功后选择所在城市和小区
 */
public class RegisterActivity extends MyBaseActivity implements RegisterContract.View, View.OnClickListener {

    /**
     * The countdown lasts 60 seconds, in one-second ticks.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    @Inject
    RegisterPresenter mPresenter;

    private EditText mPhoneEdit;
    private EditText mCodeEdit;
    private EditText mPasswordEdit;
    private TextView mSendCodeText;
    private CheckBox mAgreementCheck;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // The presenter must be injected before any click can reach it. The module wraps this
        // activity as the contract View.
        DaggerRegisterPresenterComponent.builder().registerPresenterModule(new RegisterPresenterModule(this)).build().inject(this);

        mPhoneEdit = findViewById(R.id.m_register_phone_edit);
        mCodeEdit = findViewById(R.id.m_register_code_edit);
        mPasswordEdit = findViewById(R.id.m_register_password_edit);
        mSendCodeText = findViewById(R.id.m_register_send_code);
        mAgreementCheck = findViewById(R.id.m_register_agreement_check);
        mSendCodeText.setOnClickListener(this);
        findViewById(R.id.m_register_button).setOnClickListener(this);
        findViewById(R.id.m_register_agreement_text).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        // The phone number is read and trimmed once for every click, though only the send-code and
        // register branches use it.
        String phone = mPhoneEdit.getText().toString().trim();
        if (id == R.id.m_register_send_code) {
            mPresenter.sendCode(phone);
        } else if (id == R.id.m_register_button) {
            // An unticked agreement stops registration here with a toast, before the presenter
            // validates anything.
            if (!mAgreementCheck.isChecked()) {
                LoginPresenter.showToast(R.string.string_login_agreement_unchecked);
                return;
            }
            // The phone and code are trimmed, but the password is passed exactly as typed, so
            // spaces in it count.
            mPresenter.register(phone, mCodeEdit.getText().toString().trim(), mPasswordEdit.getText().toString());
        } else if (id == R.id.m_register_agreement_text) {
            startActivity(new Intent(this, AgreementActivity.class));
        }
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    public void startCount() {
        // Cancelling the previous timer keeps two countdowns from racing on the same label. The
        // button stays disabled until onFinish.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mSendCodeText.setEnabled(false);
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds rounded up: 30500 ms left gives (30500 + 999) / 1000 = 31.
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
    public void registerSuccess() {
        // finish() removes this screen, so going back from city selection does not return to the
        // sign-up form.
        startActivity(new Intent(this, SelectLocationActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not touch this activity's views after it is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mPresenter.detachView();
        super.onDestroy();
    }
}

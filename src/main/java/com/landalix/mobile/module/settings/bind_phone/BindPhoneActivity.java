/*
 * Form for binding a new phone number to the account. Both buttons pass trimmed field text to the
 * injected presenter: one asks for an SMS code, and the other submits the number and the code. The
 * presenter drives the send button through getResetSendCode while its countdown runs. It calls
 * showSuccessMsg once the server accepts, and that method toasts and closes the screen. onDestroy
 * detaches the presenter, which also stops the countdown.
 */
package com.landalix.mobile.module.settings.bind_phone;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonToast;

import javax.inject.Inject;

/**
 * 更换手机号: the new phone, an SMS code sent to it, and confirm.
 */
public class BindPhoneActivity extends MyBaseActivity implements BindPhoneContract.View {

    @Inject
    BindPhonePresenter mPresenter;

    private EditText mPhoneView;
    private EditText mCodeView;
    private TextView mSendCodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        DaggerBindPhonePresenterComponent.builder()
                .bindPhonePresenterModule(new BindPhonePresenterModule(this)).build().inject(this);
        mPhoneView = findViewById(R.id.m_bind_phone_phone_view);
        mCodeView = findViewById(R.id.m_bind_phone_code_view);
        mSendCodeText = findViewById(R.id.m_bind_phone_send_code_text);
        findViewById(R.id.m_bind_phone_back_image).setOnClickListener(v -> finish());
        // The phone is read when the button is tapped, and checking it is left to the presenter.
        mSendCodeText.setOnClickListener(v -> mPresenter.sendCode(mPhoneView.getText().toString().trim()));
        findViewById(R.id.m_bind_phone_confirm_text).setOnClickListener(v -> mPresenter.changePhone(
                mPhoneView.getText().toString().trim(), mCodeView.getText().toString().trim()));
    }

    @Override
    public void getResetSendCode(boolean isAvailable, int second) {
        // The button is disabled while counting down, so no second code can be requested. For
        // example, (false, 42) shows the countdown string formatted with 42, and (true, 0)
        // restores the send label.
        mSendCodeText.setEnabled(isAvailable);
        mSendCodeText.setText(isAvailable ? getString(R.string.string_login_send_code)
                : getString(R.string.string_login_count_down, second));
    }

    @Override
    public void showSuccessMsg() {
        CommonToast.getInstance("手机号修改成功").show();
        finish();
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}

/*
 * Password-reset screen whose presenter Dagger builds with this activity as its view. The two
 * bound buttons pass input to the presenter: send-code passes the trimmed account to sendCode.
 * Confirm passes the trimmed account and code plus the new password to forgetPassword. The
 * presenter calls back through setVerifyTextState to set the send-code button's label and enabled
 * state, and through closeCurrentActivity to close the screen. The activity itself checks no
 * input.
 */
package com.landalix.mobile.module.register.forget_password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.NoEmojiEditText;

import javax.inject.Inject;

/**
 * 描述：忘记密码界面
 */
public class ForgetPasswordActivity extends MyBaseActivity implements ForgetPasswordContract.View {

    @Inject
    ForgetPasswordPresenter mPresenter;

    @BindView(R.id.m_forget_password_account_view)
    EditText mForgetPasswordAccountView;
    @BindView(R.id.m_forget_password_verify_view)
    EditText mForgetPasswordVerifyView;
    @BindView(R.id.m_forget_password_password_view)
    NoEmojiEditText mForgetPasswordPasswordView;
    @BindView(R.id.m_forget_password_send_verify_text)
    TextView mForgetPasswordSendVerifyText;
    @BindView(R.id.m_forget_password_confirm_text)
    TextView mForgetPasswordConfirmText;
    @BindView(R.id.m_forget_password_back_image)
    ImageView mBackImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        // mPresenter is set here, before the views are bound and any click can reach
        // onViewClicked.
        DaggerForgetPasswordPresenterComponent.builder().forgetPasswordPresenterModule(new ForgetPasswordPresenterModule(this)).build().inject(this);

        ButterKnife.bind(this);
        // The back image is wired by hand rather than through the @OnClick list, and it only
        // closes the screen.
        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.m_forget_password_send_verify_text, R.id.m_forget_password_confirm_text})
    public void onViewClicked(View view) {
        // The account is read and trimmed once, for both buttons.
        String account = mForgetPasswordAccountView.getText().toString().trim();
        switch (view.getId()) {
            case R.id.m_forget_password_send_verify_text:
                mPresenter.sendCode(account);
                break;
            case R.id.m_forget_password_confirm_text:
                mPresenter.forgetPassword(account, mForgetPasswordVerifyView.getText().toString().trim(),
                        mForgetPasswordPasswordView.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    public void closeCurrentActivity() {
        finish();
    }

    @Override
    public void setVerifyTextState(String time, boolean isActive) {
        // Presenter updates that arrive once the screen is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        mForgetPasswordSendVerifyText.setText(time);
        // With isActive false the button is disabled, so no further code can be requested while
        // the given label shows.
        mForgetPasswordSendVerifyText.setEnabled(isActive);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told its view is going away before the base class tears down.
        mPresenter.detachView();
        super.onDestroy();
    }
}

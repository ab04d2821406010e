/*
 * Lets the user change their password. onCreate lays out the screen and injects a presenter bound
 * to this activity. A tap on confirm hands both typed fields to the presenter, and onDestroy
 * detaches it so a late server reply no longer touches the screen.
 */
package com.landalix.mobile.module.settings.reset_password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.NoEmojiEditText;

import javax.inject.Inject;

/**
 * 修改密码: the old password and the new one.
 */
public class ResetPasswordActivity extends MyBaseActivity implements ResetPasswordContract.View {

    @Inject
    ResetPasswordPresenter mPresenter;

    TextView mResetPasswordTopText;
    ImageView mResetPasswordCloseBtn;
    NoEmojiEditText mResetPasswordOldView;
    NoEmojiEditText mResetPasswordNewView;
    TextView mResetPasswordConfirmText;
    LinearLayout mResetPasswordFirstLp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        // The module carries this activity into Dagger, and the component then builds
        // ResetPasswordPresenter with it and sets mPresenter, so the presenter exists only after
        // this line.
        DaggerResetPasswordPresenterComponent.builder()
                .resetPasswordPresenterModule(new ResetPasswordPresenterModule(this)).build().inject(this);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_reset_password_close_btn) {
            finish();
        } else if (id == R.id.m_reset_password_confirm_text) {
            // The raw text is passed on unchecked; the presenter itself rejects an empty old
            // password or a new one that is too short.
            mPresenter.changePassword(mResetPasswordOldView.getText().toString(), mResetPasswordNewView.getText().toString());
        }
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

/*
 * Screen for editing the nickname. onCreate binds the views, injects the presenter with this
 * screen as its view, and fills the field with the stored nickname. onViewClicked closes the
 * screen on the close button. On submit it passes the trimmed text to the presenter, which checks
 * the name, saves it and finishes this activity itself. onDestroy detaches the presenter so that
 * later replies do not finish a screen that is gone.
 */
package com.landalix.mobile.module.settings.change_name;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.widget.ClearEditText;

import javax.inject.Inject;

/**
 * 修改昵称: the nickname, filled with the current one; submit checks it is free, then sets it.
 */
public class ChangeNameActivity extends MyBaseActivity implements ChangeNameContract.View {

    @Inject
    ChangeNamePresenter mPresenter;

    TextView mChangeNameTopText;
    ImageView mChangeNameCloseBtn;
    ClearEditText mChangeNameAccountView;
    TextView mChangeNameConfirmText;
    LinearLayout mChangeNameFirstLp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        DaggerChangeNamePresenterComponent.builder()
                .changeNamePresenterModule(new ChangeNamePresenterModule(this)).build().inject(this);
        // The field is filled from the saved user info, so submitting it unchanged sends the
        // current nickname.
        mChangeNameAccountView.setText(UserInfoData.getInstance().getUserInfoItem().nickname);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.closeButton) {
            finish();
        } else if (id == R.id.submitButton) {
            // Submit starts with the availability check, and the presenter moves on to the change
            // only if that check succeeds.
            mPresenter.checkUserNickName(mChangeNameAccountView.getText().toString().trim());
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

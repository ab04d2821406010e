/*
 * Shows the daily card screen and builds its presenter through Dagger; the presenter fills the
 * card from onCreate and draws it for sharing. On the share click the card is first drawn to a
 * file, and the share screen opens only when both the card data and the file exist. The close
 * button and the surrounding layout both finish the activity.
 */
package com.landalix.mobile.module.popup.daily_popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.news.ShareDailyPopupActivity;
import com.landalix.mobile.widget.RoundImageView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * 日签: today's card of the user's community over the main screen; 分享 shares a picture of the
 * card (ShareDailyPopupActivity), the close button or a tap beside the card closes it.
 */
public class DailyPopupActivity extends MyBaseActivity implements DailyPopupContract.View {

    @Inject
    DailyPopupPresenter mPresenter;

    TextView mDailyPopUpDay;
    TextView mDailyPopUpWeek;
    TextView mDailyPopUpMonth;
    TextView mDailyPopUpWeather;
    ImageView mDailyPopUpShare;
    ImageView mDailyPopUpImage;
    RoundImageView mDailyPopUpHead;
    TextView mDailyPopUpUserName;
    TextView mDailyPopUpContent;
    ImageView mDailyPopUpCloseBtn;
    RelativeLayout mDailyPopUpLp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_popup);
        ButterKnife.bind(this);
        // initData below needs mPresenter, so injection must come first.
        DaggerDailyPopupPresenterComponent.builder().dailyPopupPresenterModule(new DailyPopupPresenterModule(this)).build().inject(this);
        mPresenter.initData(getIntent());
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_daily_pop_up_share) {
            String path = mPresenter.createShareImage();
            // Nothing opens while the card data has not arrived or the picture could not be
            // written.
            if (mPresenter.getDailyLabel() != null && path != null) {
                startActivity(new Intent(this, ShareDailyPopupActivity.class)
                        .putExtra("daily_label", mPresenter.getDailyLabel())
                        .putExtra("file_path", path));
            }
        } else if (id == R.id.m_daily_pop_up_close_btn || id == R.id.m_daily_pop_up_lp) {
            finish();
        }
    }

    /** The card (without the buttons under it), as it is drawn for sharing. */
    @Override
    public RelativeLayout getPopupLayout() {
        // Looked up on each call; the presenter uses it both to fill the card and to draw it.
        return findViewById(R.id.m_daily_pop_up_card);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view, so a late card reply does not touch this screen.
        mPresenter.detachView();
        super.onDestroy();
    }
}

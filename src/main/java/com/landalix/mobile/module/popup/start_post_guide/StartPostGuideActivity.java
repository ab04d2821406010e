/*
 * Shows the start-post guide layout, which only its confirm button can close. onCreate sets the
 * layout, tints the status bar, binds the click handler through ButterKnife, and then records
 * start_post_has_guide as true in the "common_setting" preferences.
 */
package com.landalix.mobile.module.popup.start_post_guide;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.image_select.utils.StatusBarCompat;
import com.landalix.mobile.manager.SharedPreferencesManager;

public class StartPostGuideActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_post_guide);

        StatusBarCompat.compat(this, getResources().getColor(R.color.title));
        initView();

        // The flag is written when the screen is created, not when confirm is tapped, so it is set
        // even if the user never taps the button.
        SharedPreferencesManager.putBoolean("common_setting", "start_post_has_guide", true);
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    /**
     * The empty body swallows the back key, which leaves the confirm button as the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    @OnClick(R.id.m_start_post_guide_ok) public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.m_start_post_guide_ok:
                this.finish();
                break;
            default:
                break;
        }
    }
}

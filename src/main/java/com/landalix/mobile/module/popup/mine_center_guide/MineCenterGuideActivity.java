/*
 * Shows a one-time guide over the personal center screen, records in shared preferences that it
 * has been seen, and closes only when its OK button is tapped, because the back key is ignored.
 */
package com.landalix.mobile.module.popup.mine_center_guide;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.image_select.utils.StatusBarCompat;
import com.landalix.mobile.manager.SharedPreferencesManager;

public class MineCenterGuideActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_center_guide);

        StatusBarCompat.compat(this, getResources().getColor(R.color.title));

        initView();

        // The flag is stored as soon as the screen is created, not when OK is tapped, so it is set
        // even if the user leaves some other way.
        SharedPreferencesManager.putBoolean("common_setting", "mine_center_has_guide", true);
    }

    private void initView(){
        // Must run after setContentView, because binding searches the window's views for the OK
        // button.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Back is disabled; the guide can only be closed with its button.
    }

    @Override
    @OnClick({R.id.m_mine_center_guide_ok})
    public void onViewClicked(View view) {
        // The base class handles the click first, then the switch checks for the OK button.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.m_mine_center_guide_ok:
                // Closing the activity here is the only way out, since onBackPressed does nothing.
                finish();
                break;
        }
    }
}

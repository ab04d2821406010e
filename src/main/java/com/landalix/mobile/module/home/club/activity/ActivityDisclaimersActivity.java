/*
 * Shows a fixed disclaimer page: onCreate inflates the layout, binds the title bar, sets a white
 * status bar, gives the bar its title and makes the back action finish the activity.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.widget.TitleBarView;

import crossoverone.statuslib.StatusUtil;

public class ActivityDisclaimersActivity extends MyBaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_disclaimers);
        // Must follow setContentView, because binding searches the views that have just been
        // inflated for title_bar.
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"),Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        // 标题栏
        titleBar.setOnBackListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               // Closing the activity is the only thing the back action does; nothing is returned
               // to the caller.
               finish();
            }
        });
        titleBar.setTitle("花间笙APP平台活动免责声明");
    }
}

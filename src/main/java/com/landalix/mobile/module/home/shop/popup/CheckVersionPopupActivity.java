/*
 * Shows a blocking update prompt that can only be left by quitting the app or by opening the
 * update screen. The "url" extra read in onCreate is forwarded by the check button as "open_url".
 * The exit button and the first Back press both notify the analytics agent and then end the
 * process.
 */
package com.landalix.mobile.module.home.shop.popup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.CheckVersionActivity;
import com.umeng.analytics.MobclickAgent;

import crossoverone.statuslib.StatusUtil;

public class CheckVersionPopupActivity extends MyBaseActivity {

    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    /**
     * Update link from the launching intent's "url" extra; it is null when the extra is absent and
     * is passed on unchanged.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_version_popup);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#4D000000"), Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this, false, true);
        url = getIntent().getStringExtra("url");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key leaves the whole app while an update is pending
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Repeat count 0 limits this to the first Back down event, not the repeats sent while
            // the key is held; the analytics agent is notified before System.exit ends the
            // process.
            MobclickAgent.onKillProcess(App.mContext);
            System.exit(0);

        }
        // Every other key returns false without calling super.
        return false;
    }

    @Override
    @OnClick({R.id.tv_exit, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                MobclickAgent.onKillProcess(App.mContext);
                System.exit(0);
                break;
            case R.id.tv_check:
                // The update screen opens on top, and this popup is not finished, so returning
                // from it shows the prompt again.
                startActivity(new Intent(this, CheckVersionActivity.class).putExtra("open_url", url));
                break;
        }
    }
}

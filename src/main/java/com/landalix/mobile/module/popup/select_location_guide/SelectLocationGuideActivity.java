/*
 * Two-step first-run guide over the city picker. In onCreate it records at once that the guide has
 * been shown, and it ignores the back key. A tap on the layout swaps the first picture for the
 * second and reveals OK. The next tap on the layout, or a tap on OK, closes the guide.
 */
package com.landalix.mobile.module.popup.select_location_guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;

/**
 * 描述：选择城市界面的首次引导（两步：定位城市，再搜索小区）
 */
public class SelectLocationGuideActivity extends MyBaseActivity {

    /**
     * Key under common_setting that is written as true when the guide is created; it is public so
     * the same key can be used wherever the flag is read.
     */
    public static final String HAS_GUIDE_KEY = "select_location_has_guide";

    @BindView(R.id.m_select_location_guide_1)
    ImageView mSelectLocationGuide1;
    @BindView(R.id.m_select_location_guide_2)
    ImageView mSelectLocationGuide2;
    @BindView(R.id.m_select_location_guide_ok)
    ImageView mSelectLocationGuideOk;
    @BindView(R.id.m_select_location_guide_lp)
    RelativeLayout mSelectLocationGuideLp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location_guide);
        ButterKnife.bind(this);

        // Written before the user steps through, so leaving the app mid-guide still counts as
        // shown.
        SharedPreferencesManager.putBoolean("common_setting", HAS_GUIDE_KEY, true);
    }

    /**
     * Left empty to swallow the back key; the guide closes on OK.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    @OnClick({R.id.m_select_location_guide_ok, R.id.m_select_location_guide_lp})
    public void onViewClicked(View view) {
        // The base click handling runs first for both bound views.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.m_select_location_guide_ok:
                finish();
                break;
            case R.id.m_select_location_guide_lp:
                // first tap shows the second step, the next one closes the guide
                if (mSelectLocationGuide1.getVisibility() == View.VISIBLE) {
                    mSelectLocationGuide1.setVisibility(View.GONE);
                    mSelectLocationGuide2.setVisibility(View.VISIBLE);
                    // OK appears only together with the second picture, so it cannot skip the
                    // first step.
                    mSelectLocationGuideOk.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}

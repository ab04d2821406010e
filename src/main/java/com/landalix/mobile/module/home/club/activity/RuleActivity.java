/*
 * Displays a static rules screen: onCreate inflates the layout, binds views, sets a white status
 * bar and header with the title text, and the back control finishes the activity.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.MyBaseActivity;

import crossoverone.statuslib.StatusUtil;

public class RuleActivity extends MyBaseActivity {


    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_rule);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout; tvTitle and relBg are still null before this call.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("规则");
        relBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows the club creation agreement screen. It inflates the layout, sets a white status bar and a
 * white title bar background, and puts in the title text. Tapping the back area closes the screen.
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

/**
 * 类说明：社团协议
 */
public class ClubAgreementActivity extends MyBaseActivity {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_club_agreement);
        // Binding must come after setContentView, so the views exist, and before relBg and tvTitle
        // are used below.
        ButterKnife.bind(this);
        //设置沉浸式效果
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        relBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvTitle.setText("社团创建协议");
    }

    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows a web page: onCreate reads the "url" string extra from the launching intent and loads it
 * into MyWebView, hiding the title and painting the header background white. Tapping the back area
 * finishes the activity.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.widget.MyWebView;

public class AdvertisementActivity extends MyBaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(com.landalix.mobile.R.id.myWebView)
    MyWebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_advertisement);
        ButterKnife.bind(this);

        tvTitle.setVisibility(View.GONE);
        relBg.setBackgroundColor(Color.WHITE);

        // Callers must put the page address under the key "url"; no other source is consulted.
        String url = getIntent().getStringExtra("url");

        myWebView.loadUrl(url);

    }


    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}

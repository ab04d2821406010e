/*
 * Opens the address passed in the "open_url" extra inside a web view, with the title hidden, a
 * white header background and a back control that closes the screen.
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

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.widget.MyWebView;

public class CheckVersionActivity extends MyBaseActivity {

    /**
     * This id comes from the other R class imported at the top, while the remaining views use
     * com.landalix.mobile.R.
     */
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.landalix.mobile.R.id.myWebView)
    MyWebView myWebView;

    /**
     * Read once in onCreate from the intent; no fallback value is used if the extra is absent.
     */
    private String mUrl;

    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.landalix.mobile.R.layout.activity_check_version);
        ButterKnife.bind(this);

        // The title view is hidden rather than given any text.
        tvTitle.setVisibility(View.GONE);
        relBg.setBackgroundColor(Color.WHITE);

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUrl = getIntent().getStringExtra("open_url");

        // Loading starts as soon as the views are bound, so the page begins loading while the
        // screen is being created.
        myWebView.loadUrl(mUrl);

    }

}

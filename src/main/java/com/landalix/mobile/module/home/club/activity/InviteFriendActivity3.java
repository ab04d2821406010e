/*
 * Shows the invite page for the logged-in user in a web view, with the title bar hidden. The page
 * address carries the current user's uuid. The web view's timers, pause state and lifetime follow
 * the activity's lifecycle, and back steps through the page history before closing the screen.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.news.ShareNewsPopupActivity;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.widget.MyWebView;
import com.landalix.mobile.widget.TitleBarView;

import crossoverone.statuslib.StatusUtil;

public class InviteFriendActivity3 extends MyBaseActivity {
    @BindView(R.id.m_title)
    TitleBarView mTitle;
    private String mUrl;
    @BindView(R.id.m_webView)
    MyWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend4);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        // UserInfoData must already hold a user item here; the uuid is appended as the query value
        // without encoding.
        mUrl = "https://app.example/#/invite?uuid=" + UserInfoData.getInstance().getUserInfoItem().uuid;
        initTitleBar();
        // resumeTimers restarts JavaScript timers, which are shared by every WebView in the
        // process, in case another screen paused them.
        mWebView.resumeTimers();
        // Page scripts reach this activity under the name "Android".
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.loadUrl(mUrl);

    }

    private void initTitleBar() {
        // The share icon and back handler below are still registered, but they only take effect if
        // the bar is made visible.
        mTitle.setVisibility(View.GONE);

        mTitle.registerRightImage(R.mipmap.zhuanfa, v -> {
            Intent intent = new Intent(this, ShareNewsPopupActivity.class);
            intent.putExtra("type", "邀请好友");
            startActivity(intent);
        });

        mTitle.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is released here and must not be used after this point.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, so the screen closes only from the first page loaded.
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }
}

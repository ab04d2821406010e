package com.landalix.mobile.module.webview;

import android.os.Bundle;
import android.text.TextUtils;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.MyWebView;
import com.landalix.mobile.widget.TitleBarView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * A web page (extra "open_url") under a title bar that shows the page's title. Back goes back in
 * the page's history first, then closes the screen; without a URL the screen closes at once.
 */
public class JsWebViewActivity extends MyBaseActivity {

    protected TitleBarView mTitleBar;
    protected MyWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_web_view);
        mTitleBar = findViewById(R.id.m_js_common_title);
        mWebView = findViewById(R.id.m_js_webview);

        String url = pageUrl();
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mTitleBar.setOnBackListener(v -> onBackPressed());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitleBar.setTitle(title);
            }
        });
        mWebView.loadUrl(url);
    }

    /** The page to show. */
    protected String pageUrl() {
        return getIntent().getStringExtra("open_url");
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}

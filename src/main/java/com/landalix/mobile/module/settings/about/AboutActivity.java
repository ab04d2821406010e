/*
 * Shows the server's about page. onCreate builds the Dagger component so that mPresenter is
 * injected with this screen as its view, and then asks the presenter to load the page. The
 * presenter fills the web view that it gets back through getAboutWebView.
 */
package com.landalix.mobile.module.settings.about;

import android.content.Context;
import android.os.Bundle;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.TitleBarView;
import com.tencent.smtt.sdk.WebView;

import javax.inject.Inject;

/**
 * 关于我们: the about page the server holds, in a web view.
 */
public class AboutActivity extends MyBaseActivity implements AboutContract.View {

    @Inject
    AboutPresenter mPresenter;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // This must run before mPresenter is used, because the field stays null until inject sets
        // it.
        DaggerAboutPresenterComponent.builder().aboutPresenterModule(new AboutPresenterModule(this)).build().inject(this);
        ((TitleBarView) findViewById(R.id.m_about_title_bar)).setOnBackListener(v -> finish());
        mWebView = findViewById(R.id.m_about_web_view);
        mPresenter.requestAbout();
    }

    @Override
    public WebView getAboutWebView() {
        return mWebView;
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        // The presenter is detached first, so a reply that arrives now skips the web view instead
        // of loading into a destroyed one.
        mWebView.destroy();
        super.onDestroy();
    }
}

/*
 * Shows the user agreement in the smtt WebView. Dagger injects the presenter with this activity as
 * its view. Both views are looked up before the presenter starts its request. The presenter then
 * sets the activity title, which onTitleChanged copies into the custom title bar, and loads the
 * agreement HTML into the web view returned by getWebView.
 */
package com.landalix.mobile.module.register.agreement;

import android.content.Context;
import android.os.Bundle;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.TitleBarView;
import com.tencent.smtt.sdk.WebView;

import javax.inject.Inject;

/**
 * 描述：用户协议界面
 */
public class AgreementActivity extends MyBaseActivity implements AgreementContract.View {

    @Inject
    AgreementPresenter mPresenter;

    private TitleBarView mTitleBar;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        DaggerAgreementPresenterComponent.builder().agreementPresenterModule(new AgreementPresenterModule(this)).build().inject(this);

        mTitleBar = findViewById(R.id.m_agreement_title_bar);
        mWebView = findViewById(R.id.m_agreement_web_view);
        mPresenter.requestAgreementContract();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Title changes can arrive before mTitleBar is found, so a null bar or null title is
        // skipped.
        if (mTitleBar != null && title != null) {
            mTitleBar.setTitle(title.toString());
        }
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the web view destroyed before the base class tears down.
        mPresenter.detachView();
        mWebView.destroy();
        super.onDestroy();
    }
}

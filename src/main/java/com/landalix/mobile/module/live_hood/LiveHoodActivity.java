/*
 * Screen that lists the live-hood services. onCreate sets the layout, binds views, has Dagger
 * inject the presenter with this activity as its view, then sets the title bar's text and back
 * action. It then starts loading through the presenter, which reaches the list and a context
 * through getRecyclerView and getDefaultContext. onDestroy detaches the view from the presenter
 * before the activity goes away.
 */
package com.landalix.mobile.module.live_hood;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * 便民服务: the live-hood services near the user (the around page's section opens it).
 */
public class LiveHoodActivity extends MyBaseActivity implements LiveHoodContract.View {

    @Inject
    LiveHoodPresenter mPresenter;

    RecyclerView mLiveHoodGrid;
    CommonTitleBar m_js_common_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_hood);
        ButterKnife.bind(this);
        // Must run before initData below, since mPresenter stays null until injection.
        DaggerLiveHoodPresenterComponent.builder().liveHoodPresenterModule(new LiveHoodPresenterModule(this)).build().inject(this);
        m_js_common_title.setTitle(getString(R.string.around_live_hood));
        m_js_common_title.setOnBackListener(v -> finish());
        mPresenter.initData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mLiveHoodGrid;
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaching clears the presenter's view, so a reply arriving after the screen closes skips
        // the list update.
        mPresenter.detachView();
        super.onDestroy();
    }
}

/*
 * Hosts the list of the user's events and welfare items and leaves all loading to its injected
 * presenter. onCreate binds the views and has Dagger inject the presenter with this activity as
 * its view. It wires pull-down to a first-page reload and the list's end to the next page, then
 * calls initData, which sets the adapter and loads page 0. The presenter calls updatePage after
 * each reply to stop the matching spinner and toggle the empty view.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.pulltorefresh.XRecyclerView;
import com.landalix.mobile.widget.CommonTitleBar;

import javax.inject.Inject;

/**
 * 我的活动与福利: the events I signed up for and the welfare items; pull down reloads, the list's
 * end loads the next page.
 */
public class MyActivityAndWelfareActivity extends MyBaseActivity implements MyActivityAndWelfareContract.View {

    @Inject
    MyActivityAndWelfarePresenter myActivityAndWelfarePresenter;

    CommonTitleBar m_js_common_title;
    XRecyclerView recyclerView;
    LinearLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity_and_welfare);
        ButterKnife.bind(this);
        // Injection must come before the listeners below, since they call through
        // myActivityAndWelfarePresenter.
        DaggerMyActivityAndWelfarePresenterComponent.builder()
                .myActivityAndWelfarePresenterModule(new MyActivityAndWelfarePresenterModule(this)).build().inject(this);
        recyclerView.setOnRefreshListener(() -> myActivityAndWelfarePresenter.requestList(false));
        recyclerView.setOnLoadMoreListener(() -> myActivityAndWelfarePresenter.requestList(true));
        myActivityAndWelfarePresenter.initData();
    }

    @Override
    public XRecyclerView getMainList() {
        return recyclerView;
    }

    /** A page arrived (or failed): the loading ends, and an empty list shows the empty view. */
    @Override
    public void updatePage(boolean isLoadMore) {
        if (isLoadMore) {
            recyclerView.setLoadingMore(false);
        } else {
            recyclerView.setRefreshing(false);
        }
        // isEmpty reads the presenter's adapter, which exists only after initData has run.
        emptyView.setVisibility(myActivityAndWelfarePresenter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaching before destroy lets late replies find a null view and stop there.
        myActivityAndWelfarePresenter.detachView();
        super.onDestroy();
    }
}

/*
 * Hosts the points order list and passes its gestures to MyOrderListPresenter: a refresh asks for
 * page 0 and a load more asks for the next page. The presenter fills the RecyclerView it gets from
 * getListView, then calls back to stop the spinners and to show or hide the empty layout.
 */
package com.landalix.mobile.module.mine.my_order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

/**
 * 积分订单: my points orders; pull down reloads, pull up loads the next page, and coming back
 * from an order's detail (cancelled or received there) reloads.
 */
public class MyOrderListActivity extends MyBaseActivity implements MyOrderListContract.View {

    @Inject
    MyOrderListPresenter mPresenter;

    RecyclerView mRecyclerView;
    TitleBarView m_js_common_title;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
        // Injection runs before initData, which needs the presenter; the listeners reach the
        // presenter only when a gesture happens.
        DaggerMyOrderListPresenterComponent.builder().myOrderListPresenterModule(new MyOrderListPresenterModule(this)).build().inject(this);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.requestList(false));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.requestList(true));
        mPresenter.initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, as after an order's
        // detail. It reloads from page 0 so changed statuses show.
        mPresenter.requestList(false);
    }

    @Override
    public RecyclerView getListView() {
        return mRecyclerView;
    }

    @Override
    public void stopRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void updateView(boolean isEmpty) {
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view so that replies landing later are dropped.
        mPresenter.detachView();
        super.onDestroy();
    }
}

/*
 * Search screen for second-hand listings. The keyboard's search action sends the trimmed text to
 * the injected presenter, which drives the result list through getRecyclerView, updateView and
 * stopLoadMoreAndRefresh. updateView switches between the empty panel and the list by result
 * count, and onDestroy detaches the presenter.
 */
package com.landalix.mobile.module.found.market_search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.ClearEditText;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * 二手市场: the neighbours' second-hand stuff, searched by the words typed (the search key of the
 * keyboard); 取消 closes it.
 */
public class MarketSearchActivity extends MyBaseActivity implements MarketSearchContract.View {

    @Inject
    MarketSearchPresenter mPresenter;

    TextView mSearchMarketCancel;
    ClearEditText mSearchMarketSearchEdit;
    RelativeLayout mSearchMarketTopLp;
    LinearLayout mSearchMarketNullLp;
    IRecyclerView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_search);
        ButterKnife.bind(this);
        // Injection comes before the editor listener and initData, both of which call the
        // presenter.
        DaggerMarketSearchPresenterComponent.builder().marketSearchPresenterModule(new MarketSearchPresenterModule(this)).build().inject(this);
        mSearchMarketSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so their default handling still runs; only the
            // search action is consumed.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            mPresenter.search(v.getText().toString().trim());
            return true;
        });
        mPresenter.initData();
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_search_market_cancel) {
            finish();
        }
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return mGridView;
    }

    @Override
    public void updateView(int num) {
        // A count of 0 shows the empty panel and hides the list; any other count does the reverse.
        mSearchMarketNullLp.setVisibility(num == 0 ? View.VISIBLE : View.GONE);
        mGridView.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void stopLoadMoreAndRefresh() {
        mGridView.setRefreshing(false);
        mGridView.setLoadingMore(false);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity runs its own teardown.
        mPresenter.detachView();
        super.onDestroy();
    }
}

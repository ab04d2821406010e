/*
 * Shows a place's ratings in a pull-to-refresh, load-more list whose rows and pinned header share
 * one row layout. onCreate wires the injected presenter and builds an adapter over the presenter's
 * own rate list. It adds a hidden header for the asker's rating, then lets the presenter read the
 * intent and fetch the first page. The presenter changes that shared list and calls back
 * updateView, setTitleString, updateMineCommentView and stopRereshAndLoad, while this view only
 * redraws. onDestroy detaches the presenter before teardown.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.net.bean.AllRateListItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.MarkView;

import javax.inject.Inject;

/**
 * The ratings of a place (extra "news_id", its post): the asker's own on top, then every rating,
 * the newest first; pull to refresh, scroll on for more. The title gives their number and average.
 */
public class RateListActivity extends MyBaseActivity implements RateListContract.View {

    @Inject
    RateListPresenter mPresenter;

    CommonTitleBar m_js_common_title;
    IRecyclerView mRateListView;

    private BaseQuickAdapter<AllRateListItem.Rate, BaseViewHolder> mAdapter;
    private View mMineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_list);
        ButterKnife.bind(this);
        // Injection must come before the adapter, which reads mPresenter.getRates(). The adapter
        // keeps that list by reference, so the presenter's clear and addAll appear after
        // notifyDataSetChanged.
        DaggerRateListPresenterComponent.builder().rateListPresenterModule(new RateListPresenterModule(this)).build().inject(this);
        mRateListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<AllRateListItem.Rate, BaseViewHolder>(R.layout.list_item_rate, mPresenter.getRates()) {
            @Override
            protected void convert(BaseViewHolder helper, AllRateListItem.Rate item) {
                bindRate(helper.itemView, item);
            }
        };
        // The header reuses the row layout, shows its tv_mine marker, and starts GONE until a
        // reply carries the asker's own rating.
        mMineView = LayoutInflater.from(this).inflate(R.layout.list_item_rate, mRateListView, false);
        mMineView.findViewById(R.id.tv_mine).setVisibility(View.VISIBLE);
        mMineView.setVisibility(View.GONE);
        mAdapter.setHeaderView(mMineView);
        mRateListView.setAdapter(mAdapter);
        // initData must run first, since getRateList sends the post uuid it reads from the intent.
        mPresenter.initData(getIntent());
        mPresenter.getRateList(true);
    }

    private void bindRate(View row, AllRateListItem.Rate rate) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(rate.user_name);
        ((TextView) row.findViewById(R.id.tv_content)).setText(rate.content);
        ((TextView) row.findViewById(R.id.tv_time)).setText(Utils.getFormattedTimeString(rate.ctime));
        ((MarkView) row.findViewById(R.id.mv_score)).setScore(rate.score);
        ImageView avatar = row.findViewById(R.id.iv_avatar);
        // An empty avatar path loads null, so Glide shows the placeholder instead of requesting
        // the bare image prefix.
        Glide.with(this).load(Utils.isStringEmpty(rate.user_avatar) ? null : Constants.IMAGE_LOAD_HEADER + rate.user_avatar)
                .placeholder(R.mipmap.default_head_).circleCrop().into(avatar);
    }

    @Override
    public void updateView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitleString(String title) {
        m_js_common_title.setTitle(title);
    }

    @Override
    public IRecyclerView getGridView() {
        return mRateListView;
    }

    @Override
    public void updateMineCommentView() {
        AllRateListItem.Rate mine = mPresenter.getMine();
        // A null own rating hides the header; otherwise the same binder fills it like a normal
        // row.
        mMineView.setVisibility(mine == null ? View.GONE : View.VISIBLE);
        if (mine != null) {
            bindRate(mMineView, mine);
        }
    }

    @Override
    public void stopRereshAndLoad() {
        mRateListView.setRefreshing(false);
        mRateListView.setLoadingMore(false);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}

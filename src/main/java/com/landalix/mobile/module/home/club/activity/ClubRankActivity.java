/*
 * Shows a community ranking list in a RecyclerView with pull-to-refresh and load-more, asking
 * CommunityRankPresenter for data and taking the reply through the ICommunityRankView callbacks.
 * onCreate binds the views, colours the status bar and calls ininView, which builds the list,
 * configures the refresh layout and sends the first request. Pull-down and load-more both pass
 * through getCommunityRankData, which sets pageSize before requesting. successCommunityRank parses
 * the JSON reply with Gson and fills the shared adapter. A scroll listener releases video playback
 * once the playing row scrolls out of view.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.module.home.club.adapter.CommunityRankAdapter;
import com.landalix.mobile.module.home.club.bean.CommunityRankBean;
import com.landalix.mobile.module.home.club.mvp.presenter.CommunityRankPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.ICommunityRankContract;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

public class ClubRankActivity extends MyBaseActivity implements ICommunityRankContract.ICommunityRankView {

    /**
     * lin_back resolves through the imported R class, while the other ids here use
     * com.landalix.mobile.R. Each id must exist in activity_club_rank.
     */
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.landalix.mobile.R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in refreshViewCommunityRank and used by both the scroll listener and
     * successCommunityRank, so it must exist before any reply arrives.
     */
    private CommunityRankAdapter adapter;
    /**
     * Holds the last non-empty list received; an empty reply leaves it as it was.
     */
    private List<CommunityRankBean.DataBean.ListBean> list;
    /**
     * Sent as the "pager" parameter; nothing in this class changes it, so every request asks for
     * page 0.
     */
    private int page = 0;
    /**
     * Number of rows requested: it starts at 10, goes back to 10 on pull-down and grows by 10 on
     * each load-more.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_club_rank);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this, false, true);
        // Runs after ButterKnife.bind, because setup dereferences mRecyclerView and
        // mRefreshLayout, which are null until then.
        ininView();
    }

    @Override
    @OnClick({R.id.lin_back, com.landalix.mobile.R.id.tv_rule})
    public void onViewClicked(View view) {
        // lin_back closes the screen; tv_rule opens RuleActivity on top of it.
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case com.landalix.mobile.R.id.tv_rule:
                startActivity(new Intent(this, RuleActivity.class));
                break;
            default:
                break;
        }
    }

    private void ininView() {
        // The list and adapter are set up before the request goes out, so successCommunityRank
        // never finds the adapter null.
        refreshViewCommunityRank();
        smartRefreshViewCommunityRank();
        requestCommunityRankData();//请求网络数据
    }

    /**
     * 进入页面进行列表的加载
     */
    private void refreshViewCommunityRank() {
        // Inflated without a parent and handed to the adapter, which shows it while the list has
        // no rows.
        View emptyView = View.inflate(this, com.landalix.mobile.R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Lets the pool keep up to 10 scrapped rows of view type 0 for reuse.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A negative play position means no row is playing, so nothing is released.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Example: with rows 3 to 7 visible and row 9 playing, 9 > 7, so playback is
                    // released; if row 5 were playing, it would be left alone.
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        // Full-screen playback is kept even when its row has scrolled off screen.
                        if (!GSYVideoManager.isFullState(ClubRankActivity.this)) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds the rows after the release so they reflect the stopped
                            // player.
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        });
        adapter = new CommunityRankAdapter();
        // This instance, built with the activity as context, is the one attached to the list and
        // used from here on.
        adapter = new CommunityRankAdapter(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    /**
     * 刷新加载数据
     */
    private void smartRefreshViewCommunityRank() {
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        //设置Header
        mRefreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        //设置Footer
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-down resets pageSize to 10 before requesting; the header closes after 500 ms
        // whether or not the reply has arrived.
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            getCommunityRankData(2);
            refreshLayout.finishRefresh(500);
        });
        // Load-more grows pageSize by 10 and closes the footer after 500 ms, independent of the
        // reply.
        mRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            getCommunityRankData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * 获取更多的数据
     *
     * @param state mode 1 第一次请求 2  下拉刷新 3 上滑加载更多的
     */
    private void getCommunityRankData(int state) {
        // Example: starting at 10, two load-mores request 20 and then 30 rows from page 0, so each
        // one fetches the whole list again at a larger size; a pull-down then goes back to 10. Any
        // state other than 1, 2 or 3 sends nothing.
        switch (state) {
            case 1:
                pageSize = 10;
                requestCommunityRankData();
                break;
            case 2:
                pageSize = 10;
                requestCommunityRankData();
                break;
            case 3:
                pageSize += 10;
                requestCommunityRankData();
                break;
            default:
                break;
        }
    }

    private void requestCommunityRankData() {
        // A new presenter is built for each request, with this activity as its view.
        CommunityRankPresenter mCommunityRankPresenter = new CommunityRankPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Both values go out as strings, and page is sent under the "pager" key.
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mCommunityRankPresenter.communityRankList(params);
    }

    @Override
    public void successCommunityRank(String result) {
        Gson gson = new Gson();
        CommunityRankBean communityRankBean = gson.fromJson(result, CommunityRankBean.class);
        // Any code other than "1" is ignored, and the list keeps what it already shows.
        if (communityRankBean.getCode().equals("1")) {
            CommunityRankBean.DataBean data = communityRankBean.getData();
            // A missing or empty list returns early, so the rows already shown stay in place.
            if (data.getList() == null || data.getList().size() == 0) {
                return;
            }
            list = data.getList();
            // Page 0 replaces the adapter's data and later pages are appended; because page stays
            // 0 while pageSize grows, a load-more reply replaces the list with the larger one.
            if (page == 0) {
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failures are ignored here; the header and footer still close through their 500 ms timers.
     */
    @Override
    public void failureCommunityRank(String message) {

    }
}

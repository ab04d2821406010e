/*
 * Shows a scrollable list of all stores with pull-to-refresh and load-more. onCreate binds the
 * views, styles the status bar, sets up the RecyclerView and the refresh layout, and then asks for
 * the first batch. Each request goes through a new StoreListPresenter, which answers through
 * successStoreList or failureStoreList. Because page stays 0, every request asks for the first
 * page with a growing pageSize, and each non-empty answer replaces the adapter's rows instead of
 * adding to them. The scroll listener also drives the back-to-top button and stops a playing video
 * once its row leaves the screen.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.adapter.AllShopAdapter;
import com.landalix.mobile.module.home.shop.bean.StoreListBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.IStoreListContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.StoreListPresenter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

public class AllShopActivity extends MyBaseActivity implements IStoreListContract.IStoreListView {

    /**
     * Views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView mRecy;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView iv_top;
    /**
     * Last non-empty list received from the server. It is still null when the adapter is built, so
     * the adapter is created without rows.
     */
    private List<StoreListBean.DataBean.ListBean> list;
    private AllShopAdapter adapter;


    /**
     * Sent as the pager parameter. Nothing in this class changes it, so successStoreList always
     * takes the setNewData branch.
     */
    private int page = 0;
    /**
     * Number of rows requested; getHomePageSelectData resets or grows it before each request.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_shop);
        // Binding must come before any bound field is used, which is why it precedes the setup
        // calls below.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText("全部商家");
        // The adapter has to exist before the first response, since successStoreList writes into
        // it. List setup therefore runs first and the first request runs last.
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();
        getHomePageSelectData(1);
    }

    /**
     * loadMode 1 is the first load, 2 is pull-to-refresh and 3 is load-more. Any other value sends
     * nothing. Example: first load asks for 10 rows, two load-mores ask for 20 and then 30, and a
     * refresh resets to 11.
     */
    private void getHomePageSelectData(int loadMode) {
        switch (loadMode) {
            case 1: // 初次加载
                pageSize = 10;
                requestHomePageSelectData();
                break;
            case 2: // 刷新
                pageSize = 10 + 1;
                requestHomePageSelectData();
                break;
            case 3: // 加载
                pageSize += 10;
                requestHomePageSelectData();
                break;
        }
    }

    private void requestHomePageSelectData() {

        StoreListPresenter mPresenter;
        // A new presenter per request, with this activity as its view, so results come back
        // through successStoreList or failureStoreList.
        mPresenter = new StoreListPresenter(this);

        HashMap<String, String> params = new HashMap<>();
        // Both values travel as strings. With page 0 and pageSize 20 the map holds pager=0 and
        // pageSize=20.
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);

        mPresenter.storeList(params);
    }

    private void smartRefreshViewHomePageSelect() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // The header closes after a fixed 500 ms delay, not when the response arrives, so it can
        // close before or after the list changes.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2);
            refreshLayout.finishRefresh(500);
        });
        // Load-more grows pageSize by 10 and fetches again from the first page. The footer also
        // closes after 500 ms.
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void refreshViewHomePageSelect() {

        // The empty-state view is inflated without a parent and later handed to the adapter.
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);

        // 配置布局

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);

        // 将布局给RecyclerView
        mRecy.setLayoutManager(layoutManager);

        // 设置RecyclerView的子布局回收池
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // Runs on every scroll step. When row 0 or 1 is the first visible row the back-to-top
        // button is hidden, and from row 2 onward it is shown.
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }

                // 正在播放的条目滑出可见区域时释放视频
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                // A negative play position means no row owns a playing video. Example: with row 3
                // playing and rows 5 to 9 visible, row 3 is off screen, so it is released unless
                // the player is fullscreen.
                if (playPosition >= 0) {
                    if ((playPosition < firstVisibleItem ||
                            playPosition > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(AllShopActivity.this)) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinding that row lets it redraw in its stopped state.
                            adapter.notifyItemChanged(playPosition);
                        }
                    }
                }
            }
        });

        // Built while list is still null; rows arrive later through setNewData.
        adapter = new AllShopAdapter(list);
        // 将 RecyclerView 和 Adapter 连接
        mRecy.setAdapter(adapter);

        // 设置空布局视图
        adapter.setEmptyView(emptyView);

        // Scrolls smoothly back to the first row. The scroll listener hides this button again once
        // row 0 or 1 is first visible.
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void successStoreList(String result) {
        Gson gson = new Gson();
        StoreListBean storeListBean = gson.fromJson(result, StoreListBean.class);
        // Only code "1" is handled; any other code leaves the list as it was.
        if (storeListBean.getCode().equals("1")) {
            // An empty or missing list returns early, so the old rows stay on screen, for example
            // after a load-more that brings nothing new.
            if (storeListBean.getData().getList() == null || storeListBean.getData().getList().size() == 0) {
                return;
            }
            list = storeListBean.getData().getList();
            // With page fixed at 0, this replaces the rows with the latest, larger batch. After
            // two load-mores, the 30 rows returned replace the 20 on screen.
            if (page == 0) {
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureStoreList(String result) {

    }

    /**
     * The title-bar back button closes the screen.
     */
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

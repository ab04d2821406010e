/*
 * Shows one tab of posts as a vertical list, filtered by the tab type that getFragment stores and
 * onCreate reads. createView looks up the list and the refresh layout. For any of five known
 * types, initDate then installs the adapter and scroll listener, wires pull-to-refresh and
 * load-more, and fires the first request. Each request sends tagName, pager and pageSize to a new
 * AcPostPresenter, which answers through successAcPost or failureAcPost. page is not reassigned in
 * this class, so every reply replaces the list, and load-more works by asking for ten more rows in
 * one page.
 */
package com.landalix.mobile.module.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.activity.AnimeCoventionActivity;
import com.landalix.mobile.module.home.adapter.MyAcPostTabAdapter;
import com.landalix.mobile.module.home.bean.OveryoneBean;
import com.landalix.mobile.module.home.mvp.presenter.AcPostPresenter;
import com.landalix.mobile.module.home.mvp.presenter.IAcPostContract;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.List;

public class AnimeCoventionTabFragment extends LazyLoadBaseFragment implements IAcPostContract.IAcPostView {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Rows asked for per request: reset to 10 on first load and on refresh, raised by 10 on each
     * load-more.
     */
    private int pageSize = 10;
    private String type;
    private List<OveryoneBean.DataBean.ListBean> listSelect;
    private MyAcPostTabAdapter mySelectAdapter;
    /**
     * Sent as the pager parameter; successAcPost also uses it to choose between replacing the rows
     * (0) and appending them.
     */
    private int page = 0;
    private AcPostPresenter mAcPostPresenter;

    /**
     * Set by AnimeCoventionTabFragment_ViewBinding and nulled by its unbind; the list logic below
     * works through mRecyclerView and mRefreshLayout from initView.
     */
    @BindView(R.id.recyclerView_animeCovention)
    RecyclerView recyclerViewAnimeCovention;
    @BindView(R.id.mRefreshLayout_animeCovention)
    SmartRefreshLayout mRefreshLayoutAnimeCovention;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through getFragment: with no arguments getArguments() returns null and
        // this throws, and a missing "type" leaves type null, which throws in initEveryOne.
        type = getArguments().getString("type");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_anime_covention_tab;
    }

    @Override
    public void createView() {
        super.createView();
        // initView must run first, because the setup in initEveryOne reads mRecyclerView and
        // mRefreshLayout.
        initView();
        initEveryOne();
    }

    /**
     * Loading starts from createView, so this hook does nothing.
     */
    @Override
    public void lazyLoad() {
    }

    /*
    按选项卡类型初始化列表
     */
    public void initEveryOne() {
        // Each of the five known types runs the same setup; any other value skips it, leaving the
        // list with no adapter, listeners or request.
        if (type.equals(AnimeCoventionActivity.NEWEST)) {
            initDate();
        } else if (type.equals(AnimeCoventionActivity.EXPAND_COLUMN)) {
            initDate();
        } else if (type.equals(AnimeCoventionActivity.GROUP)) {
            initDate();
        } else if (type.equals(AnimeCoventionActivity.ABOUT_BEAT)) {
            initDate();
        } else if (type.equals(AnimeCoventionActivity.MAKEUP_GIRL)) {
            initDate();
        }
    }

    /*
    获取各种控件
     */
    private void initView() {
        mRecyclerView = mRootView.findViewById(R.id.recyclerView_animeCovention);
        mRefreshLayout = mRootView.findViewById(R.id.mRefreshLayout_animeCovention);
    }

    /*
    初始化列表、刷新设置并首次加载数据
     */
    private void initDate() {
        // The adapter must exist before getNewestData, because the reply is written into
        // mySelectAdapter.
        refreshViewNewest();
        smartRefreshViewNewest();
        getNewestData(1);
    }

    /*
    刷新列表
     */
    private void refreshViewNewest() {
        View emptyView;
        emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Releases playback once the playing row leaves the screen, unless the player
                    // is full screen; e.g. with rows 3 to 7 visible and the video at row 1, all
                    // videos are released and every row is rebound.
                    if ((position < firstVisibleItem || position > lastVisibleItem)
                            && !GSYVideoManager.isFullState(getActivity())) {
                        GSYVideoManager.releaseAllVideos();
                        mySelectAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mySelectAdapter = new MyAcPostTabAdapter();
        mySelectAdapter = new MyAcPostTabAdapter(getActivity());
        mRecyclerView.setAdapter(mySelectAdapter);
        // Shown while the adapter has no rows.
        mySelectAdapter.setEmptyView(emptyView);
    }

    /*
    SmartRefreshLayout的设置刷新/加载功能
     */
    private void smartRefreshViewNewest() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getNewestData(2);
            // Closes the header after 500 ms whether or not the request has answered, so a slow or
            // failed reply does not keep the spinner showing.
            refreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getNewestData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /*
    刷新的时候添加的方法
     */
    private void getNewestData(int mode) {
        // Mode 1 is the first load, 2 pull-to-refresh, 3 load-more; other values send nothing.
        // E.g. two load-mores take pageSize from 10 to 20 to 30, and a refresh puts it back to 10.
        switch (mode) {
            case 1:
                pageSize = 10;
                requestNewestData();
                break;
            case 2:
                pageSize = 10;
                requestNewestData();
                break;
            case 3:
                pageSize += 10;
                requestNewestData();
                break;
        }
    }

    /*
    获取数据
     */
    private void requestNewestData() {
        // A new presenter is made for each request, with this fragment as its view.
        mAcPostPresenter = new AcPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName", type);
        // Values go as strings; with the defaults the first call asks for pager 0 and pageSize 10.
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mAcPostPresenter.acPostList(params);
    }

    /*
    SmartRefreshLayout的设置刷新/加载功能
     */
    private void smartRefreshViewExpandColumn() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getExpandColumnData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getExpandColumnData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /*
     刷新的时候添加的方法
     */
    private void getExpandColumnData(int mode) {
        switch (mode) {
            case 1:
                pageSize = 10;
                requestExpandColumnData();
                break;
            case 2:
                pageSize = 10;
                requestExpandColumnData();
                break;
            case 3:
                pageSize += 10;
                requestExpandColumnData();
                break;
        }
    }

    /*
     获取数据
     */
    private void requestExpandColumnData() {
        mAcPostPresenter = new AcPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Sends a fixed tag name rather than type, so this path fetches the same tag whatever the
        // tab.
        params.put("tagName", "扩列");
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mAcPostPresenter.acPostList(params);
    }

    public static AnimeCoventionTabFragment getFragment(String title) {
        Bundle bundle = new Bundle();
        // Stored under the key onCreate reads; it must equal one of the AnimeCoventionActivity
        // type constants for initEveryOne to load anything.
        bundle.putString("type", title);
        AnimeCoventionTabFragment pager = new AnimeCoventionTabFragment();
        pager.setArguments(bundle);
        return pager;
    }

    @Override
    public void successAcPost(String response) {
        Gson gSon = new Gson();
        OveryoneBean selectBean = gSon.fromJson(response, OveryoneBean.class);
        // A null parse result or a body without data is ignored, leaving the current rows.
        if (selectBean == null || selectBean.getData() == null) {
            return;
        }
        OveryoneBean.DataBean data = selectBean.getData();
        if (data.getList()!=null) {
            // An empty list is also ignored, so a reply with no rows keeps what is shown instead
            // of clearing it.
            if (data.getList().size()!=0){
                listSelect = data.getList();
                // page 0 replaces the rows with this reply; any other page appends them.
                if (page == 0) {
                    mySelectAdapter.setNewData(listSelect);
                    mySelectAdapter.notifyDataSetChanged();
                } else {
                    mySelectAdapter.addData(listSelect);
                    mySelectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Failures are ignored; the refresh and load-more indicators still close on their 500 ms
     * timers.
     */
    @Override
    public void failureAcPost(String msg) {

    }

}

/*
 * Shows one tab of a comment center list, and the type argument picks which. When type equals the
 * dpj argument, the tab lists orders fetched with status=3; when it equals the fixed follow-up
 * text, it lists follow-up comment records. Each onResume looks up the views, builds a fresh
 * adapter and scroll listener, wires the pull-to-refresh layout and sends a first request. Both
 * tabs share the page and pageSize fields. Refresh and load-more change pageSize and re-request,
 * and the async response replaces or appends the adapter's data.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.shop.adapter.CommentCenterAdapter;
import com.landalix.mobile.module.home.shop.adapter.CommentSecondAdapter;
import com.landalix.mobile.module.home.shop.bean.OrderListBean;
import com.landalix.mobile.module.home.shop.bean.ProductCommentSecondBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * A simple fragment subclass.
 * Use the {@link CommentCenterTabFragment#getFragment} factory method to
 * create an instance of this fragment.
 */
public class CommentCenterTabFragment extends LazyLoadBaseFragment {
    /**
     * Back-to-top control; the scroll listener hides it while the first visible position is 0 or
     * 1, and clicking it scrolls smoothly to position 0.
     */
    TextView iv_top;
    RecyclerView mRecy;
    /**
     * Pull-to-refresh container whose refresh and load-more callbacks re-request the current tab's
     * data.
     */
    SmartRefreshLayout mRefresh;
    /**
     * Bound through CommentCenterTabFragment_ViewBinding, while the loading code reads l_noView,
     * which is looked up separately by findViewById.
     */
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;
    private LinearLayout l_noView;
    /**
     * Rebuilt on each init; only the adapter matching the tab's type is created and used.
     */
    private CommentCenterAdapter adapter1;
    private CommentSecondAdapter adapter2;
    /**
     * Each holds the last non-empty list from a response, or null before any has arrived.
     */
    private List<OrderListBean.DataBean.ListBean> list;
    private List<ProductCommentSecondBean.DataBean.ListBean> list2;
    /**
     * Sent as the pager parameter; nothing in this class changes it, so it stays 0 and every
     * response takes the replace branch.
     */
    private int page = 0;
    /**
     * Number of rows requested; load-more widens it instead of moving page, so each request
     * fetches the whole list from the start.
     */
    private int pageSize = 10;
    /**
     * Set from the arguments written by getFragment; type picks the tab by being compared with dpj
     * or TAB_FOLLOW_UP.
     */
    private String type;
    private String TAB_TO_REVIEW = "待评价";
    private String TAB_FOLLOW_UP = "可追评";
    private String dpj ;
    /**
     * Kept so the previous listener can be removed before a new one is added, because
     * initialization runs again on every onResume.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * Stores type and dpj in the arguments bundle, which onCreate reads back.
     */
    public static CommentCenterTabFragment getFragment(String name, String dpj) {
        Bundle bundle = new Bundle();
        bundle.putString("type", name);
        bundle.putString("dpj", dpj);
        CommentCenterTabFragment fragment = new CommentCenterTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments exist only if the fragment was built through getFragment; otherwise getArguments()
     * returns null and these reads throw.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
        dpj = getArguments().getString("dpj");
    }

    @Override
    public int getLayoutResId() {
        // Both tab kinds share one layout; a type that matches neither dpj nor TAB_FOLLOW_UP
        // returns 0.
        int layoutRes = 0;
        if (type.equals(dpj)) {
            layoutRes = R.layout.fragment_my_order_tab;
        } else if (type.equals(TAB_FOLLOW_UP)) {
            layoutRes = R.layout.fragment_my_order_tab;
        }
        return layoutRes;
    }

    /**
     * Initializes on every resume, so returning to the tab rebuilds the adapter and sends a new
     * first-load request.
     */
    @Override
    public void onResume() {
        super.onResume();
        initEveryOne();
    }

    public void initEveryOne() {
        // With no type, neither tab matches and nothing is set up.
        if (type == null) return;
        // The first tab is matched against the dpj text passed by the caller, the second against
        // the fixed TAB_FOLLOW_UP text.
        if (type.equals(dpj)) {
            initViewDPJ();
        } else if (type.equals(TAB_FOLLOW_UP)) {
            initViewKZP();
        }
    }

    /**
     * Order tab setup runs in a fixed order: views first, then the list and refresh wiring that
     * use them, then the first request. The helpers dereference mRecy, mRefresh and iv_top, so
     * they must be found before the helpers run.
     */
    private void initViewDPJ() {
        iv_top = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        l_noView = mRootView.findViewById(R.id.l_noView);

        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();
        getHomePageSelectData(1);
    }

    /**
     * Follow-up tab setup, in the same order as initViewDPJ, but with the second adapter and
     * request.
     */
    private void initViewKZP() {
        iv_top = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecy = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefresh = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        l_noView = mRootView.findViewById(R.id.l_noView);

        refreshViewProductCommentSecond();
        smartRefreshViewProductCommentSecond();
        getProductCommentSecondData(1);
    }

    /**
     * Each pull calls the loader and closes the spinner 500 ms later, without waiting for the
     * async request to finish.
     */
    private void smartRefreshViewHomePageSelect() {

        mRefresh.setEnableRefresh(true);//启用刷新
        mRefresh.setEnableLoadMore(true);//启用加载
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Prepares mRecy for the order tab: layout manager, recycled-view pool, scroll listener, a
     * fresh adapter with an empty view, and the back-to-top click.
     */
    private void refreshViewHomePageSelect() {
        //如果没有数据
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);

        // Change animations are turned off below, so notifyItemChanged, used when a video is
        // released, rebinds a row in place instead of cross-fading it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(layoutManager);
        // Keeps up to 10 spare views of view type 0 in the recycled pool.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        if (mScrollListener != null) {
            mRecy.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Positions 0 and 1 count as the top, so the control appears only from position 2
                // onward.
                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                // A negative play position means no video is playing. For example, if the video
                // plays at row 3, rows 5 to 12 are visible and the player is not full screen, row
                // 3 is outside the range. All videos are then released and row 3 is rebound.
                if (playPosition >= 0) {
                    int playTag = GSYVideoManager.instance().getPlayPosition();
                    if ((playTag < firstVisibleItem || playTag > lastVisibleItem) && !GSYVideoManager.isFullState(getActivity())) {
                        GSYVideoManager.releaseAllVideos();
                        adapter1.notifyItemChanged(playTag);
                    }


                }
            }
        };
        mRecy.addOnScrollListener(mScrollListener);

        // The adapter starts with the list field, which holds the last non-empty response or null
        // before any.
        adapter1 = new CommentCenterAdapter(list, getActivity());
        mRecy.setAdapter(adapter1);
        adapter1.setEmptyView(emptyView);

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Mode 1 is first load, 2 refresh and 3 load more, and only pageSize changes between them. For
     * example, a first load asks for 10 rows, two load-mores ask for 20 then 30, and a refresh
     * resets to 11. Any other mode sends nothing.
     */
    private void getHomePageSelectData(int loadMode) {
        switch (loadMode) {
            case 1: {   // 首次加载
                pageSize = 10;
                requestOrderListData();
            }
            break;
            case 2: {  // 刷新
                pageSize = 11;
                requestOrderListData();
            }
            break;
            case 3: {  // 加载
                pageSize += 10;
                requestOrderListData();
            }
            break;
        }
    }

    /**
     * Posts the order-list query with page, pageSize and the current user id in the URL and the
     * stored session as authToken; the response arrives in the listener asynchronously.
     */
    private void requestOrderListData() {

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/prodOrder/getProdOrders?pager=" + page + "&pageSize=" + pageSize
                + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&status=3&order=id&orderType=desc");

        postRequest.setMethod(HttpMethods.Post);

        // An empty token is sent when no session is stored.
        String userSession = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", userSession);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);

                Gson gson = new Gson();
                OrderListBean orderListBean = gson.fromJson(data, OrderListBean.class);
                // Only code "1" updates the views; other codes leave them as they were.
                if (orderListBean.getCode().equals("1")) {

                    // A null or empty list hides the recycler and shows the no-data view, and list
                    // keeps its previous value.
                    if (orderListBean.getData().getList() != null && orderListBean.getData().getList().size() != 0) {
                        l_noView.setVisibility(View.GONE);
                        mRecy.setVisibility(View.VISIBLE);
                        list = orderListBean.getData().getList();
                    } else {
                        mRecy.setVisibility(View.GONE);
                        l_noView.setVisibility(View.VISIBLE);
                    }
                    if (page == 0) {   // 初始化页面

                        adapter1.setNewData(list);
                        adapter1.notifyDataSetChanged();

                    } else {  // 加载更多
                        adapter1.addData(list);
                        adapter1.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

    /**
     * Same wiring as smartRefreshViewHomePageSelect, but routed to the follow-up loader.
     */
    private void smartRefreshViewProductCommentSecond() {

        mRefresh.setEnableRefresh(true);//启用刷新
        mRefresh.setEnableLoadMore(true);//启用加载
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getProductCommentSecondData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getProductCommentSecondData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Same preparation as refreshViewHomePageSelect, but for the follow-up tab, using
     * CommentSecondAdapter and list2.
     */
    private void refreshViewProductCommentSecond() {
        //如果没有数据
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecy.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecy.setLayoutManager(layoutManager);
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        if (mScrollListener != null) {
            mRecy.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem <= 1) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    int playTag = GSYVideoManager.instance().getPlayPosition();
                    if ((playTag < firstVisibleItem || playTag > lastVisibleItem) && !GSYVideoManager.isFullState(getActivity())) {
                        GSYVideoManager.releaseAllVideos();
                        adapter2.notifyItemChanged(playTag);
                    }


                }
            }
        };
        mRecy.addOnScrollListener(mScrollListener);
        adapter2 = new CommentSecondAdapter(list2, getActivity());
        mRecy.setAdapter(adapter2);

        adapter2.setEmptyView(emptyView);

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Same pageSize rules as getHomePageSelectData: 10 on first load, 11 on refresh, plus 10 per
     * load-more.
     */
    private void getProductCommentSecondData(int loadMode) {
        switch (loadMode) {
            case 1: {   // 首次加载
                pageSize = 10;
                requestProductCommentSecondData();
            }
            break;
            case 2: {  // 刷新
                pageSize = 11;
                requestProductCommentSecondData();
            }
            break;
            case 3: {  // 加载
                pageSize += 10;
                requestProductCommentSecondData();
            }
            break;
        }
    }

    /**
     * Posts the follow-up comment query with pager, pageSize and user id only; no status or
     * ordering parameters are sent.
     */
    private void requestProductCommentSecondData() {

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductCommentSecondList?pager=" + page + "&pageSize=" + pageSize
                + "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);

        postRequest.setMethod(HttpMethods.Post);

        String userSession = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", userSession);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);

                Gson gson = new Gson();
                ProductCommentSecondBean secondBean = gson.fromJson(data, ProductCommentSecondBean.class);
                // Success handling matches the order tab, using list2 and adapter2.
                if (secondBean.getCode().equals("1")) {

                    if (secondBean.getData().getList() != null && secondBean.getData().getList().size() != 0) {
                        l_noView.setVisibility(View.GONE);
                        mRecy.setVisibility(View.VISIBLE);
                        list2 = secondBean.getData().getList();
                    } else {
                        mRecy.setVisibility(View.GONE);
                        l_noView.setVisibility(View.VISIBLE);
                    }
                    if (page == 0) {   // 初始化页面

                        adapter2.setNewData(list2);
                        adapter2.notifyDataSetChanged();

                    } else {  // 加载更多
                        adapter2.addData(list2);
                        adapter2.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

    /**
     * Left empty; loading runs from onResume through initEveryOne instead.
     */
    @Override
    public void lazyLoad() {

    }


}

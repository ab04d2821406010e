/*
 * Shows one of two ranking lists in a lazy-loading fragment, chosen by the type string passed in
 * through getFragment. The active-rank list posts directly with LiteHttp and parses the reply
 * itself, while the sign-rank list goes through AllClubRankPresenter and gets its reply back
 * through the IAllClubRankView callbacks. Both lists share the view fields, page and pageSize:
 * first load and pull-to-refresh reset pageSize to 10, load-more adds 10, and each reply replaces
 * or appends adapter rows depending on page. The sign-rank list also tracks scrolling to toggle a
 * back-to-top button and to stop a playing video that leaves the screen.
 */
package com.landalix.mobile.module.home.club.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.adapter.ActivityRankAdapter;
import com.landalix.mobile.module.home.club.adapter.ClubAdapter;
import com.landalix.mobile.module.home.club.bean.ActiveRankBean;
import com.landalix.mobile.module.home.club.bean.CommunityRankBean;
import com.landalix.mobile.module.home.club.mvp.presenter.AllClubRankPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IAllClubRankContract;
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

import java.util.HashMap;
import java.util.List;

/**
 * Implements IAllClubRankView so the presenter built in requestClubData can hand the sign-rank
 * reply back to this fragment.
 */
public class ActiveAndSignRankFragment extends LazyLoadBaseFragment implements IAllClubRankContract.IAllClubRankView {

    private SmartRefreshLayout mRefresh;
    private RecyclerView mRecy;
    private TextView iv_top;
    private LinearLayout tv_noView;
    private ImageView iv_no;
    private ClubAdapter adapter;
    /**
     * type is read from the arguments in onCreate and chooses which of the two lists this instance
     * builds.
     */
    private String type;
    private ActivityRankAdapter activeRankAdapter;
    private List<ActiveRankBean.DataBean.ListBean> activeRankList;
    private List<CommunityRankBean.DataBean.ListBean> clubRanklist;
    /**
     * page is the pager query value and stays 0 throughout this class, so every reply takes the
     * replace branch rather than addData.
     */
    private int page = 0;

    /**
     * pageSize resets to 10 on first load or pull-to-refresh and grows by 10 on each load-more;
     * e.g. first load 10, two load-mores 30, a refresh back to 10.
     */
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments carrying a type string, as getFragment sets; without arguments
        // getArguments() returns null and this line throws.
        type = getArguments().getString("type");
    }

    @Override
    public int getLayoutResId() {
        // Both known types use the same layout and any other type returns 0; type must already be
        // set, so this relies on onCreate having run.
        int layoutRes = 0;
        if (type.equals("活跃榜")) {
            layoutRes = R.layout.fragment_active_and_sign_rank;
        } else if (type.equals("签到榜")) {
            layoutRes = R.layout.fragment_active_and_sign_rank;
        }
        return layoutRes;
    }

    @Override
    public void createView() {
        super.createView();
        // initEveryOne finds its views in mRootView, so it is called after super.createView()
        // rather than before.
        initEveryOne();
    }

    /**
     * Loading starts from createView, so this hook does no work.
     */
    @Override
    public void lazyLoad() {

    }

    public void initEveryOne() {

        // Guards against a missing type; an unknown non-null type also falls through both branches
        // and builds nothing.
        if (type == null) {
            return;
        }

        if (type.equals("活跃榜")) {
            initViewActiveRank();
        } else if (type.equals("签到榜")) {
            initViewSignRank();
        }
    }

    //  活跃榜
    private void initViewActiveRank() {
        tv_noView = mRootView.findViewById(R.id.l_noView);
        iv_no = mRootView.findViewById(R.id.iv_no);
        this.mRecy = (RecyclerView) this.mRootView.findViewById(R.id.m_rcl_list);
        this.mRefresh = (SmartRefreshLayout) this.mRootView.findViewById(R.id.m_refresh);
        this.iv_top = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);

        // The adapter must exist before the first request is sent, since the success handler
        // writes straight to activeRankAdapter.
        refreshViewActiveRank();

        smartRefreshViewActiveRank();

        // 请求数据
        getActiveRankData(1);
    }

    // 活跃榜
    private void refreshViewActiveRank() {

        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecy.setLayoutManager(linearLayoutManager);
        // Caps the recycled-view pool for view type 0 at 10 holders.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);

        activeRankAdapter = new ActivityRankAdapter();
        activeRankAdapter = new ActivityRankAdapter(getActivity());
        mRecy.setAdapter(activeRankAdapter);
        // The adapter shows this empty view while it holds no rows.
        activeRankAdapter.setEmptyView(emptyView);


    }

    // 活跃榜
    private void smartRefreshViewActiveRank() {
        //配置刷新控件
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // finishRefresh(500) closes the spinner after 500 ms whether or not the async request has
        // answered, so the spinner does not wait for data.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getActiveRankData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getActiveRankData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    // 活跃榜：1 首次加载，2 下拉刷新，3 加载更多
    private void getActiveRankData(int requestType) {
        // Modes 1 and 2 both reset pageSize to 10 and mode 3 adds 10; page is untouched, so
        // load-more gets extra rows by asking for a bigger first page, not the next page.
        switch (requestType) {
            case 1:
                this.pageSize = 10;

                requestActiveRankData();
                break;

            case 2:
                this.pageSize = 10;

                requestActiveRankData();

                break;
            case 3:
                this.pageSize += 10;

                requestActiveRankData();

                break;
            default:
                break;
        }
    }

    // 活跃榜

    private void requestActiveRankData() {
        // page and pageSize travel in the query string even though the method is POST.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/userActivity/userActivityRanking?pager=" + page+"&pageSize="+pageSize);
        postRequest.setMethod(HttpMethods.Post);
        // The stored login session key is sent as the authToken header.
        String sessionKey = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                Log.e("TAG", data);
                Gson gson = new Gson();
                ActiveRankBean bean = gson.fromJson(data, ActiveRankBean.class);

                // Only code "1" with a non-empty list changes the adapter; any other code or an
                // empty list leaves the current rows and empty view as they are.
                if (bean.getCode().equals("1")) {
                    // 有数据
                    if (bean.getData().getList() != null && bean.getData().getList().size() != 0) {

                        activeRankList = bean.getData().getList();
                        // 设置New Data替换Data ，传入的是一个集合
                        if (page == 0) {
                            activeRankAdapter.setNewData(activeRankList);
                            activeRankAdapter.notifyDataSetChanged();

                        } else {
                            activeRankAdapter.addData(activeRankList);
                            activeRankAdapter.notifyDataSetChanged();

                        }

                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        // Runs asynchronously: the listener fires after this method has returned.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    // 签到榜
    private void initViewSignRank() {

        tv_noView = mRootView.findViewById(R.id.l_noView);
        iv_no = mRootView.findViewById(R.id.iv_no);
        this.mRecy = (RecyclerView) this.mRootView.findViewById(R.id.m_rcl_list);
        this.mRefresh = (SmartRefreshLayout) this.mRootView.findViewById(R.id.m_refresh);
        this.iv_top = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);

        refreshViewClub();

        requestClubData();

        smartRefreshViewClub();

        // 请求数据
        getClubData(1);

    }

    // 签到榜

    private void requestClubData() {

        // Builds a new presenter per call with this fragment as its view; the outcome arrives in
        // successAllClubRank or failureAllClubRank.
        AllClubRankPresenter mAllClubRankPresenter = new AllClubRankPresenter(this);

        // 声明一个HashMap集合参数
        HashMap<String, String> params = new HashMap<>();
        // Values are sent as strings, e.g. pager "0" and pageSize "10" on first load.
        params.put("pager", ("" + page));
        params.put("pageSize", ("" + pageSize));
        mAllClubRankPresenter.allClubRankList(params);

    }

    private void refreshViewClub() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecy.setLayoutManager(layoutManager);
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // The back-to-top button is hidden while item 0 or 1 is first on screen and shown
                // once the first visible item is 2 or later.
                if (firstVisibleItem <= 1){
                    iv_top.setVisibility(View.GONE);
                }else{
                    iv_top.setVisibility(View.VISIBLE);
                }

                // A play position of 0 or more marks a playing list item; e.g. item 3 playing with
                // items 5 to 12 visible is off screen and, outside full screen, is released and
                // its row rebound.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //大于0说明有播放,
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds the row at the released position so the adapter redraws it.
                            adapter.notifyItemChanged(position);
                            //如果播放的视频滑出屏幕，则停止播放
                        }
                    }
                }
            }
        });

        adapter = new ClubAdapter();
        adapter = new ClubAdapter(getActivity());
        mRecy.setAdapter(adapter);
        adapter.setEmptyView(emptyView);


        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecy.smoothScrollToPosition(0);

            }
        });
    }

    private void smartRefreshViewClub() {
        //配置刷新控件
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Same refresh wiring as the active list, but feeding getClubData, so both spinners close
        // after 500 ms regardless of the reply.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            getClubData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getClubData(3);
            refreshLayout.finishLoadMore(500);
        });

    }


    private void getClubData(int requestType) {
        switch (requestType) {
            case 1:
                this.pageSize = 10;

                requestClubData();
                break;

            case 2:
                this.pageSize = 10;

                requestClubData();

                break;
            case 3:
                // Same paging rule as getActiveRankData: load-more enlarges pageSize by 10 while
                // page stays 0.
                this.pageSize += 10;

                requestClubData();

                break;
            default:
                break;
        }
    }

    /**
     * Factory that stores the title under the key type, the key onCreate reads back, so both lists
     * are built from this one class.
     */
    public static ActiveAndSignRankFragment getFragment(String title1) {
        Bundle args = new Bundle();
        args.putString("type", title1);
        ActiveAndSignRankFragment fragment = new ActiveAndSignRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 请求成功以及数据处理
     */
    @Override
    public void successAllClubRank(String result) {

        Gson gson = new Gson();
        CommunityRankBean communityRankBean = gson.fromJson(result, CommunityRankBean.class);
        CommunityRankBean.DataBean data = communityRankBean.getData();

        // 无数据
        if (data.getList() == null || data.getList().size() == 0) {
            // On an empty page the no-data view is shown and the adapter is left as is, so rows
            // from an earlier reply stay behind it.
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
            return;
        }

        tv_noView.setVisibility(View.GONE);
        clubRanklist = data.getList();

        // 设置New Data替换Data ，传入的是一个集合
        if (page == 0) {
            adapter.setNewData(clubRanklist);
            adapter.notifyDataSetChanged();

        } else {
            adapter.addData(clubRanklist);
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * 请求失败以及数据处理
     *
     * @param msg error message
     */
    @Override
    public void failureAllClubRank(String msg) {
        // A failure only shows a toast; the list and the no-data view keep their current state.
        CommonToast.getInstance("操作失败").show();
    }

}

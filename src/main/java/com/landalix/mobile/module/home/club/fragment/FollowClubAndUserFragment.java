/*
 * Lists the users or the clubs the current user follows, picked by the "type" label set in
 * getFragment. createView wires the RecyclerView, the pull-to-refresh layout and the adapter for
 * the chosen kind, then asks a presenter for the first batch. successFollowUser or
 * successFollowClub parses each reply and either fills the adapter or shows the empty text.
 * Pull-to-refresh and load-more both go through getFollowUserData or getFollowClubData, which set
 * pageSize before requesting again. Tapping a row's follow-state button asks for confirmation,
 * then posts an unfollow request; a reply code of "1" reloads the list.
 */
package com.landalix.mobile.module.home.club.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.adapter.FollowClubAdapter;
import com.landalix.mobile.module.home.club.adapter.FollowUserAdapter;
import com.landalix.mobile.module.home.club.bean.FollowClubBean;
import com.landalix.mobile.module.home.club.bean.FollowUserBean;
import com.landalix.mobile.module.home.club.mvp.parameter.RequestFollowClubApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.FollowClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.FollowUserPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IFollowClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IFollowUserContract;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.UnFollowOtherApiParameter;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.CustomDialog;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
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

public class FollowClubAndUserFragment extends LazyLoadBaseFragment implements IFollowUserContract.IFollowUserView, IFollowClubContract.IFollowClubView {
    /**
     * 用户或者社团
     */
    private String type;
    private RecyclerView mRecyclerView;
    /**
     * Holds the last batch returned by the server. Each reply replaces it; batches are not
     * accumulated.
     */
    private List<FollowUserBean.DataBean.ListBean> followUserList;
    private FollowUserAdapter followUserAdapter;

    private List<FollowClubBean.DataBean.ListBean> followClubList;
    private FollowClubAdapter followClubAdapter;
    private TextView tv_noView;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Sent as "pager". No method here assigns it, so every request sends 0 and the success
     * handlers always take the replacing branch.
     */
    private int page = 0;
    /**
     * Grows by 10 on each load-more and goes back to 10 on first load or refresh. One fragment
     * serves only one kind, so the user and club paths share it.
     */
    private int pageSize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for fragments built by getFragment.
        type = getArguments().getString("type");

    }

    @Override
    public int getLayoutResId() {
        // Both labels use the same layout. Any other label returns 0.
        int layoutRes = 0;
        if (type.equals("用户")) {
            layoutRes = R.layout.follow_club_and_user_list;
        } else if (type.equals("社团")) {
            layoutRes = R.layout.follow_club_and_user_list;

        }
        return layoutRes;
    }

    @Override
    public void createView() {
        super.createView();
        initEveryOne();
    }

    @Override
    public void lazyLoad() {
    }

    public void initEveryOne() {
        // type must be non-null here. A label other than the two leaves the views unwired and
        // sends no request.
        if (type.equals("用户")) {
            initUserView();
        } else if (type.equals("社团")) {
            initClubView();
        }

    }

    /**
     * 初始化用户的页面
     */
    private void initUserView() {
        // The views are found first because refreshViewFollowUser and smartRefreshViewFollowUser
        // use mRecyclerView and mRefreshLayout. The adapter must also exist before
        // getFollowUserData, since the reply handler writes into it.
        mRecyclerView = mRootView.findViewById(R.id.mRecyclerView);
        mRefreshLayout = mRootView.findViewById(R.id.mRefreshLayout);
        tv_noView = mRootView.findViewById(R.id.tv_noView);
        refreshViewFollowUser();
        smartRefreshViewFollowUser();
        getFollowUserData(1);
    }

    /**
     * Same order as initUserView: find the views, build the adapter, then request the first batch.
     */
    private void initClubView() {
        mRecyclerView = mRootView.findViewById(R.id.mRecyclerView);
        mRefreshLayout = mRootView.findViewById(R.id.mRefreshLayout);
        tv_noView = mRootView.findViewById(R.id.tv_noView);
        refreshViewFollowClub();
        smartRefreshViewFollowClub();
        getFollowClubData(1);
    }

    /**
     * 请求关注用户数据
     */
    private void getFollowUserData(int mode) {
        // Mode 1 is first load, 2 is pull-to-refresh and 3 is load-more. For example, pageSize
        // starts at 10, two load-mores take it to 20 and then 30, and a refresh sets it back to
        // 10. Any other mode sends nothing.
        switch (mode) {
            //初始化
            case 1:
                pageSize = 10;
                requestFollowUserData();
                break;
            //下拉刷新
            case 2:
                pageSize = 10;
                requestFollowUserData();
                break;
            //上拉加载
            case 3:
                pageSize = pageSize + 10;
                requestFollowUserData();
                break;
        }
    }

    private void requestFollowUserData() {
        // A new presenter is created for each request, with this fragment as its view.
        FollowUserPresenter followUserPresenter = new FollowUserPresenter(this);
        HashMap<String, String> param = new HashMap<>();
        // Both numbers are sent as decimal strings.
        param.put("pager", page + "");
        param.put("pageSize", pageSize + "");
        followUserPresenter.followUserList(param);
    }

    /**
     * 关注用户的布局
     */
    private void smartRefreshViewFollowUser() {
        //设置是否启用下拉刷新功能
        mRefreshLayout.setEnableRefresh(true);

        //设置是否启用上拉加载功能
        mRefreshLayout.setEnableLoadMore(true);

        //设置下拉刷新的样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));

        //设置加载的样式
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        //刷新的监听
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // finishRefresh(500) closes the header after 500 ms. The asynchronous request is not
            // awaited, so the spinner may close before the data arrives.
            getFollowUserData(2);
            refreshlayout.finishRefresh(500);
        });

        //加载的监听
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Asks for a larger first page rather than the next page, then closes the footer after
            // 500 ms without waiting for the reply.
            getFollowUserData(3);
            refreshlayout.finishLoadMore(500);
        });
    }

    /**
     * 关注用户的recycler布局
     */
    private void refreshViewFollowUser() {
        // Inflated with no parent; the adapter hosts it through setEmptyView below.
        View mEmptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Caps the recycled-view pool for view type 0 at ten holders.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // 滑动时释放滑出屏幕的视频
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem, lastVisibleItem;
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Only a non-negative play position is compared with the visible range. For
                // example, a video playing at row 2 while rows 5 to 9 are visible is released.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        //滑出屏幕上方或下方且不是全屏时释放视频
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds every row after the release.
                            followUserAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        followUserAdapter = new FollowUserAdapter();
        // The attached adapter is the one built with the activity context. It must be assigned
        // before any reply reaches successFollowUser.
        followUserAdapter = new FollowUserAdapter(getActivity());
        mRecyclerView.setAdapter(followUserAdapter);
        followUserAdapter.setEmptyView(mEmptyView);
        followUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the follow-state button inside a row reacts; other child clicks fall
                    // through.
                    case R.id.m_list_item_my_friends_fan_state:
                        //取关
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setMessage("确定要取消关注吗？");
                        builder.setPositiveButton("确定",
                                (dialog, which) -> {
                                    //取消关注用户
                                    FollowUserBean.DataBean.ListBean model = (FollowUserBean.DataBean.ListBean) adapter.getItem(position);
                                    // The item is read when the user confirms, at the position
                                    // captured when the button was tapped.
                                    requestUnFollowUser(model);
                                    dialog.dismiss();
                                });
                        builder.setNegativeButton("取消",
                                (dialog, which) -> dialog.dismiss());
                        CustomDialog dialog = builder.create();
                        // A touch outside the dialog does not close it, so the user picks one of
                        // the two buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        break;
                }
            }
        });

    }

    /**
     * 取消关注用户的接口
     */
    public void requestUnFollowUser(FollowUserBean.DataBean.ListBean model) {
        // Posts the user's uuid. The authToken header is added only when a stored session key is
        // non-empty. A reply code other than "1" shows the server's message. Otherwise the list is
        // fetched again with the current pageSize, so the unfollowed user drops out.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/cancelFollowUser");
        postRequest.setMethod(HttpMethods.Post);

        UnFollowOtherApiParameter parameter = new UnFollowOtherApiParameter(model.getUuid());
        postRequest.setHttpBody(parameter.getRequestBody());

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                } else {
                    CommonToast.getInstance("取消关注成功").show();
                    requestFollowUserData();
                }
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 取消关注社团的接口
     */
    public void requestUnFollowClub(FollowClubBean.DataBean.ListBean model) {
        // Same flow as requestUnFollowUser, but it sends the club's uuid to the club path and
        // reloads the club list on success.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/cancelFollowUser");
        postRequest.setMethod(HttpMethods.Post);

        RequestFollowClubApiParameter parameter = new RequestFollowClubApiParameter(model.getClubUuid());
        postRequest.setHttpBody(parameter.getRequestBody());

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                } else {
                    CommonToast.getInstance("取消关注成功").show();
                    requestFollowClubData();
                }
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 关注社团
     */
    private void getFollowClubData(int mode) {
        // Uses the same modes and pageSize rule as getFollowUserData. For example, after three
        // load-mores the request asks for 40 items from pager 0.
        switch (mode) {
            //初始化
            case 1:
                pageSize = 10;
                requestFollowClubData();
                break;
            //下拉刷新
            case 2:
                pageSize = 10;
                requestFollowClubData();
                break;
            //上拉加载
            case 3:
                pageSize = pageSize + 10;
                requestFollowClubData();
                break;
        }
    }

    private void requestFollowClubData() {
        // A new presenter is created for each request, with this fragment as its view.
        FollowClubPresenter followClubPresenter = new FollowClubPresenter(this);
        HashMap<String, String> param = new HashMap<>();
        param.put("pager", page + "");
        param.put("pageSize", pageSize + "");
        followClubPresenter.followClubList(param);
    }

    /**
     * 关注社团的布局
     */
    private void smartRefreshViewFollowClub() {
        //设置是否启用下拉刷新功能
        mRefreshLayout.setEnableRefresh(true);

        //设置是否启用上拉加载功能
        mRefreshLayout.setEnableLoadMore(true);

        //设置下拉刷新的样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));

        //设置加载的样式
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        //刷新的监听
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh sets pageSize back to 10 and closes the header after 500 ms, whatever the
            // state of the request.
            getFollowClubData(2);
            refreshlayout.finishRefresh(500);
        });

        //加载的监听
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more adds 10 to pageSize and closes the footer after 500 ms.
            getFollowClubData(3);
            refreshlayout.finishLoadMore(500);
        });
    }

    /**
     * 关注社团的recycler布局
     */
    private void refreshViewFollowClub() {
        // Builds the club list with the same empty view, view-pool cap and video-release scroll
        // rule as the user list.
        View mEmptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // 滑动时释放滑出屏幕的视频
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem, lastVisibleItem;
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // A playing row outside the first-to-last visible range is released unless the
                    // player is in full screen.
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        //滑出屏幕上方或下方且不是全屏时释放视频
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            followClubAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        followClubAdapter = new FollowClubAdapter();
        // This adapter must be set before successFollowClub runs, because that handler fills it.
        followClubAdapter = new FollowClubAdapter(getActivity());
        mRecyclerView.setAdapter(followClubAdapter);
        followClubAdapter.setEmptyView(mEmptyView);
        followClubAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.m_list_item_my_friends_fan_state:
                        //取关
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setMessage("确定要取消关注吗？");
                        builder.setPositiveButton("确定",
                                (dialog, which) -> {
                                    //取消关注社团
                                    FollowClubBean.DataBean.ListBean item = (FollowClubBean.DataBean.ListBean) adapter.getItem(position);
                                    // Reads the club at the position tapped and posts its unfollow
                                    // request.
                                    requestUnFollowClub(item);
                                    dialog.dismiss();
                                });
                        builder.setNegativeButton("取消",
                                (dialog, which) -> dialog.dismiss());
                        CustomDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        break;
                }
            }
        });

    }

    /**
     * Stores the label under "type", the key onCreate reads back. The label must be one of the two
     * that getLayoutResId and initEveryOne handle.
     */
    public static FollowClubAndUserFragment getFragment(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("type", text);
        FollowClubAndUserFragment fragment = new FollowClubAndUserFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void successFollowUser(String data) {
        // Logs the raw reply at error level under the tag "TAG".
        Log.e("TAG", data);
        Gson gson = new Gson();
        FollowUserBean followUserBean = gson.fromJson(data, FollowUserBean.class);
        FollowUserBean.DataBean dataBean = followUserBean.getData();
        // Any code other than "1" leaves the views and the adapter unchanged.
        if (followUserBean.getCode().equals("1")) {
            // A null or empty list hides the RecyclerView and shows tv_noView instead, so the
            // adapter's own empty view stays off screen.
            if (dataBean.getList() == null || dataBean.getList().size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                tv_noView.setVisibility(View.VISIBLE);
            } else {
                tv_noView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                followUserList = dataBean.getList();
                // page is always 0, so this branch replaces the adapter's data with the whole
                // batch. For example, after one load-more pageSize is 20, and the reply's 20 items
                // replace the 10 already shown.
                if (page == 0) {
                    followUserAdapter.setNewData(followUserList);
                    followUserAdapter.notifyDataSetChanged();
                } else {
                    followUserAdapter.addData(followUserList);
                    followUserAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void failureFollowUser(String msg) {
    }

    @Override
    public void successFollowClub(String data) {
        Gson gson = new Gson();
        FollowClubBean followClubBean = gson.fromJson(data, FollowClubBean.class);
        // Reads getData only after the code check, then follows the same empty-or-fill rule as
        // successFollowUser.
        if (followClubBean.getCode().equals("1")) {
            FollowClubBean.DataBean dataBean = followClubBean.getData();
            if (dataBean.getList() == null || dataBean.getList().size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                tv_noView.setVisibility(View.VISIBLE);
            } else {
                tv_noView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                followClubList = dataBean.getList();
                // page stays 0 here as well, so the club adapter's data is replaced by each reply
                // rather than extended.
                if (page == 0) {
                    followClubAdapter.setNewData(followClubList);
                    followClubAdapter.notifyDataSetChanged();
                } else {
                    followClubAdapter.addData(followClubList);
                    followClubAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void failureFollowClub(String msg) {
    }
}

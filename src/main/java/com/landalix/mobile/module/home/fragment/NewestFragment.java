/*
 * Shows one tab of a post feed as a pull-to-refresh list, with the tab chosen by the "type"
 * argument, and lets the user open a post, visit its author, follow, share, and like or unlike.
 * createView binds the views and calls initData, and onResume calls initData again. initData
 * builds the RecyclerView, adapter and click handlers, wires the tab's refresh and load-more
 * listeners, and sends a first request through AcPostPresenter with the tab's tagName. The
 * presenter answers through successAcPost, which parses the JSON into the adapter. Follow and like
 * actions post straight through LiteHttpManager with the stored session key, and on success they
 * update the row and send an EventCenterManager event.
 */
package com.landalix.mobile.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.activity.ShareNewsPopupActivityNew;
import com.landalix.mobile.module.home.adapter.MyAcPostTabAdapter;
import com.landalix.mobile.module.home.bean.OveryoneBean;
import com.landalix.mobile.module.home.mvp.presenter.AcPostPresenter;
import com.landalix.mobile.module.home.mvp.presenter.IAcPostContract;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FriendsItem;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.parameter.LikeOperaApiParameter;
import com.landalix.mobile.net.response.RequestOtherInfoResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.List;

/**
 * 最新
 */
public class NewestFragment extends LazyLoadBaseFragment implements IAcPostContract.IAcPostView {
    /**
     * Both views are set by ButterKnife.bind in createView, so nothing that touches them may run
     * before createView.
     */
    @BindView(R.id.recyclerView_animeCovention)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout_animeCovention)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Replaced on every initData call; the click handlers and the network callbacks read this
     * field at run time, so they always act on the adapter that is current when they fire.
     */
    private MyAcPostTabAdapter mySelectAdapter;
    /**
     * Holds the last non-empty list parsed in successAcPost; it is handed to the adapter rather
     * than copied.
     */
    private List<OveryoneBean.DataBean.ListBean> listSelect;
    /**
     * Tab label read from the arguments; initData and successAcPost compare it with the five tag
     * strings, and a value matching none of them makes initData set up nothing and request
     * nothing.
     */
    private String type;
    /**
     * Recreated for every request, each instance bound to this fragment as its view.
     */
    private AcPostPresenter mAcPostPresenter;
    //每页加载多少数据
    private int pageSize = 10;
    //页码
    private int page = 0;
    /**
     * Kept so refreshViewNewest can remove the previous listener before adding a new one; without
     * this every onResume would stack one more scroll listener on the same RecyclerView.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // type is only assigned when the argument exists, otherwise it stays null, and initData
        // calls type.equals, so the fragment must be created through getFragment with a non-null
        // name.
        if (getArguments() != null && getArguments().getString("type") != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_newest;
    }

    /**
     * Stores the tab name under "type", the key onCreate reads; fragment arguments are restored by
     * Android when the fragment is re-created.
     */
    public static NewestFragment getFragment(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type", name);
        NewestFragment fragment = new NewestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void createView() {
        super.createView();

        // Must come before initData, because refreshViewNewest and the refresh wiring use the
        // bound views.
        ButterKnife.bind(this, mRootView);
        initData();
    }

    /**
     * Every branch runs the same list setup, then that tab's refresh wiring, then a mode 1 (first
     * load) request; since onResume also calls this, each call rebuilds the adapter and fetches
     * the first page again.
     */
    private void initData() {
        if (type.equals("最新")) {
            refreshViewNewest();
            smartRefreshViewNewest();
            getNewestData(1);
        } else if (type.equals("扩列")) {
            refreshViewNewest();
            smartRefreshViewExpandColumn();
            getExpandColumnData(1);
        } else if (type.equals("组团")) {
            refreshViewNewest();
            smartRefreshViewGroup();
            getGroupData(1);
        } else if (type.equals("约拍")) {
            refreshViewNewest();
            smartRefreshViewAboutBeat();
            getAboutBeatData(1);
        } else if (type.equals("妆娘")) {
            refreshViewNewest();
            smartRefreshViewMakeupGirl();
            getMakeupGirlData(1);
        }
    }

    /***********************************最新**************************************/
    private void refreshViewNewest() {
        // Shown by the adapter in place of rows whenever its data list is empty.
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        //这里用线性显示 类似于listview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Caps the recycled-view pool for view type 0 at 10 held views.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        if (mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        // When the row playing video scrolls off screen the player is released; e.g. playing row 3
        // with rows 5 to 9 visible gives 3 < 5, so all videos are released unless the player is
        // full screen, and then every row is rebound. A negative play position is skipped.
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //正在播放的条目滑出屏幕且非全屏时释放视频
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            mySelectAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);

        mySelectAdapter = new MyAcPostTabAdapter();
        mySelectAdapter = new MyAcPostTabAdapter(getActivity());
        //设置适配器
        mRecyclerView.setAdapter(mySelectAdapter);
        mySelectAdapter.setEmptyView(emptyView);

        // Called after the new adapter is created so the handlers attach to it and not to the
        // adapter from an earlier initData call.
        postAdapterClike();
    }

    /**
     * adapter的点击事件
     */
    public void postAdapterClike() {
        // A NO_POSITION click is ignored; otherwise the post's postUuid and bizType are passed to
        // the detail screen as "news_id" and "bizType".
        mySelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            OveryoneBean.DataBean.ListBean item = (OveryoneBean.DataBean.ListBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), TwitterDetailActivity.class);
            intent.putExtra("news_id", item.postUuid);
            intent.putExtra("bizType", item.bizType);
            getActivity().startActivity(intent);
        });

        // Chooses the action by the id of the tapped child view; of the four actions only like
        // checks login state first.
        mySelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OveryoneBean.DataBean.ListBean item = (OveryoneBean.DataBean.ListBean) adapter.getItem(position);

            //头像
            if (view.getId() == R.id.riv_head_image) {
                Intent intent = new Intent(getContext(), OthersActivity.class);
                intent.putExtra("other_user_id", item.userUuid);
                startActivity(intent);
            }
            //关注
            else if (view.getId() == R.id.tv_add) {
                //请求关注接口
                requestFollowUser(item);
            }
            //分享
            else if (view.getId() == R.id.tv_share_count) {
                //分享弹窗
                Intent intent = new Intent(getContext(), ShareNewsPopupActivityNew.class);
                // The whole item is put into the intent, so the share screen gets every field of
                // the post.
                intent.putExtra("news_item", item);
                startActivity(intent);
            }
            //点赞
            else if (view.getId()==R.id.tv_like_count) {
                if (!LoginStateManager.isLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                //请求点赞接口
                if (item != null) {
                    // isLike 0 means not yet liked, so the tap likes; any other value means liked,
                    // so the tap cancels.
                    if (item.isLike == 0) {
                        likePost(item);
                    } else {
                        cancelLikePost(item);
                    }
                }
            }

        });
    }

    /**
     * Posts a follow for the item's author; the authToken header is added only when a non-empty
     * session key is stored. On a "1" code it shows a toast and sends event 30010 with a
     * FriendsItem holding the author's uuid and followType 1.
     */
    private void requestFollowUser(OveryoneBean.DataBean.ListBean item) {
        //post请求
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);//设置请求方法
        postRequest.setHttpBody(new FollowOtherApiParameter(item.userUuid).getRequestBody());
        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                RequestOtherInfoResponse followResponse = new RequestOtherInfoResponse(s);
                // Success is decided only by mCode being exactly "1"; for any other code the
                // server's own message is shown.
                if (!Utils.isStringEquals(followResponse.mCode, "1")) {
                    CommonToast.getInstance(followResponse.mMsg).show();

                } else {
                    CommonToast.getInstance("关注成功").show();

                    FriendsItem friendsItem = new FriendsItem();
                    friendsItem.uuid = item.userUuid;
                    friendsItem.followType = 1;
                    EventCenterManager.synSendEvent(
                            new EventCenterManager.EventMessage(30010, friendsItem));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // The callback can arrive after the fragment is detached, when getActivity returns
                // null and the string lookup below would throw.
                if (getActivity() == null) {
                    return;
                }
                CommonToast.getInstance(getActivity().getResources().getString(
                        R.string.string_get_fresh_news_fail_alert), android.widget.Toast.LENGTH_SHORT).show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Sends a like for the post, with bizType turned into its string form and the postUuid. On
     * success the item is changed in place and every adapter row with the same postUuid is
     * redrawn, not only the tapped one; event 30008 then carries the updated item.
     */
    private void likePost(OveryoneBean.DataBean.ListBean item) {
        //post请求
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);//设置请求方法
        postRequest.setHttpBody(new LikeOperaApiParameter("" + item.bizType, item.postUuid).getRequestBody());
        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData likePostData = new ResponseData(s);
                if (!Utils.isStringEquals(likePostData.mCode, "1")) {
                    CommonToast.getInstance(likePostData.mMsg).show();

                } else {
                    // Local state changes only after the server confirms, so a failed request
                    // leaves the row as it was.
                    item.isLike = 1;
                    item.likeCount++;

                    List<OveryoneBean.DataBean.ListBean> originalData = mySelectAdapter.getData();

                    for (int i = 0; i < originalData.size(); i++) {
                        if (Utils.isStringEquals(item.postUuid, originalData.get(i).postUuid)) {
                            mySelectAdapter.notifyItemChanged(i);
                        }
                    }

                    EventCenterManager.synSendEvent(
                            new EventCenterManager.EventMessage(30008, item));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Cancels a like using only the postUuid; on success it mirrors likePost by clearing isLike,
     * redrawing each matching row and sending event 30008 with the item.
     */
    private void cancelLikePost(OveryoneBean.DataBean.ListBean item) {
        //post请求
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);//设置请求方法
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());
        String sessionKey = SharedPreferencesManager.getString(
                "common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData cancelLikeData = new ResponseData(s);
                if (!Utils.isStringEquals(cancelLikeData.mCode, "1")) {
                    CommonToast.getInstance(cancelLikeData.mMsg).show();

                } else {
                    item.isLike = 0;
                    // Keeps the count from going below zero: 5 becomes 4, but 0 stays 0.
                    if (item.likeCount > 0) {
                        item.likeCount--;
                    }

                    List<OveryoneBean.DataBean.ListBean> originalData = mySelectAdapter.getData();

                    for (int i = 0; i < originalData.size(); i++) {
                        if (Utils.isStringEquals(item.postUuid, originalData.get(i).postUuid)) {
                            mySelectAdapter.notifyItemChanged(i);
                        }
                    }

                    EventCenterManager.synSendEvent(
                            new EventCenterManager.EventMessage(30008, item));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 下拉刷新，上拉加载更多
     */
    private void smartRefreshViewNewest() {
        //刷新
        mRefreshLayout.setEnableRefresh(true);
        //加载更多
        mRefreshLayout.setEnableLoadMore(true);
        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Mode 2 resets pageSize to 10 before the request.
            getNewestData(2);

            // The header closes after a 500 ms delay without waiting for the request, so the list
            // may update after the spinner is gone.
            refreshLayout.finishRefresh(500);
        });
        //上拉加载更多监听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Mode 3 grows pageSize by 10 before the request.
            getNewestData(3);

            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Modes 1 and 2 set pageSize to 10 and mode 3 adds 10; any other mode sends nothing. page is
     * never assigned in this class and stays 0, so load-more asks for a larger first page (10,
     * then 20, then 30) and successAcPost replaces the list instead of appending.
     */
    private void getNewestData(int mode) {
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

    private void requestNewestData() {
        // A new presenter is made per request, so an earlier presenter's reply can still arrive
        // after a newer request has been sent.
        mAcPostPresenter = new AcPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName", "最新");
        // The server receives "pager" and "pageSize" as decimal strings, e.g. "0" and "20" after
        // one load-more.
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mAcPostPresenter.acPostList(params);
    }

    /***********************************扩列**************************************/
    /**
     * 下拉刷新，上拉加载更多
     */
    private void smartRefreshViewExpandColumn() {
        //刷新
        mRefreshLayout.setEnableRefresh(true);
        //加载更多
        mRefreshLayout.setEnableLoadMore(true);
        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Same scheme as the first tab; only the request's tagName differs.
            getExpandColumnData(2);

            refreshLayout.finishRefresh(500);
        });
        //上拉加载更多监听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getExpandColumnData(3);

            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Same mode rules as getNewestData: 1 and 2 reset pageSize to 10, and 3 adds 10.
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

    /**
     * Sends tagName "扩列" with the shared page and pageSize fields.
     */
    private void requestExpandColumnData() {
        mAcPostPresenter = new AcPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName", "扩列");
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mAcPostPresenter.acPostList(params);
    }

    /***********************************组团**************************************/
    /**
     * 下拉刷新，上拉加载更多
     */
    private void smartRefreshViewGroup() {
        //刷新
        mRefreshLayout.setEnableRefresh(true);
        //加载更多
        mRefreshLayout.setEnableLoadMore(true);
        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh and load-more for this tab go through getGroupData with modes 2 and 3.
            getGroupData(2);

            refreshLayout.finishRefresh(500);
        });
        //上拉加载更多监听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getGroupData(3);

            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Same mode rules as getNewestData, with pageSize shared across tabs in this fragment.
     */
    private void getGroupData(int mode) {
        switch (mode) {
            case 1:
                pageSize = 10;
                requestGroupData();
                break;

            case 2:
                pageSize = 10;
                requestGroupData();
                break;

            case 3:
                pageSize += 10;
                requestGroupData();
                break;
        }
    }

    /**
     * Sends tagName "组团" with the shared paging fields.
     */
    private void requestGroupData() {
        mAcPostPresenter = new AcPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName", "组团");
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mAcPostPresenter.acPostList(params);
    }

    /***********************************约拍**************************************/
    /**
     * 下拉刷新，上拉加载更多
     */
    private void smartRefreshViewAboutBeat() {
        //刷新
        mRefreshLayout.setEnableRefresh(true);
        //加载更多
        mRefreshLayout.setEnableLoadMore(true);
        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh and load-more for this tab go through getAboutBeatData with modes 2 and 3.
            getAboutBeatData(2);

            refreshLayout.finishRefresh(500);
        });
        //上拉加载更多监听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getAboutBeatData(3);

            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Same mode rules as getNewestData.
     */
    private void getAboutBeatData(int mode) {
        switch (mode) {
            case 1:
                pageSize = 10;
                requestAboutBeatData();
                break;

            case 2:
                pageSize = 10;
                requestAboutBeatData();
                break;

            case 3:
                pageSize += 10;
                requestAboutBeatData();
                break;
        }
    }

    /**
     * Sends tagName "约拍" with the shared paging fields.
     */
    private void requestAboutBeatData() {
        mAcPostPresenter = new AcPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName", "约拍");
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mAcPostPresenter.acPostList(params);
    }

    /***********************************妆娘**************************************/
    /**
     * 下拉刷新，上拉加载更多
     */
    private void smartRefreshViewMakeupGirl() {
        //刷新
        mRefreshLayout.setEnableRefresh(true);
        //加载更多
        mRefreshLayout.setEnableLoadMore(true);
        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh and load-more for this tab go through getMakeupGirlData with modes 2 and 3.
            getMakeupGirlData(2);

            refreshLayout.finishRefresh(500);
        });
        //上拉加载更多监听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMakeupGirlData(3);

            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Same mode rules as getNewestData.
     */
    private void getMakeupGirlData(int mode) {
        switch (mode) {
            case 1:
                pageSize = 10;
                requestMakeupGirlData();
                break;

            case 2:
                pageSize = 10;
                requestMakeupGirlData();
                break;

            case 3:
                pageSize += 10;
                requestMakeupGirlData();
                break;
        }
    }

    /**
     * Sends tagName "妆娘" with the shared paging fields.
     */
    private void requestMakeupGirlData() {
        mAcPostPresenter = new AcPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName", "妆娘");
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mAcPostPresenter.acPostList(params);
    }

    /**
     * 分类接口成功，刷新界面数据
     */
    @Override
    public void successAcPost(String str) {
        // A null body, null data or empty list returns early, so an empty reply leaves the rows
        // already shown in place instead of clearing them.
        Gson gson = new Gson();
        OveryoneBean selectBean = gson.fromJson(str, OveryoneBean.class);
        if (selectBean == null || selectBean.getData() == null) {
            return;
        }
        OveryoneBean.DataBean data = selectBean.getData();
        if (data.getList() == null || data.getList().size() == 0) {

            return;
        }
        listSelect = data.getList();

        // Only for "最新" is a fresh LinearLayoutManager installed here, replacing the one set in
        // refreshViewNewest before the new data is applied.
        if (type.equals("最新")) {
            mySelectAdapter.notifyDataSetChanged();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // With page at 0 the received list replaces the adapter's data; a non-zero page would
        // append it instead.
        if (page == 0) {
            mySelectAdapter.setNewData(listSelect);
            mySelectAdapter.notifyDataSetChanged();
        } else {
            mySelectAdapter.addData(listSelect);
            mySelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 分类接口失败处理
     */
    @Override
    public void failureAcPost(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the list and fetches the first page on every resume, resetting pageSize to 10.
        initData();
    }
}

/*
 * Shows one of two lists the signed-in user follows, users or shops, chosen by the type argument
 * that getFragment puts into the bundle. onCreate reads that type, and getLayoutResId and
 * initEveryOne use it to pick the layout and the setup path. Each setup path wires the
 * RecyclerView, the adapter and pull-to-refresh, then fires the first request through a presenter.
 * Presenter results come back through successFollowUser or successFollowShop, which parse the JSON
 * with Gson and load the adapter. Unfollow taps open a confirm dialog, post the request with
 * LiteHttp and then reload the list; both modes share the page and pageSize fields.
 */
package com.landalix.mobile.module.home.shop.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.adapter.FollowUserAdapter;
import com.landalix.mobile.module.home.club.bean.FollowUserBean;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.club.mvp.presenter.FollowUserPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IFollowUserContract;
import com.landalix.mobile.module.home.shop.adapter.FollowShopAdapter;
import com.landalix.mobile.module.home.shop.bean.FollowShopBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.FollowShopPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IFollowShopContract;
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

public class FollowOrShopTabFragment extends LazyLoadBaseFragment implements IFollowUserContract.IFollowUserView, IFollowShopContract.IFollowShopView {
    //关注
    private int page = 0;
    /**
     * Row count sent with each request. First load and pull-to-refresh reset it to 10, and each
     * load-more adds 10, so two load-mores in a row ask for 30 rows.
     */
    private int pageSize = 10;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Tab kind read from the arguments bundle; it decides the layout, which setup path runs and
     * which presenter is called.
     */
    private String type;
    /**
     * Made visible in place of the list when a successful response carries no rows.
     */
    private TextView tv_noView;
    private FollowUserAdapter followUserAdapter;//关注用户
    /**
     * Rows from the most recent non-empty user response; the adapter is filled from this field.
     */
    private List<FollowUserBean.DataBean.ListBean> followUserList;
    private FollowShopAdapter followShopAdapter;//关注店铺
    /**
     * Rows from the most recent non-empty shop response; the shop unfollow click reads merchant
     * ids from it by position.
     */
    private List<FollowShopBean.DataBean.ListBean> followShopList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are set by getFragment; a fragment built without them would fail here.
        type = getArguments().getString("type");

    }

    /**
     * Returns 0 for any type other than the two known values. Unlike initEveryOne, this method
     * does not guard against a null type.
     */
    @Override
    public int getLayoutResId() {
        int layoutRes = 0;

        if (type.equals("用户")) {
            layoutRes = R.layout.follow_club_and_user_list;
        } else if (type.equals("店家")) {
            layoutRes = R.layout.fragment_follow_or_shop_tab;
        }

        return layoutRes;
    }

    /**
     * The setup methods look up their views in mRootView, so they run only after the base
     * createView has finished.
     */
    @Override
    public void createView() {
        super.createView();
        ButterKnife.bind(getActivity());
        initEveryOne();
    }

    /**
     * Does nothing when type is null or is neither known value.
     */
    public void initEveryOne() {
        if (type == null) {
            return;
        }
        if (type.equals("用户")) {
            initViewUser();
        } else if (type.equals("店家")) {
            initViewShop();
        }
    }


    /**
     * The adapter is created in refreshViewFollowShop before the first request. successFollowShop
     * writes into that adapter, so this order must hold.
     */
    private void initViewShop() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mRecyclerView);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.mRefreshLayout);
        tv_noView = (TextView) mRootView.findViewById(R.id.tv_noView);

        refreshViewFollowShop();
        smartRefreshViewFollowShop();
        getFollowShopData(1);
    }

    private void initViewUser() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mRecyclerView);
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.mRefreshLayout);
        tv_noView = (TextView) mRootView.findViewById(R.id.tv_noView);

        refreshViewFollowUser();
        smartRefreshViewFollowUser();
        getFollowUserData(1);
    }

    /**
     * 店铺
     * @param loadMode 1 首次加载，2 下拉刷新，3 加载更多
     */
    private void getFollowShopData(int loadMode) {
        switch (loadMode) {
            case 1:
                pageSize = 10;
                requestFollowShopData();
                break;
            case 2:
                pageSize = 10;
                requestFollowShopData();
                break;
            case 3:
                // Load-more widens the window from the start and leaves the pager value unchanged.
                // For example, after one load-more the next request asks for 20 rows, and
                // successFollowShop replaces the list with them.
                pageSize = pageSize + 10;
                requestFollowShopData();
                break;
        }
    }

    /**
     * Builds a new presenter on each call with this fragment as its view, so the result arrives in
     * successFollowShop or failureFollowShop. Both parameters are sent as strings.
     */
    private void requestFollowShopData() {
        FollowShopPresenter followShopPresenter = new FollowShopPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        followShopPresenter.followShop(params);
    }

    /**
     * finishRefresh(500) and finishLoadMore(500) close the spinner after a fixed 500 ms, whether
     * or not the request has answered by then.
     */
    private void smartRefreshViewFollowShop() {
        mRefreshLayout.setEnableRefresh(true);//true下拉刷新
        mRefreshLayout.setEnableLoadMore(true);//true加载更多
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getFollowShopData(2);
            refreshLayout.finishRefresh(500);

        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getFollowShopData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    /**
     * Sets up the shop list: layout manager, video release on scroll, adapter, empty view and the
     * unfollow click.
     */
    private void refreshViewFollowShop() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled row views of view type 0 in the pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        //播放中的视频滑出可见范围时释放
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //大于0说明有播放
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Releases the player only when the playing row has left the visible range and
                    // the player is not full screen. notifyDataSetChanged then rebinds every row
                    // after the release.
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            followShopAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        });
        followShopAdapter = new FollowShopAdapter();
        followShopAdapter = new FollowShopAdapter(getActivity());
        mRecyclerView.setAdapter(followShopAdapter);

        // The adapter shows this view while it holds no data.
        followShopAdapter.setEmptyView(emptyView);

        followShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int
                    position) {
                switch (view.getId()) {
                    // A tap on the tv_num child of a row starts the unfollow-shop confirmation.
                    case R.id.tv_num:
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setMessage("确定要取消关注吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Looks up the merchant id in followShopList by the clicked
                                // adapter position.
                                requestCancelFollowStoreData(followShopList.get(position).getMerId());
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        CustomDialog dialog = builder.create();
                        // Blocks dismissal by tapping outside the dialog, so only the two buttons
                        // close it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        break;
                }


            }
        });

    }

    /**
     * Posts userUuid and merId in the query string with the stored session token as authToken. The
     * response is read through InviteCodeBean only for its code and msg.
     */
    private void requestCancelFollowStoreData(int merId) {
        StringRequest postRequest = new StringRequest(
                ApiContant.URL_HEAD + "/api/merchantStore/cancelFollowStore" +
                        "?userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid +
                        "&merId=" + merId);
        postRequest.setMethod(HttpMethods.Post);
        final String sessionToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        // The header is added even when the stored token is the empty default, unlike in
        // requestUnFollowUser.
        postRequest.addHeader("authToken", sessionToken);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String stringResponse, Response<String> response) {
                super.onSuccess(stringResponse, response);
                Log.e("TAG", stringResponse);

                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(stringResponse, InviteCodeBean.class);
                // On code "1" it shows the server message and reloads with mode 1, which resets
                // pageSize to 10. Any other code is ignored without a message.
                if (inviteCodeBean.getCode().equals("1")) {
                    ToastUtils.showShort(inviteCodeBean.getMsg());
                    getFollowShopData(1);
                }
            }

            @Override
            public void onFailure(HttpException error, Response<String> response) {
                super.onFailure(error, response);
                // Covers transport failures only; server-side error codes are handled in onSuccess
                // above.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 用户
     *
     * @param loadMode 1 首次加载，2 下拉刷新，3 加载更多
     */
    private void getFollowUserData(int loadMode) {
        switch (loadMode) {
            case 1:
                pageSize = 10;
                requestFollowUserData();
                break;
            case 2:
                pageSize = 10;
                requestFollowUserData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestFollowUserData();
                break;
        }
    }

    /**
     * Uses a new presenter per call. The result arrives in successFollowUser or failureFollowUser.
     */
    private void requestFollowUserData() {
        FollowUserPresenter followUserPresenter = new FollowUserPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        followUserPresenter.followUserList(params);
    }

    /**
     * Same refresh and load-more wiring as the shop list, driving getFollowUserData instead.
     */
    private void smartRefreshViewFollowUser() {
        mRefreshLayout.setEnableRefresh(true);//true下拉刷新
        mRefreshLayout.setEnableLoadMore(true);//true加载更多
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getFollowUserData(2);
            refreshLayout.finishRefresh(500);

        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getFollowUserData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    /**
     * Mirrors refreshViewFollowShop for the user list, with a different child view id for the
     * unfollow tap.
     */
    private void refreshViewFollowUser() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        //播放中的视频滑出可见范围时释放
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //大于0说明有播放
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            followUserAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        });
        followUserAdapter = new FollowUserAdapter();
        followUserAdapter = new FollowUserAdapter(getActivity());
        mRecyclerView.setAdapter(followUserAdapter);

        followUserAdapter.setEmptyView(emptyView);

        followUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int
                    position) {
                switch (view.getId()) {
                    // A tap on this child of a row starts the unfollow-user confirmation.
                    case R.id.m_list_item_my_friends_fan_state:
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setMessage("确定要取消关注吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Takes the row object straight from the adapter at the clicked
                                // position and casts it to the user item type.
                                requestUnFollowUser((FollowUserBean.DataBean.ListBean) adapter.getItem(position));
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        CustomDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        break;
                }


            }
        });
    }

    /**
     * Sends the item's uuid in a body built by UnFollowOtherApiParameter and adds authToken only
     * when a token is stored. Success reloads through requestFollowUserData, which keeps the
     * current pageSize rather than resetting it.
     */
    public void requestUnFollowUser(FollowUserBean.DataBean.ListBean item) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/cancelFollowUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new UnFollowOtherApiParameter(item.getUuid()).getRequestBody());
        final String sessionToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionToken)) {
            postRequest.addHeader("authToken", sessionToken);
        }
        postRequest.setHttpListener(new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String stringResponse, Response<String> response) {
                super.onSuccess(stringResponse, response);
                ResponseData responseData = new ResponseData(stringResponse);
                // Any code other than "1" shows the server's message. The list is left as it is.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    CommonToast.getInstance("取消关注成功").show();
                    requestFollowUserData();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }



    /**
     * 创建Fragment时，根据title类型传入
     *
     * @param title
     * @return
     */
    public static FollowOrShopTabFragment getFragment(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("type", title);
        FollowOrShopTabFragment fragment = new FollowOrShopTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loading starts from createView, so this hook has no work.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void successFollowUser(String stringResponse) {
        Gson gson = new Gson();
        FollowUserBean followUserBean = gson.fromJson(stringResponse, FollowUserBean.class);
        // Any code other than "1" leaves the list and visibility unchanged.
        if (followUserBean.getCode().equals("1")) {
            FollowUserBean.DataBean data = followUserBean.getData();
            // A null or empty list hides the RecyclerView and shows tv_noView instead.
            if (data.getList() == null || data.getList().size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                tv_noView.setVisibility(View.VISIBLE);

            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                tv_noView.setVisibility(View.GONE);
                followUserList = data.getList();
            }
            // page stays 0 throughout this class, so this branch replaces the adapter's data with
            // followUserList.
            if (page == 0) {
                followUserAdapter.setNewData(followUserList);
                followUserAdapter.notifyDataSetChanged();
            } else {
                followUserAdapter.addData(followUserList);
                followUserAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed load leaves the current rows and visibility as they were.
     */
    @Override
    public void failureFollowUser(String stringResponse) {

    }

    /**
     * Same handling as successFollowUser, applied to the shop bean and adapter.
     */
    @Override
    public void successFollowShop(String stringResponse){
        Gson gson = new Gson();
        FollowShopBean followShopBean = gson.fromJson(stringResponse, FollowShopBean.class);
        if (followShopBean.getCode().equals("1")) {
            FollowShopBean.DataBean data = followShopBean.getData();
            // A null or empty list swaps the RecyclerView for tv_noView.
            if (data.getList() == null || data.getList().size() == 0) {
                tv_noView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                tv_noView.setVisibility(View.GONE);
                followShopList = data.getList();
            }
            // page stays 0 throughout this class, so the shop adapter's data is replaced by
            // followShopList.
            if (page == 0) {
                followShopAdapter.setNewData(followShopList);
                followShopAdapter.notifyDataSetChanged();
            } else {
                followShopAdapter.addData(followShopList);
                followShopAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed shop load leaves the current rows and visibility as they were.
     */
    @Override
    public void failureFollowShop(String stringResponse){

    }
}

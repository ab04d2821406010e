/*
 * Runs one tab of the home screen, chosen by the "type" argument that getFragment stores: "精选"
 * with a banner header, "社团" with a club-ranking and authentication header, or "关注" with a
 * recommended-users grid. createView builds only the chosen tab's list, refresh layout and header,
 * then asks a presenter for page 0. The presenter answers through the matching success callback,
 * which parses the JSON with Gson and replaces or appends adapter rows depending on the shared
 * page counter. Taps on like, follow and share rows go to shared click handlers. Events registered
 * in createView patch single rows until onDestroy removes the listeners.
 */
package com.landalix.mobile.module.home.club.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.HomeHotAdapter;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.banner.GlideRoundImageLoader;
import com.landalix.mobile.module.home.bean.BannerBean;
import com.landalix.mobile.module.home.club.activity.ClubRankActivity;
import com.landalix.mobile.module.home.club.activity.CommunityHomePageActivity;
import com.landalix.mobile.module.home.club.activity.CreateCommunityActivity;
import com.landalix.mobile.module.home.club.activity.HomeShareActivity;
import com.landalix.mobile.module.home.club.adapter.AllPostListAdapter1;
import com.landalix.mobile.module.home.club.bean.AllPostListBean;
import com.landalix.mobile.module.home.club.bean.CommunityRankBean;
import com.landalix.mobile.module.home.club.bean.MessageBean;
import com.landalix.mobile.module.home.club.bean.MyAddClubBean;
import com.landalix.mobile.module.home.club.mvp.presenter.AllCommunityPostPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.CommunityRankPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.FollowClubPostPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.HomePageSelectPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IAllCommunityPostContract;
import com.landalix.mobile.module.home.club.mvp.presenter.ICommunityRankContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IFollowClubPostContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IHomePageSelectContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMyAddClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IRecommendFollowContract;
import com.landalix.mobile.module.home.club.mvp.presenter.ISelectBannerContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MyAddClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.RecommendFollowPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.SelectBannerPresenter;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.module.webview.JsWebViewActivity;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.DeleteCount;
import com.landalix.mobile.net.bean.FriendsItem;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.response.HomeHotListResponse;
import com.landalix.mobile.net.response.RequestOtherInfoResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One fragment class serves all three tabs, so every view field below is filled only for the tab
 * named by type and stays null for the other two. It implements a view contract for each presenter
 * it creates. It also implements the event-listener interface, so EventCenterManager can call
 * onHandleEvent with the codes registered in createView.
 */
public class NewHomeTabFragment extends LazyLoadBaseFragment implements ICommunityRankContract.ICommunityRankView, IAllCommunityPostContract.IAllCommunityPostView, IHomePageSelectContract.IHomePageSelectView, ISelectBannerContract.ISelectBannerView, IRecommendFollowContract.IRecommendFollowView, IMyAddClubContract.IMyAddClubView, IFollowClubPostContract.IFollowClubPostView, EventCenterManager.OnHandleEventListener {
    /**
     * Zero-based page counter shared by whichever list this instance shows. The get*Data methods
     * set it to 0 on first load and refresh and add one on load-more. The success callbacks read
     * it to choose between replacing and appending rows.
     */
    private int page = 0;
    /**
     * Sent as "pageSize" with every paged request, so each load-more asks for the next 10 posts.
     */
    private int pageSize = 10;
    /**
     * The single adapter for this instance's list. refreshViewFollow, refreshViewHomePage or
     * refreshViewCommunity creates it, so postAdapterClike and every event handler depend on one
     * of those having run first.
     */
    private AllPostListAdapter1 allCommunityPostAdapter;
    /**
     * Holds the most recent page returned by a success callback, not the whole feed. The adapter
     * is built with its initial null value and gets rows later through setNewData or addData.
     */
    private List<AllPostListBean.DataBean.ListBean> mList;
    private View mHeaderViewHomePage;
    private List<BannerBean.DataBean> listBanner;
    private ArrayList<String> imgList;
    private View mCommunityHeaderView;
    private List<CommunityRankBean.DataBean.ListBean> communityRankList;
    private SmartRefreshLayout mCommunityRefreshLayout, mRefreshHomePage, mRefreshFollow;
    private RecyclerView mCommunityRecyclerView, mRecyHomePage, mRecyFollow;
    private Banner mBannerHomePage;
    private LinearLayout lin_rank;
    private TextView tv_name1, tv_name2, tv_name3, tv_name4, tv_name5, iv_top1, iv_top2, iv_top3;
    private TextView tv_noView;
    private ImageView iv_head_logo1, iv_head_logo2, iv_head_logo3, iv_head_logo4, iv_head_logo5, iv_authentication;
    private TextView tv_authentication;
    private String type;
    private GridView mGridHotFollow;
    private TextView tvAdd, tvGiveALike;
    /**
     * One MessageBean reused for every sticky EventBus post from this fragment. The banner
     * callbacks write the image fields and the home-page scroll listener writes the position, so
     * each post carries the latest values of both.
     */
    private MessageBean message = new MessageBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // type must be read here, before getLayoutResId and createView run, because both branch on
        // it. getArguments() is only non-null when the fragment was made through getFragment or
        // given arguments the same way.
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    public int getLayoutResId() {
        // Any type other than the three tab names leaves 0, so the base fragment gets no real
        // layout for it.
        int layoutRes = 0;
        if (type.equals("精选")) {
            layoutRes = R.layout.fragment_new_home_tab1;
        } else if (type.equals("社团")) {
            layoutRes = R.layout.fragment_new_home_tab2;
        } else if (type.equals("关注")) {
            layoutRes = R.layout.fragment_new_home_tab3;
        }
        return layoutRes;
    }

    @Override
    public void createView() {
        super.createView();
        // Builds the tab's views and issues its first requests before the listeners are added, so
        // events that arrive later find allCommunityPostAdapter already created.
        initEveryOne();

        // Each code registered here has a matching deleteEventListener call in onDestroy; keep the
        // two lists in step when adding or removing codes. Only the codes named in onHandleEvent's
        // switch change anything; the others reach its default branch.
        EventCenterManager.addEventListener(30002, this);
        EventCenterManager.addEventListener(30003, this);
        EventCenterManager.addEventListener(30008, this);
        EventCenterManager.addEventListener(30011, this);
        EventCenterManager.addEventListener(30012, this);
        EventCenterManager.addEventListener(30009, this);
        EventCenterManager.addEventListener(30010, this);
        EventCenterManager.addEventListener(30015, this);
        EventCenterManager.addEventListener(30018, this);
        EventCenterManager.addEventListener(30022, this);
        EventCenterManager.addEventListener(30023, this);
        EventCenterManager.addEventListener(30024, this);
        EventCenterManager.addEventListener(30025, this);
        EventCenterManager.addEventListener(30031, this);
        EventCenterManager.addEventListener(30016, this);
        EventCenterManager.addEventListener(30015, this);
        EventCenterManager.addEventListener(30019, this);
    }

    /**
     * Dispatches on the same three strings as getLayoutResId, so each tab's init method finds the
     * view ids that exist only in its own layout.
     */
    public void initEveryOne() {
        if (type.equals("精选")) {
            initViewHomePage();
        } else if (type.equals("社团")) {
            initViewCommunity();
        } else if (type.equals("关注")) {
            initViewFollow();
        }
    }

    //关注页面数据
    private void initViewFollow() {
        // iv_top3 must be assigned before refreshViewFollow, whose scroll listener and click
        // listener use it.
        tv_noView = mRootView.findViewById(R.id.tv_noView);
        mRecyFollow = mRootView.findViewById(R.id.rcl_list_follow);
        mRefreshFollow = mRootView.findViewById(R.id.refresh_follow);
        iv_top3 = mRootView.findViewById(R.id.iv_top3);
        // The recommend request goes out before refreshViewFollow looks up mGridHotFollow, so
        // successRecommendFollow needs that lookup to have happened by the time the response is
        // delivered.
        requestHeadFollowData();
        refreshViewFollow();
        smartRefreshViewFollow();
        // Mode 1 is the first load: the page resets to 0, so successFollowClubPost replaces the
        // adapter's rows.
        getFollowData(1);
        // Runs last because it attaches listeners to allCommunityPostAdapter, which
        // refreshViewFollow has just created.
        postAdapterClike();
    }

    //    获取推荐关注数据
    private void requestHeadFollowData() {
        // A new presenter is made for each request and given this fragment as its view, so the
        // answer comes back through successRecommendFollow or failureRecommendFollow. The
        // parameter map is sent empty.
        RecommendFollowPresenter mPresenter = new RecommendFollowPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        mPresenter.recommendFollowList(params);
    }

    /**
     * Mode 1 (first load) and mode 2 (pull to refresh) both restart at page 0; mode 3 (load more)
     * moves to the next page. Example: after one load-more the counter is 1, so the request sends
     * pager "1" and the response is appended. Any other mode sends nothing.
     */
    private void getFollowData(int mode) {
        switch (mode) {
            case 1:
                page = 0;
                requestFollowData();
                break;
            case 2:
                page = 0;
                requestFollowData();
                break;
            case 3:
                page++;
                requestFollowData();
                break;
            default:
                break;
        }
    }

    //    获取分页数据
    private void requestFollowData() {
        FollowClubPostPresenter mPresenter = new FollowClubPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Both values go out as strings built by concatenation. With the defaults, the first
        // request sends pager "0" and pageSize "10".
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mPresenter.followClubPostList(params);
    }

    private void smartRefreshViewFollow() {
        mRefreshFollow.setEnableRefresh(true);
        mRefreshFollow.setEnableLoadMore(true);//启用加载刷新
        mRefreshFollow.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 为 经典 样式
        mRefreshFollow.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        // Refresh reloads page 0 through mode 2. finishRefresh(500) closes the header after half a
        // second, whether or not the response has arrived yet.
        mRefreshFollow.setOnRefreshListener(refreshLayout -> {
            getFollowData(2);
            refreshLayout.finishRefresh(500);
        });
        // Load-more asks for page+1 through mode 3 and closes the footer after 500 ms, independent
        // of the response.
        mRefreshFollow.setOnLoadMoreListener(refreshLayout -> {
            getFollowData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void refreshViewFollow() {
        // Inflated without a parent and handed to the adapter below, which shows it while the
        // adapter has no rows.
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecyFollow.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyFollow.setLayoutManager(layoutManager);
        // Keeps up to 10 spare views of view type 0 in the recycled pool.
        mRecyFollow.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The back-to-top button stays hidden while the first visible item is position 0
                // or 1, and shows once the list has scrolled further. Example: scrolling until
                // item 2 is at the top makes iv_top3 visible.
                if (firstVisibleItem <= 1) {
                    iv_top3.setVisibility(View.GONE);
                } else {
                    iv_top3.setVisibility(View.VISIBLE);
                }
                // 正在播放的视频滑出屏幕且非全屏时释放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // A video is released only when its play position lies outside the visible
                    // range and the player is not full screen. notifyItemChanged then rebinds that
                    // row so it stops showing a player that no longer plays.
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            allCommunityPostAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
        // The follow list has no header view, so getHeaderLayoutCount() is 0 here and
        // event-handler adapter positions equal data indices.
        allCommunityPostAdapter = new AllPostListAdapter1(mList);
        mRecyFollow.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(emptyView);
        iv_top3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls back to position 0, and the scroll listener then hides iv_top3 again.
                mRecyFollow.smoothScrollToPosition(0);
            }
        });
        // Found here rather than in initViewFollow; successRecommendFollow fills this grid.
        mGridHotFollow = mRootView.findViewById(R.id.grid_hot);
    }

    //精选页面数据
    private void initViewHomePage() {
        tv_noView = mRootView.findViewById(R.id.tv_noView);
        // These three views come from a different R class than the rest of the file. The ids must
        // exist in fragment_new_home_tab1 for findViewById to return them.
        mRecyHomePage = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefreshHomePage = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        iv_top1 = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        // The banner request is issued before refreshViewHomePage inflates the header that holds
        // mBannerHomePage, so successSelectBanner needs that header to exist when the response is
        // delivered.
        requestBannerSelectData();
        refreshViewHomePage();
        smartRefreshViewHomePage();
        // First load at page 0, so successHomePageSelect replaces rather than appends.
        getHomePageData(1);
        postAdapterClike();
    }

    //    获取banner数据
    private void requestBannerSelectData() {
        SelectBannerPresenter bannerPresenter = new SelectBannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // "showSection" is fixed to "2" for the banner of this tab.
        params.put("showSection", "2");
        bannerPresenter.selectBannerList(params);
    }

    /**
     * Same mode scheme as getFollowData: 1 and 2 reset page to 0, 3 adds one, and any other value
     * sends no request.
     */
    private void getHomePageData(int mode) {
        switch (mode) {
            case 1:
                page = 0;
                requestHomePageData();
                break;
            case 2:
                page = 0;
                requestHomePageData();
                break;
            case 3:
                page++;
                requestHomePageData();
                break;
            default:
                break;
        }
    }

    //    获取分页数据
    private void requestHomePageData() {
        HomePageSelectPresenter mPresenter = new HomePageSelectPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Reads the shared counter set just before by getHomePageData, so the pager value matches
        // the mode chosen there.
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mPresenter.homePageSelectList(params);
    }

    private void smartRefreshViewHomePage() {
        mRefreshHomePage.setEnableRefresh(true);
        mRefreshHomePage.setEnableLoadMore(true);//启用加载刷新
        mRefreshHomePage.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 为 经典 样式
        mRefreshHomePage.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        // Pull to refresh reloads page 0 and closes the header after 500 ms, whether or not the
        // response has arrived.
        mRefreshHomePage.setOnRefreshListener(refreshLayout -> {
            getHomePageData(2);
            refreshLayout.finishRefresh(500);
        });
        // Load-more advances page and requests it; the footer closes after 500 ms regardless of
        // the response.
        mRefreshHomePage.setOnLoadMoreListener(refreshLayout -> {
            getHomePageData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void refreshViewHomePage() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecyHomePage.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyHomePage.setLayoutManager(layoutManager);
        // Limits the recycled-view pool for view type 0 to 10 views, as on the other two tabs.
        mRecyHomePage.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Hides iv_top1 while item 0 (the banner header) or item 1 is the first visible
                // item, and shows it once the list has scrolled past them.
                if (firstVisibleItem <= 1) {
                    iv_top1.setVisibility(View.GONE);
                } else {
                    iv_top1.setVisibility(View.VISIBLE);
                }
                // 正在播放的视频滑出屏幕且非全屏时释放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Same release rule as the other lists: a non-full-screen video whose play
                    // position has left the visible range is stopped and its row rebound.
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            allCommunityPostAdapter.notifyItemChanged(position);
                        }
                    }
                }
                // canScrollVertically(-1) is true whenever the list is not at its very top, giving
                // pos 1. At the top, pos becomes 2 only if this scroll event moved the list (dy !=
                // 0), so a zero-distance callback keeps the previous pos.
                if (recyclerView.canScrollVertically(-1)) {
                    message.setPos(1);
                } else {
                    if (dy != 0) {
                        message.setPos(2);
                    }
                }
                // Posted as sticky on every scroll callback, so a subscriber registering later
                // still gets the last pos and banner image values.
                EventBus.getDefault().postSticky(message);
            }
        });
        allCommunityPostAdapter = new AllPostListAdapter1(mList);
        // The banner header is inflated with no parent and set on the adapter before setAdapter.
        // It becomes adapter position 0, which moves every post by getHeaderLayoutCount() in the
        // event handlers.
        mHeaderViewHomePage = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner_header1, null);
        allCommunityPostAdapter.setHeaderView(mHeaderViewHomePage);
        mRecyHomePage.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(emptyView);
        iv_top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyHomePage.smoothScrollToPosition(0);
            }
        });
        // mBannerHomePage lives inside the header view, not in the fragment layout, so it can only
        // be found after the header is inflated above.
        mBannerHomePage = mHeaderViewHomePage.findViewById(R.id.mSelectBanner);
    }

    //社团页面数据
    @Override
    public void onResume() {
        super.onResume();
        // Only the club tab refreshes on resume: the ranking and the joined-club list are
        // requested again each time the fragment comes back to the foreground.
        if (type.equals("社团")) {
            requestCommunityRankData();
            // successMyAddClub also sets iv_authentication and tv_authentication, so when its
            // response arrives it replaces the state chosen from preferences below.
            requestMyAddClubData();
            // The stored authentication value picks the badge and label: "1" shows 认证中, an empty
            // value shows 去认证, "2" shows 认证成功 and "3" shows 认证失败. Any other value leaves both
            // views as they were.
            String authentication = SPStaticUtils.getString("authentication");
            if (authentication.equals("1")) {
                iv_authentication.setBackgroundResource(R.mipmap.iv_go_authentication);
                tv_authentication.setText("认证中");
            } else {
                if (authentication.equals("")) {
                    iv_authentication.setBackgroundResource(R.mipmap.iv_go_authentication);
                    tv_authentication.setText("去认证");
                } else {
                    if (authentication.equals("2")) {
                        iv_authentication.setBackgroundResource(R.mipmap.iv_authentication_success);
                        tv_authentication.setText("认证成功");
                    } else {
                        if (authentication.equals("3")) {
                            iv_authentication.setBackgroundResource(R.mipmap.iv_authentication_failed);
                            tv_authentication.setText("认证失败");
                        }
                    }
                }
            }
        }
    }

    private void initViewCommunity() {
        // These views exist only in fragment_new_home_tab2. iv_top2 must be set before
        // refreshViewCommunity attaches listeners to it.
        tv_noView = mRootView.findViewById(R.id.tv_noView);
        mCommunityRecyclerView = mRootView.findViewById(R.id.mCommunityRecyclerView);
        mCommunityRefreshLayout = mRootView.findViewById(R.id.mCommunityRefreshLayout);
        iv_top2 = mRootView.findViewById(R.id.iv_top2);
        refreshViewCommunity();
        smartRefreshViewCommunity();
        // First load of the club post list at page 0. The ranking and the joined-club data are not
        // requested here; onResume requests them.
        getCommunityData(1);
        postAdapterClike();
    }

    private void refreshViewCommunity() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mCommunityRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mCommunityRecyclerView.setLayoutManager(layoutManager);
        // Limits the recycled-view pool for view type 0 to 10 views, as in the other tabs.
        mCommunityRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mCommunityRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Hides iv_top2 while the header or the first post is the first visible item, and
                // shows it once the list has scrolled past them.
                if (firstVisibleItem <= 1) {
                    iv_top2.setVisibility(View.GONE);
                } else {
                    iv_top2.setVisibility(View.VISIBLE);
                }
                // 正在播放的视频滑出屏幕且非全屏时释放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Releases a playing video once its play position scrolls out of view, unless
                    // the player is full screen, then rebinds that row.
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            allCommunityPostAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
        allCommunityPostAdapter = new AllPostListAdapter1(mList);
        // The club header holds the ranking rows and the authentication badge. As adapter position
        // 0, it shifts every post's adapter position by one in the event handlers.
        mCommunityHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_community_fragment, null);
        allCommunityPostAdapter.setHeaderView(mCommunityHeaderView);
        mCommunityRecyclerView.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(emptyView);
        iv_top2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommunityRecyclerView.smoothScrollToPosition(0);
            }
        });
        //社团排行头部View数据
        mCommunityHeaderView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full ranking screen. The header shows at most five clubs.
                startActivity(new Intent(getActivity(), ClubRankActivity.class));
            }
        });
        lin_rank = mCommunityHeaderView.findViewById(R.id.lin_rank);
        tv_name1 = mCommunityHeaderView.findViewById(R.id.tv_name1);
        tv_name2 = mCommunityHeaderView.findViewById(R.id.tv_name2);
        tv_name3 = mCommunityHeaderView.findViewById(R.id.tv_name3);
        tv_name4 = mCommunityHeaderView.findViewById(R.id.tv_name4);
        tv_name5 = mCommunityHeaderView.findViewById(R.id.tv_name5);
        iv_head_logo1 = mCommunityHeaderView.findViewById(R.id.iv_head_logo1);
        iv_head_logo2 = mCommunityHeaderView.findViewById(R.id.iv_head_logo2);
        iv_head_logo3 = mCommunityHeaderView.findViewById(R.id.iv_head_logo3);
        iv_head_logo4 = mCommunityHeaderView.findViewById(R.id.iv_head_logo4);
        iv_head_logo5 = mCommunityHeaderView.findViewById(R.id.iv_head_logo5);
        // These two views are also written by onResume and successMyAddClub, which both depend on
        // this lookup having run first.
        iv_authentication = mCommunityHeaderView.findViewById(R.id.iv_authentication);
        tv_authentication = mCommunityHeaderView.findViewById(R.id.tv_authentication);
        tv_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the state: only the 去认证 state opens
                // CreateCommunityActivity, and the other three labels make the tap do nothing.
                if (tv_authentication.getText().toString().equals("去认证")) {
                    startActivity(new Intent(getActivity(), CreateCommunityActivity.class));
                }
            }
        });
        //社团排行点击跳转
        mCommunityHeaderView.findViewById(R.id.lin_club1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the five rows opens the club page for the entry at its own index in
                // communityRankList (0 for lin_club1 up to 4 for lin_club5). successCommunityRank
                // hides the rows that have no entry, so only rows with data are visible.
                Intent intent = new Intent(getActivity(), CommunityHomePageActivity.class);
                intent.putExtra("clubName", communityRankList.get(0).getName());
                intent.putExtra("clubUuid", communityRankList.get(0).getUuid());
                intent.putExtra("clubLogo", communityRankList.get(0).getPhoto());
                startActivity(intent);
            }
        });
        mCommunityHeaderView.findViewById(R.id.lin_club2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommunityHomePageActivity.class);
                intent.putExtra("clubName", communityRankList.get(1).getName());
                intent.putExtra("clubUuid", communityRankList.get(1).getUuid());
                intent.putExtra("clubLogo", communityRankList.get(1).getPhoto());
                startActivity(intent);
            }
        });
        mCommunityHeaderView.findViewById(R.id.lin_club3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommunityHomePageActivity.class);
                intent.putExtra("clubName", communityRankList.get(2).getName());
                intent.putExtra("clubUuid", communityRankList.get(2).getUuid());
                intent.putExtra("clubLogo", communityRankList.get(2).getPhoto());
                startActivity(intent);
            }
        });
        mCommunityHeaderView.findViewById(R.id.lin_club4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommunityHomePageActivity.class);
                intent.putExtra("clubName", communityRankList.get(3).getName());
                intent.putExtra("clubUuid", communityRankList.get(3).getUuid());
                intent.putExtra("clubLogo", communityRankList.get(3).getPhoto());
                startActivity(intent);
            }
        });
        mCommunityHeaderView.findViewById(R.id.lin_club5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommunityHomePageActivity.class);
                intent.putExtra("clubName", communityRankList.get(4).getName());
                intent.putExtra("clubUuid", communityRankList.get(4).getUuid());
                intent.putExtra("clubLogo", communityRankList.get(4).getPhoto());
                startActivity(intent);
            }
        });
    }

    private void smartRefreshViewCommunity() {
        // Same refresh setup as the other tabs: refresh reloads page 0, load-more fetches the next
        // page, and both indicators close after 500 ms.
        mCommunityRefreshLayout.setEnableRefresh(true);
        mCommunityRefreshLayout.setEnableLoadMore(true);//启用加载刷新
        mCommunityRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 为 经典 样式
        mCommunityRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        mCommunityRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getCommunityData(2);
            refreshLayout.finishRefresh(500);
        });
        mCommunityRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getCommunityData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Modes 1 and 2 share one case and reset page to 0. Mode 3 adds one and then falls into
     * default, which does nothing more. Example: page 2 with mode 3 sends pager "3".
     */
    private void getCommunityData(int mode) {
        switch (mode) {
            case 1:
            case 2:
                page = 0;
                requestCommunityData();
                break;
            case 3:
                page++;
                requestCommunityData();
            default:
                break;
        }
    }

    private void requestCommunityData() {
        // The presenter answers through successAllCommunityPost, which appends or replaces rows
        // depending on page.
        AllCommunityPostPresenter mAllCommunityPostPresenter = new AllCommunityPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mAllCommunityPostPresenter.allCommunityPostList(params);
    }

    private void requestCommunityRankData() {
        // The ranking request reads the same page counter as the post list, so its pager value is
        // whatever page the post list last asked for (0 after a refresh, higher after load-more),
        // with the same pageSize of 10.
        CommunityRankPresenter mCommunityRankPresenter = new CommunityRankPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        mCommunityRankPresenter.communityRankList(params);
    }

    /**
     * Shared by all three tabs; it must run after the tab's adapter exists, because it sets
     * listeners on allCommunityPostAdapter.
     */
    public void postAdapterClike() {
        allCommunityPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e("TAG", "position:" + position);
            // A position of -1 does not point at a row, so the tap is ignored instead of reading
            // an item.
            if (position == -1) {
                return;
            }
            // getItem works on data positions, so the tapped post's postUuid and bizType go to the
            // detail screen.
            AllPostListBean.DataBean.ListBean item = (AllPostListBean.DataBean.ListBean) adapter.getItem(position);
            //跳转到帖子详情
            Intent intent = new Intent(getActivity(), TwitterDetailActivity.class);
            intent.putExtra("news_id", item.postUuid);
            intent.putExtra("bizType", item.bizType);
            getActivity().startActivity(intent);
        });
        allCommunityPostAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The child id picks the action: the avatar opens the author's profile, tv_add follows
            // the author, ll_share opens sharing with the whole item, ll_like toggles the like,
            // and lin_zhongcao opens TbWebViewActivity with the product id and two links.
            AllPostListBean.DataBean.ListBean item = (AllPostListBean.DataBean.ListBean) adapter.getItem(position);
            if (view.getId() == R.id.riv_head_image) {
                Intent intent = new Intent(getContext(), OthersActivity.class);
                intent.putExtra("other_user_id", item.userUuid);
                startActivity(intent);
            } else if (view.getId() == R.id.tv_add) {
                // Stores the tapped follow button; requestFollowUser itself does not read it.
                tvAdd = (TextView) view.findViewById(R.id.tv_add);
                requestFollowUser(item);
            } else if (view.getId() == R.id.ll_share) {
                Intent intent = new Intent(getContext(), HomeShareActivity.class);
                intent.putExtra("news_item", item);
                startActivity(intent);
            } else if (view.getId() == R.id.ll_like) {
                // The like count view is kept in a field because likePost and cancelLikePost
                // update it when their responses arrive. A second like tap before then replaces
                // the view those responses will write to.
                tvGiveALike = view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                int isLike = item.isLike;

                // isLike 0 sends a like and 1 sends a cancel; any other value sends no request.
                if (isLike == 0) {
                    likePost(item);
                }

                if (isLike == 1) {
                    cancelLikePost(item);
                }
            } else if (view.getId() == R.id.lin_zhongcao) {
                // Opens TbWebViewActivity with the post's product id, product link and coupon link
                // taken from the tapped row.
                startActivity(new Intent(getActivity(), TbWebViewActivity.class).putExtra("pord_id", item.pord_id).putExtra("taobaoLink", item.taobao_link).putExtra("couponLink", item.coupon_link));
            }
        });
    }

    /**
     * Posts a follow request for the post's author and reports the result through the event
     * center, not by editing the row directly.
     */
    private void requestFollowUser(AllPostListBean.DataBean.ListBean item) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(item.userUuid).getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // authToken is added only when a session key is stored; otherwise the request goes out
        // without it.
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                RequestOtherInfoResponse requestOtherInfoResponse = new RequestOtherInfoResponse(s);

                // A code other than "1" counts as a failure, and the server's message is shown as
                // a toast.
                if (!Utils.isStringEquals(requestOtherInfoResponse.mCode, "1")) { // 失败
                    CommonToast.getInstance(requestOtherInfoResponse.mMsg).show();
                } else { // 成功
                    // Success builds a FriendsItem with followType 1 and sends event 30010
                    // synchronously. This fragment is registered for 30010, so onHandleEvent runs
                    // updatePeopleInfo, which marks every loaded post by that user as followed.
                    // Other registered listeners receive the same event.
                    FriendsItem bean = new FriendsItem();
                    bean.uuid = item.userUuid;
                    bean.followType = 1;
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30010, bean));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure shows a fixed string resource instead of a server message.
                CommonToast.getInstance(getActivity().getResources().getString(R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();
            }

        });

        // Runs asynchronously; the listener above handles the response.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Sends a like for the tapped post, then updates the row model and the stored count view only
     * when the server answers with code "1".
     */
    private void likePost(AllPostListBean.DataBean.ListBean item) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());
        // Unlike requestFollowUser, the authToken header is always added here, with an empty value
        // when no session key is stored.
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);

                if (!Utils.isStringEquals(responseData.mCode, "1")) { // 失败
                    CommonToast.getInstance(responseData.mMsg).show();
                } else { // 成功
                    // Changes the model in place, so a later rebind of this row keeps the liked
                    // state. Example: likeCount 4 becomes 5 and the text reads "5".
                    item.isLike = 1;
                    item.likeCount++;
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_like);//获取点赞图标
                    // setCompoundDrawables does not size the drawable, so the bounds are set to
                    // its minimum size first; otherwise the icon would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);//左位置
                    tvGiveALike.setText(String.valueOf(item.likeCount));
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
     * Sends the unlike request for the tapped post and, on code "1", undoes the like in the model
     * and in tvGiveALike.
     */
    private void cancelLikePost(AllPostListBean.DataBean.ListBean item) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);

                if (!Utils.isStringEquals(responseData.mCode, "1")) { // 失败
                    CommonToast.getInstance(responseData.mMsg).show();
                } else { // 成功
                    item.isLike = 0;
                    // The count is lowered only while positive, so it never goes below 0. Example:
                    // 1 becomes 0, and 0 stays 0.
                    if (item.likeCount > 0) {
                        item.likeCount--;
                    }
                    // Switches the icon to the unliked drawable, sized to its minimum bounds as in
                    // likePost.
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_unlike);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);//左位置
                    tvGiveALike.setText(String.valueOf(item.likeCount));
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
     * The only place in this class that sets the "type" argument that onCreate reads. name must be
     * one of the three tab strings for a layout and a tab to be chosen.
     */
    public static NewHomeTabFragment getFragment(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type", name);
        NewHomeTabFragment fragment = new NewHomeTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void successAllCommunityPost(String result) {
        Gson gson = new Gson();
        // Assumes the JSON has a data object, because getData() is used without a null check.
        final AllPostListBean listBean = gson.fromJson(result, AllPostListBean.class);
        AllPostListBean.DataBean data = listBean.getData();
        // A null or empty list only shows tv_noView. The adapter keeps its current rows and page
        // is not rolled back, so the next load-more asks for the page after this one.
        if (data.getList() == null || data.getList().size() == 0) {
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            mList = data.getList();
            // Page 0 (first load or refresh) replaces all rows; any later page is appended to the
            // rows already shown.
            if (page == 0) {
                allCommunityPostAdapter.setNewData(mList);
                allCommunityPostAdapter.notifyDataSetChanged();
            } else {
                allCommunityPostAdapter.addData(mList);
                allCommunityPostAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureAllCommunityPost(String msg) {

    }

    @Override
    public void successCommunityRank(String result) {
        Gson gson = new Gson();
        final CommunityRankBean communityRankBean = gson.fromJson(result, CommunityRankBean.class);
        CommunityRankBean.DataBean data = communityRankBean.getData();
        // The corner radius is 50 dp converted to pixels by dip2px; for example, 50 dp at density
        // 3.0 gives 150 px.
        CornerTransform transformation = new CornerTransform(getActivity(), dip2px(getActivity(), 50));
        //下面这句设置是所有的圆角都有（左上、右上、右下、左下）。
        transformation.setExceptCorner(false, false, false, false);
        // A null or empty ranking leaves the header and communityRankList unchanged, so earlier
        // names, logos and row clicks stay in place.
        if (data.getList() != null && data.getList().size() != 0) {
            // Kept in a field because the lin_club click listeners read from it by index.
            communityRankList = data.getList();
            if (data.getList().size() == 0) {
                mCommunityHeaderView.findViewById(R.id.lin_club1).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club2).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club3).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club4).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club5).setVisibility(View.GONE);
            } else if (data.getList().size() == 1) {
                // The list size picks how many of the five rows are shown, and each shown row gets
                // the entry at its own index. Example: three clubs make lin_club1 to lin_club3
                // visible, hide lin_club4 and lin_club5, and load three logos.
                mCommunityHeaderView.findViewById(R.id.lin_club1).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club2).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club3).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club4).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club5).setVisibility(View.GONE);
                tv_name1.setText(communityRankList.get(0).getName());
                // Each logo URL is the entry's photo path appended to Constants.IMAGE_LOAD_HEADER,
                // drawn with the rounded transform built above.
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(0).getPhoto()).transform(transformation).into(iv_head_logo1);
            } else if (data.getList().size() == 2) {
                mCommunityHeaderView.findViewById(R.id.lin_club1).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club2).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club3).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club4).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club5).setVisibility(View.GONE);
                tv_name1.setText(communityRankList.get(0).getName());
                tv_name2.setText(communityRankList.get(1).getName());
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(0).getPhoto()).transform(transformation).into(iv_head_logo1);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(1).getPhoto()).transform(transformation).into(iv_head_logo2);
            } else if (data.getList().size() == 3) {
                mCommunityHeaderView.findViewById(R.id.lin_club1).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club2).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club3).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club4).setVisibility(View.GONE);
                mCommunityHeaderView.findViewById(R.id.lin_club5).setVisibility(View.GONE);
                tv_name1.setText(communityRankList.get(0).getName());
                tv_name2.setText(communityRankList.get(1).getName());
                tv_name3.setText(communityRankList.get(2).getName());
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(0).getPhoto()).transform(transformation).into(iv_head_logo1);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(1).getPhoto()).transform(transformation).into(iv_head_logo2);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(2).getPhoto()).transform(transformation).into(iv_head_logo3);
            } else if (data.getList().size() == 4) {
                mCommunityHeaderView.findViewById(R.id.lin_club1).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club2).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club3).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club4).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club5).setVisibility(View.GONE);
                tv_name1.setText(communityRankList.get(0).getName());
                tv_name2.setText(communityRankList.get(1).getName());
                tv_name3.setText(communityRankList.get(2).getName());
                tv_name4.setText(communityRankList.get(3).getName());
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(0).getPhoto()).transform(transformation).into(iv_head_logo1);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(1).getPhoto()).transform(transformation).into(iv_head_logo2);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(2).getPhoto()).transform(transformation).into(iv_head_logo3);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(3).getPhoto()).transform(transformation).into(iv_head_logo4);
            } else {
                // Five or more entries show all five rows using the first five clubs; any entries
                // after index 4 are not displayed.
                mCommunityHeaderView.findViewById(R.id.lin_club1).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club2).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club3).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club4).setVisibility(View.VISIBLE);
                mCommunityHeaderView.findViewById(R.id.lin_club5).setVisibility(View.VISIBLE);
                tv_name1.setText(communityRankList.get(0).getName());
                tv_name2.setText(communityRankList.get(1).getName());
                tv_name3.setText(communityRankList.get(2).getName());
                tv_name4.setText(communityRankList.get(3).getName());
                tv_name5.setText(communityRankList.get(4).getName());
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(0).getPhoto()).transform(transformation).into(iv_head_logo1);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(1).getPhoto()).transform(transformation).into(iv_head_logo2);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(2).getPhoto()).transform(transformation).into(iv_head_logo3);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(3).getPhoto()).transform(transformation).into(iv_head_logo4);
                Glide.with(getActivity()).load(Constants.IMAGE_LOAD_HEADER + communityRankList.get(4).getPhoto()).transform(transformation).into(iv_head_logo5);
            }
        }
    }

    @Override
    public void failureCommunityRank(String msg) {

    }

    @Override
    public void successHomePageSelect(String result) {
        Gson gson = new Gson();
        final AllPostListBean listBean = gson.fromJson(result, AllPostListBean.class);
        AllPostListBean.DataBean data = listBean.getData();
        // Same replace-or-append rule as successAllCommunityPost: empty data only shows tv_noView,
        // page 0 replaces the rows and later pages append.
        if (data.getList() == null || data.getList().size() == 0) {
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            mList = data.getList();
            if (page == 0) {
                allCommunityPostAdapter.setNewData(mList);
                allCommunityPostAdapter.notifyDataSetChanged();
            } else {
                allCommunityPostAdapter.addData(mList);
                allCommunityPostAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureHomePageSelect(String msg) {

    }

    @Override
    public void successHomePageNews(String result) {

    }

    @Override
    public void failureHomePageNews(String msg) {

    }

    @Override
    public void successSelectBanner(String result) {
        Gson gson = new Gson();
        final BannerBean data = gson.fromJson(result, BannerBean.class);
        // A null or empty banner list leaves the banner without images or listeners.
        if (data.getData() != null && data.getData().size() != 0) {
            listBanner = data.getData();
            imgList = new ArrayList<>();
            for (int i = 0; i < listBanner.size(); i++) {
                // Each banner's img string may hold several comma-separated paths, and every path
                // becomes its own slide. Example: banners "a.jpg,b.jpg" and "c.jpg" give three
                // slides, each prefixed with IMAGE_LOAD_HEADER.
                String[] split = listBanner.get(i).getImg().split(",");
                for (String path : split) {
                    imgList.add(Constants.IMAGE_LOAD_HEADER + path);
                }
            }
            // img2 is set to the first slide's URL here, before any page change happens.
            message.setImg2(imgList.get(0));
            // Slides change every 3000 ms and are loaded with GlideRoundImageLoader. A tap opens
            // JsWebViewActivity with the param of the banner entry at the tapped position.
            mBannerHomePage.setImages(imgList).setDelayTime(3000).isAutoPlay(true).setImageLoader(new GlideRoundImageLoader()).start().setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    startActivity(new Intent(getActivity(), JsWebViewActivity.class).putExtra("open_url", listBanner.get(position).getParam()));
                }
            });

            mBannerHomePage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Each selected slide sets img1 to that slide's URL and re-posts the shared
                    // MessageBean as sticky, together with the scroll pos written by the list's
                    // scroll listener.
                    message.setImg1(imgList.get(position));
                    EventBus.getDefault().postSticky(message);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void failureSelectBanner(String msg) {

    }

    @Override
    public void successRecommendFollow(String result) {
        // Starts empty, so a failed response (which shows a toast) or an empty list still installs
        // an adapter, and the grid shows no recommended users.
        ArrayList<FriendsItem> mRecommendFollowList = new ArrayList<>();
        HomeHotListResponse response = new HomeHotListResponse(result);
        if (!Utils.isStringEquals(response.mCode, "1")) { // 失败
            CommonToast.getInstance(response.mMsg).show();
        } else { // 成功
            if (!response.mFriendsListItem.isEmpty()) {
                mRecommendFollowList.clear();
                mRecommendFollowList.addAll(response.mFriendsListItem);
            }
        }
        // A new adapter is built for every response and replaces the grid's previous one;
        // mGridHotFollow must already be assigned by refreshViewFollow.
        HomeHotAdapter mHotAdapter = new HomeHotAdapter(getActivity(), mRecommendFollowList);
        mGridHotFollow.setAdapter(mHotAdapter);
    }

    @Override
    public void failureRecommendFollow(String msg) {

    }

    private void requestMyAddClubData() {
        MyAddClubPresenter myAddClubPresenter = new MyAddClubPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Sent with an empty parameter map; the answer arrives in successMyAddClub.
        myAddClubPresenter.myAddClubList(params);
    }

    @Override
    public void successMyAddClub(String result) {
        Gson gson = new Gson();
        final MyAddClubBean myAddClubBean = gson.fromJson(result, MyAddClubBean.class);
        // No joined clubs gives the 去认证 badge and label, which makes tv_authentication open
        // CreateCommunityActivity. Any joined club gives 认证成功, replacing whatever onResume set
        // from preferences.
        if (myAddClubBean.getData() == null || myAddClubBean.getData().size() == 0) {
            iv_authentication.setBackgroundResource(R.mipmap.iv_go_authentication);
            tv_authentication.setText("去认证");
        } else {
            iv_authentication.setBackgroundResource(R.mipmap.iv_authentication_success);
            tv_authentication.setText("认证成功");
        }
    }

    @Override
    public void failureMyAddClub(String msg) {

    }

    @Override
    public void successFollowClubPost(String result) {
        Log.e("TAG", result);
        Gson gson = new Gson();
        final AllPostListBean listBean = gson.fromJson(result, AllPostListBean.class);
        AllPostListBean.DataBean data = listBean.getData();
        // Same replace-or-append rule as the other feeds: empty data only shows tv_noView, page 0
        // replaces the rows and later pages append.
        if (data.getList() == null || data.getList().size() == 0) {
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            mList = data.getList();
            if (page == 0) {
                allCommunityPostAdapter.setNewData(mList);
                allCommunityPostAdapter.notifyDataSetChanged();
            } else {
                allCommunityPostAdapter.addData(mList);
                allCommunityPostAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureFollowClubPost(String msg) {

    }

    @Override
    public void onHandleEvent(EventCenterManager.EventMessage eventMessage) {
        Logger.d("${this.javaClass.simpleName} handleEventCenterEvent: $eventMessage");

        // Each handled code changes only rows already loaded in this fragment's adapter. Codes
        // that were registered but are not listed here reach default and change nothing.
        switch (eventMessage.mEvent) {
            case 30008:         // 点赞状态变化
                updateLikeStatus(eventMessage);
                break;
            case 30009:         // 删除帖子成功
                deletePost(eventMessage);
                break;
            case 30010:         // 关注状态变化
                updatePeopleInfo(eventMessage);
                // updatePeopleInfo already notifies each changed row; this extra call then rebinds
                // the whole list.
                allCommunityPostAdapter.notifyDataSetChanged();
                break;
            case 30011:         // 新增评论或者回复
                addCommentOrReplya(eventMessage);
                break;
            case 30012:         // 删除评论或者回复
                deleteCommentOrReply(eventMessage);
                break;
            case 30018:         // 更新浏览量
                updateBrowserCount(eventMessage);
                break;
            case 30022:         // 标记post后，更新ui显示
                markPost(eventMessage);
                break;
            case 30023:         // 收藏后，更新ui显示
                collect(eventMessage);
                break;
            case 30024:         // 取消收藏后，更新ui显示
                cancelCollect(eventMessage);
                break;
            case 30025:         // 取消标记后，更新ui显示
                cancelMarkPost(eventMessage);
                break;
            default:
                break;
        }
    }


    /**
     * Converts dp to pixels, rounding to the nearest integer through +0.5 and truncation. Example:
     * 50 dp at density 2.625 gives 131.25 + 0.5 = 131.75, which becomes 131.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 收藏后，更新ui显示
     */
    private void collect(EventCenterManager.EventMessage eventMessage) {
        // The event carries the post's uuid as a String; any other object type would make this
        // cast throw.
        String postUuid = (String) eventMessage.mObject;

        for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
            AllPostListBean.DataBean.ListBean bean = allCommunityPostAdapter.getData().get(i);
            if (bean.equals("")) continue;

            // Matching is by postUuid, and only the first match is changed because the loop
            // breaks. The collection state is stored in isDislike and dislikeCount. Example:
            // dislikeCount 2 becomes 3.
            if (Utils.isStringEquals(postUuid, bean.postUuid)) {
                allCommunityPostAdapter.getItem(i).isDislike = 1;
                allCommunityPostAdapter.getItem(i).dislikeCount++;
                // The adapter position adds getHeaderLayoutCount() because a header sits before
                // the data. Example: data index 3 is adapter position 4 on the banner or club tab,
                // and 3 on the follow tab, which has no header.
                allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Reverses collect for the first row with a matching postUuid: isDislike becomes 0 and
     * dislikeCount drops by one.
     */
    private void cancelCollect(EventCenterManager.EventMessage eventMessage) {
        String postUuid = (String) eventMessage.mObject;

        for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
            if (Utils.isStringEquals(postUuid, allCommunityPostAdapter.getData().get(i).postUuid)) {
                allCommunityPostAdapter.getData().get(i).isDislike = 0;
                allCommunityPostAdapter.getData().get(i).dislikeCount--;
                allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * 取消标记后，更新ui显示
     */
    private void cancelMarkPost(EventCenterManager.EventMessage eventMessage) {
        String postUuid = (String) eventMessage.mObject;

        for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
            if (Utils.isStringEquals(postUuid, allCommunityPostAdapter.getData().get(i).postUuid)) {
                // Clears the mark flag on the first matching row only and rebinds it at its
                // header-shifted position.
                allCommunityPostAdapter.getData().get(i).isRated = 0;
                allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * 标记post后，更新ui显示
     */
    private void markPost(EventCenterManager.EventMessage eventMessage) {
        String postUuid = (String) eventMessage.mObject;

        for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
            if (Utils.isStringEquals(postUuid, allCommunityPostAdapter.getData().get(i).postUuid)) {
                // Sets the mark flag on the first matching row; rows with other uuids keep their
                // value.
                allCommunityPostAdapter.getData().get(i).isRated = 1;
                allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Adds one view to the first loaded post whose uuid matches, then rebinds that row at its
     * header-shifted position.
     */
    private void updateBrowserCount(EventCenterManager.EventMessage eventMessage) {
        String postUuid = (String) eventMessage.mObject;

        for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
            if (Utils.isStringEquals(postUuid, allCommunityPostAdapter.getData().get(i).postUuid)) {
                allCommunityPostAdapter.getItem(i).browseCount = allCommunityPostAdapter.getItem(i).browseCount + 1;
                allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * 删除评论或者回复
     *
     * @param eventMessage
     */
    private void deleteCommentOrReply(EventCenterManager.EventMessage eventMessage) {
        // The event object carries both the post uuid and how many comments were removed, since
        // deleting a comment can remove its replies too.
        DeleteCount deleteCount = (DeleteCount) eventMessage.mObject;

        for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
            if (Utils.isStringEquals(deleteCount.postUUID, allCommunityPostAdapter.getData().get(i).postUuid)) {
                // Subtracts the whole deleted amount at once. Example: commentCount 5 with
                // deleteCount 2 becomes 3.
                allCommunityPostAdapter.getData().get(i).commentCount = allCommunityPostAdapter.getData().get(i).commentCount - deleteCount.deleteCount;
                allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * 新增评论或者回复
     *
     * @param eventMessage
     */
    private void addCommentOrReplya(EventCenterManager.EventMessage eventMessage) {
        String postUuid = (String) eventMessage.mObject;

        for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
            if (Utils.isStringEquals(postUuid, allCommunityPostAdapter.getData().get(i).postUuid)) {
                // Adds exactly one to the first matching post's comment count, whether the event
                // was a new comment or a reply.
                allCommunityPostAdapter.getData().get(i).commentCount = allCommunityPostAdapter.getData().get(i).commentCount + 1;
                allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * 更新关注状态
     *
     * @param eventMessage
     */
    private void updatePeopleInfo(EventCenterManager.EventMessage eventMessage) {
        FriendsItem userInfo = (FriendsItem) eventMessage.mObject;

        // There is no break here: every loaded post by that user gets the new follow state,
        // because one author can appear on several rows.
        for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
            if (Utils.isStringEquals(userInfo.uuid, allCommunityPostAdapter.getData().get(i).userUuid)) {
                allCommunityPostAdapter.getData().get(i).isFollow = userInfo.followType;
                allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * 删除帖子成功
     *
     * @param eventMessage
     */
    private void deletePost(EventCenterManager.EventMessage eventMessage) {
        String postUUID = (String) eventMessage.mObject;

        // size is read once before the loop. This is safe because the loop stops right after
        // removing the single matching row, before the shorter list could be indexed.
        int size = allCommunityPostAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (Utils.isStringEquals(postUUID, allCommunityPostAdapter.getData().get(i).postUuid)) {
                allCommunityPostAdapter.getData().remove(i);
                // notifyItemRemoved with the header-shifted position lets the list animate the
                // removal of only this row instead of rebinding everything.
                allCommunityPostAdapter.notifyItemRemoved(i + allCommunityPostAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * 更新点赞状态
     *
     * @param eventMessage
     */
    private void updateLikeStatus(EventCenterManager.EventMessage eventMessage) {
        // Only a post object is applied; any other payload on code 30008 is ignored. The matching
        // row copies both isLike and likeCount from the event, so it shows exactly what the sender
        // had.
        if (eventMessage.mObject instanceof AllPostListBean.DataBean.ListBean) {
            AllPostListBean.DataBean.ListBean item = (AllPostListBean.DataBean.ListBean) eventMessage.mObject;
            for (int i = 0; i < allCommunityPostAdapter.getData().size(); i++) {
                if (Utils.isStringEquals(item.postUuid, allCommunityPostAdapter.getData().get(i).postUuid)) {
                    allCommunityPostAdapter.getData().get(i).isLike = item.isLike;
                    allCommunityPostAdapter.getData().get(i).likeCount = item.likeCount;
                    allCommunityPostAdapter.notifyItemChanged(i + allCommunityPostAdapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any playing video, since the lists that hosted it go away with the fragment.
        GSYVideoManager.releaseAllVideos();
        // Removes the same codes createView registered. Keep this list matching that one so no
        // listener entry is left pointing at a destroyed fragment.
        EventCenterManager.deleteEventListener(30002, this);
        EventCenterManager.deleteEventListener(30003, this);
        EventCenterManager.deleteEventListener(30008, this);
        EventCenterManager.deleteEventListener(30011, this);
        EventCenterManager.deleteEventListener(30012, this);
        EventCenterManager.deleteEventListener(30009, this);
        EventCenterManager.deleteEventListener(30010, this);
        EventCenterManager.deleteEventListener(30015, this);
        EventCenterManager.deleteEventListener(30018, this);
        EventCenterManager.deleteEventListener(30022, this);
        EventCenterManager.deleteEventListener(30023, this);
        EventCenterManager.deleteEventListener(30024, this);
        EventCenterManager.deleteEventListener(30025, this);
        EventCenterManager.deleteEventListener(30031, this);
        EventCenterManager.deleteEventListener(30016, this);
        EventCenterManager.deleteEventListener(30015, this);
        EventCenterManager.deleteEventListener(30019, this);
    }
}

/*
 * One fragment class serves several home-screen tabs, and the "type" string in its arguments picks
 * both the layout in getLayoutResId and the setup path in initEveryOne. Each tab with a list puts
 * a RecyclerView inside a SmartRefreshLayout and asks a presenter or a direct HTTP request for a
 * page. Results come back through the contract callbacks, which parse the JSON and replace the
 * adapter data when page is 0 or append to it otherwise. Post rows route taps to detail, profile,
 * share, follow and like handlers, which post to the server and then update the tapped item and
 * refresh its row. The "广场" tab hosts two child instances of this same class, for "精选" and "最新",
 * in a ViewPager. Static helpers time a stay: duration1 holds its start, getResidenceTime measures
 * it, and addUserBehavior reports it with whichever stored device identifiers are non-empty.
 */
package com.landalix.mobile.module.home.club.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.banner.GlideRoundImageLoader1;
import com.landalix.mobile.module.home.bean.BannerBean;
import com.landalix.mobile.module.home.club.activity.AllClubActivity;
import com.landalix.mobile.module.home.club.activity.AllTopicActivity;
import com.landalix.mobile.module.home.club.activity.AreaPostActivity;
import com.landalix.mobile.module.home.club.activity.ClubRankActivity;
import com.landalix.mobile.module.home.club.activity.CreatClubActivity;
import com.landalix.mobile.module.home.club.activity.HomeShareActivity;
import com.landalix.mobile.module.home.club.activity.InviteFriendActivity3;
import com.landalix.mobile.module.home.club.activity.PersonalRankingActivity;
import com.landalix.mobile.module.home.club.adapter.ActivityListAdapter;
import com.landalix.mobile.module.home.club.adapter.ActivityTopicAdapter;
import com.landalix.mobile.module.home.club.adapter.AllPostListAdapter3;
import com.landalix.mobile.module.home.club.adapter.AllPostListAdapter4;
import com.landalix.mobile.module.home.club.adapter.ClubAdapter;
import com.landalix.mobile.module.home.club.adapter.HotAdapter;
import com.landalix.mobile.module.home.club.adapter.HotTopicAdapter;
import com.landalix.mobile.module.home.club.bean.ActivityListBean;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.club.bean.AllTopicBean;
import com.landalix.mobile.module.home.club.bean.CommunityRankBean;
import com.landalix.mobile.module.home.club.bean.HotBean;
import com.landalix.mobile.module.home.club.bean.HotTopicBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ActivityTopicPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.AllClubRankPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.FollowClubPostPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.HomePageSelectPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.HotTopicPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IActivityTopicContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IAllClubRankContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IFollowClubPostContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IHomePageSelectContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IHotTopicContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IRecommendFollowContract;
import com.landalix.mobile.module.home.club.mvp.presenter.ISelectBannerContract;
import com.landalix.mobile.module.home.club.mvp.presenter.RecommendFollowPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.SelectBannerPresenter;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;
import com.landalix.mobile.module.mine.sign_tasks.SignInActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.webview.JsWebViewActivity;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FriendsItem;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements seven presenter view contracts so that any tab's presenter can call back into the
 * same class. Each instance only creates the presenters its own tab needs, and the views each
 * callback touches are looked up only by that tab's init method.
 */
public class HomeTabFragmentFour1 extends LazyLoadBaseFragment
        implements IRecommendFollowContract.IRecommendFollowView, IFollowClubPostContract.IFollowClubPostView ,IHomePageSelectContract.IHomePageSelectView, ISelectBannerContract.ISelectBannerView,  IAllClubRankContract.IAllClubRankView,IActivityTopicContract.IActivityTopicView,IHotTopicContract.IHotTopicView {

    /**
     * Start time of the current stay, formatted by getCurrentTime. It is static, so every instance of
     * this fragment and the static reporting methods share one value. An empty string means
     * nothing is pending.
     */
    public static String duration1="";
    /**
     * Banner inside the "精选" header, looked up in refreshViewHomePageSelect and filled by
     * successSelectBanner.
     */
    private Banner mBannerHomePage;
    /**
     * Tab key read from the arguments in onCreate. Every layout and init choice compares against
     * it.
     */
    private String type;
    int SquareSelect = 1;
    private RecyclerView mRecyFollow;
    /**
     * Adapter for the horizontal strip inside the Follow tab's list header, filled by
     * successRecommendFollow.
     */
    private HotAdapter hotAdapter;
    private ActivityTopicAdapter activityTopicAdapter;
    /**
     * Post adapter used by both the "关注" and the "最新" tabs. A single instance only sets up one of
     * these tabs, so it holds one of the two.
     */
    private AllPostListAdapter3 allCommunityPostAdapter;
    /**
     * Post adapter of the "精选" tab, whose header carries the banner and the activity strip.
     */
    private AllPostListAdapter4 allCommunityPostAdapter1;
    private SmartRefreshLayout mRefreshFollow;
    private RecyclerView mHotRecycler;
    /**
     * Zero-based page index shared by every tab's request and callback. A callback replaces the
     * rows when it is 0 and appends them otherwise. Only the "精选" and "最新" paths change it; the
     * other tabs leave it at 0.
     */
    private int page = 0;
    /**
     * Row count sent with each request. The Follow and Club tabs grow it by 10 on each load-more
     * while page stays 0, so they re-request one larger first page: 10, then 20, then 30.
     */
    private int pageSize = 10;
    private TextView iv_topFollow;
    /**
     * Back-to-top buttons. The "精选" and "最新" tabs both store theirs in iv_topSquare.
     */
    private TextView iv_topSquare,iv_topClub,iv_topic;
    private SmartRefreshLayout mRefreshHomePage;
    private RecyclerView mClubRecy;
    private ClubAdapter adapter;
    private SmartRefreshLayout mClubRefresh ;
    private RecyclerView mRecyHomePage;
    /**
     * Post last tapped in postAdapterClike. The follow and like handlers receive it as an argument
     * and capture that argument, so a later tap does not change an in-flight request.
     */
    private AllPostImgListBean.DataBean.ListBean item;
    private HotTopicAdapter hotTopicAdapter;
    /**
     * Titles of the "广场" pager pages. Each title is also passed as the type of the child fragment
     * on that page.
     */
    ArrayList<String> mFragmentTitle = new ArrayList<>();
    private LinearLayout ll_like;
    /**
     * Like-count label of the row being updated. Each like or unlike response looks it up again
     * from the tapped view before writing to it.
     */
    private TextView tvGiveALike;
    private RecyclerView mActivityRecycler;
    private RelativeLayout mRelActivity;
    /**
     * Empty-state panel. It is shown when a page comes back empty and hidden when rows arrive.
     */
    private LinearLayout tv_noView;
    private View mHeaderViewHomePage;
    /**
     * Image inside the empty-state panel. Glide loads the default placeholder into it.
     */
    private ImageView iv_no;
    /**
     * 震动
     */
    private Vibrator vibrator;
    private List<HotBean.DataBean> hotList;
    /**
     * Rows of the last page parsed. It stays null until a non-empty page arrives and is handed to
     * the adapter constructors as it stands at that moment.
     */
    private List<AllPostImgListBean.DataBean.ListBean> list;
    private List<BannerBean.DataBean> listBanner;
    private List<HotTopicBean.DataBean.ListBean> hotTopicList;
    private List<CommunityRankBean.DataBean.ListBean> clubRanklist;
    /**
     * Activity topics parsed by successActivityTopic and shown in the header list of the "话题" tab.
     */
    private List<AllTopicBean> activityTopicList;
    private ArrayList<String> imgList;
    /**
     * Activities for the horizontal strip in the "精选" header, parsed by getActivityList.
     */
    private List<ActivityListBean.DataBean> activityList;
    private static final int AD_POSITION = 3;

    /**
     * Ad views that onDestroy destroys one by one.
     */
    private List<TTNativeExpressAd> mData;
    private int LIST_ITEM_COUNT;
    private TTAdNative mTTAdNative;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance created without setArguments, and this line would
        // then throw. Create instances through getFragment, which always supplies the "type" key.
        type = getArguments().getString("type");
    }

    /**
     * Maps the tab key to its layout. "精选" and "最新" share one layout. Any other key returns 0.
     * type must be non-null here because equals is called on it directly.
     */
    @Override
    public int getLayoutResId() {
        // 设置界面资源
        int layoutRes = 0;
        if (type.equals("关注")) {
            layoutRes = R.layout.fragment_new_home_tab3;
        } else if (type.equals("广场")) {
            layoutRes = R.layout.fragment_home_tab;
        } else if (type.equals("发现")) {
            layoutRes = R.layout.fragment_find_tab;
        }else if (type.equals("社团")) {
            layoutRes = R.layout.fragment_club_four;
        }else if (type.equals("话题")) {
            layoutRes = R.layout.fragment_new_home_tab4;
        } else if (type.equals("精选")) {
            layoutRes = R.layout.fragment_home_four;
        } else if (type.equals("最新")) {
            layoutRes = R.layout.fragment_home_four;
        }
        return layoutRes;
    }

    @Override
    public void createView() {
        super.createView();
        // duration1 is static, so every instance stamps the same field. Whichever tab builds its
        // view last sets the start of the stay that getResidenceTime measures.
        duration1 = getCurrentTime();
        initEveryOne();
    }

    /**
     * 主页初始化
     */
    public void initEveryOne() {
        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        // An unknown key matches no branch below and wires nothing. A null key stops here.
        if (type == null) {
            return;
        }
        if (type.equals("关注")) {
            initViewFollow();
        } else if (type.equals("广场")) {
            initViewSquare();
        } else if (type.equals("发现")) {
            initViewFind();
        }else if (type.equals("社团")) {
            initViewClub();
        }else if (type.equals("话题")) {
            initViewTopic();
        } else if (type.equals("精选")) {
            initViewSelect();
        } else if (type.equals("最新")) {
            initViewNews();
        }
    }

    /**
     * 发现
     */

    private void initViewFind() {
        mRootView.findViewById(R.id.lin_club).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部社团
                startActivity(new Intent(getActivity(), AllClubActivity.class));
            }
        });

        mRootView.findViewById(R.id.lin_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //活动话题
                startActivity(new Intent(getActivity(), AllTopicActivity.class));
            }
        });
        mRootView.findViewById(R.id.lin_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //签到
                startActivity(new Intent(getActivity(), SignInActivity.class));
            }
        });
        mRootView.findViewById(R.id.lin_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人排行
                startActivity(new Intent(getActivity(), PersonalRankingActivity.class));
            }
        });
        // The four area tiles open the same AreaPostActivity. They differ only in the "name" extra
        // and the "id" extra, passed as the strings "1" to "4" in the order photography 1,
        // question-and-answer 2, makeup 3, recommendations 4.
        mRootView.findViewById(R.id.lin_hfsy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AreaPostActivity.class).putExtra("name","汉服摄影").putExtra("id","1"));
            }
        });
        mRootView.findViewById(R.id.lin_hfmz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AreaPostActivity.class).putExtra("name","汉服美妆").putExtra("id","3"));
            }
        });
        mRootView.findViewById(R.id.lin_hfwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AreaPostActivity.class).putExtra("name","汉服问答").putExtra("id","2"));
            }
        });
        mRootView.findViewById(R.id.lin_hfzc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AreaPostActivity.class).putExtra("name","汉服种草").putExtra("id","4"));
            }
        });
    }

    /*
   底部关注
*/
    private void initViewFollow() {
        tv_noView = mRootView.findViewById(R.id.l_noView);
        mRecyFollow = mRootView.findViewById(R.id.rcl_list_follow);
        mRefreshFollow = mRootView.findViewById(R.id.refresh_follow);
        iv_topFollow = mRootView.findViewById(R.id.iv_top3);
        // Loads the recommended strip in the list header. Its callback writes into hotAdapter,
        // which refreshViewFollow creates on the next line.
        requestHeadFollowData();
        refreshViewFollow();
        smartRefreshViewFollow();
        // Mode 1 is the first load: pageSize goes back to 10 and page stays 0, so the callback
        // replaces the rows.
        getFollowData(1);
        postAdapterClike();
    }

    /**
     * 广场
     */
    private void initViewSquare() {
        // The pager hosts two child fragments of this same class. Each child runs its own
        // createView and initEveryOne for its title.
        SlidingTabLayout stl_tabs = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.stl_tabs);
        ViewPager viewPager = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.viewPager);
        // Titles are appended, not set. Running this method twice on one instance would add the
        // pair again and make mFragmentTitle longer than the adapter's count.
        mFragmentTitle.add("精选");
        mFragmentTitle.add("最新");
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            // getFragment builds a new instance whose type is the title, so the pages become the
            // "精选" and "最新" tabs of this class.
            mFragmentList.add(getFragment(mFragmentTitle.get(i)));
        }


        // Uses the child fragment manager because the pages are nested inside this fragment.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at 2, matching the two titles added above. getItem and getPageTitle index
                // both lists with this position.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mFragmentTitle.get(position);
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Switching page restamps the shared start time. Nothing is reported here, so the
                // time on the previous page is dropped unless getResidenceTime ran first.
                duration1 = getCurrentTime();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(adapter);
        // The tab strip reads its titles from the adapter's getPageTitle, so the adapter must be
        // set on the pager before this call.
        stl_tabs.setViewPager(viewPager);


    }

    /**
     * 社团
     */
    private void initViewClub() {
        tv_noView = mRootView.findViewById(R.id.l_noView);
        iv_no = mRootView.findViewById(R.id.iv_no);
        mClubRecy = mRootView.findViewById(R.id.m_club_rcl_list);
        mClubRefresh = mRootView.findViewById(R.id.m_club_refresh);
        iv_topClub = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        // Loads the default placeholder into the empty-state image ahead of time, so the panel has
        // a picture if the first page is empty.
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        refreshViewClub();
        requestClubData();
        smartRefreshViewClub();
        // At this point page is 0 and pageSize is 10, so this request fetches the same first page
        // as requestClubData above.
        getClubData(1);
    }

    /**
     * 话题
     */
    private void initViewTopic() {
        tv_noView = mRootView.findViewById(R.id.l_noView);
        iv_no = mRootView.findViewById(R.id.iv_no);
        mRecyFollow = mRootView.findViewById(R.id.rcl_list_follow);
        mRefreshFollow = mRootView.findViewById(R.id.refresh_follow);
        iv_topic = mRootView.findViewById(R.id.iv_top3);
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        // Fetches the activity topics shown in the list header. The callback writes into
        // activityTopicAdapter, which refreshViewTopic creates next.
        requestHeadActivityTopicData();
        refreshViewTopic();
        smartRefreshViewTopic();
        requestTopicData();
    }

    /**
     * 精选
     */
    private void initViewSelect() {
        tv_noView = mRootView.findViewById(R.id.l_noView);
        iv_no = mRootView.findViewById(R.id.iv_no);
        iv_topSquare = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecyHomePage = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefreshHomePage = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        // The banner callback uses mBannerHomePage, which refreshViewHomePageSelect sets on the
        // following line. This depends on the response arriving after that line runs.
        requestBannerSelectData();
        refreshViewHomePageSelect();
        smartRefreshViewHomePageSelect();
        getHomePageSelectData(1);
        postAdapterClike1();
    }

    /**
     * 最新
     */
    private void initViewNews() {
        tv_noView = mRootView.findViewById(R.id.l_noView);
        iv_no = mRootView.findViewById(R.id.iv_no);
        iv_topSquare = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecyHomePage = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefreshHomePage = mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        refreshViewHomePageNews();
        smartRefreshViewHomePageNews();
        getHomePageNewsData(1);
        postAdapterClike();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /*

    关注-----------------------------------------------------------------------------------------------------

 */

    private void requestHeadFollowData() {
        RecommendFollowPresenter mPresenter = new RecommendFollowPresenter(this);
        HashMap<String, String> params = new HashMap<>();

        mPresenter.recommendFollowList(params);
    }

    /**
     * Mode 1 is the first load, mode 2 a pull-to-refresh, mode 3 a load-more. page is never
     * changed here, so a load-more asks for a bigger first page. Example: after two load-mores
     * pageSize is 30, the request sends pager 0 and pageSize 30, and the callback replaces the
     * rows with those 30. Any other mode sends nothing.
     */
    private void getFollowData(int mode) {
        switch (mode){
            case 1:
                pageSize = 10;
                requestFollowData();
                break;
            case 2:
                pageSize = 10;
                requestFollowData();
                break;
            case 3:
                pageSize+=10;
                requestFollowData();
                break;
        }
    }

    /**
     * Sends the shared page and pageSize as strings under the keys "pager" and "pageSize".
     */
    private void requestFollowData() {
        FollowClubPostPresenter mPresenter = new FollowClubPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mPresenter.followClubPostList(params);
    }

    /**
     * finishRefresh(500) and finishLoadMore(500) close the spinner after 500 ms whether or not the
     * response has arrived. The list then updates later, when the callback runs.
     */
    private void smartRefreshViewFollow() {
        mRefreshFollow.setEnableRefresh(true);
        mRefreshFollow.setEnableLoadMore(true);
        mRefreshFollow.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 为 经典 样式
        mRefreshFollow.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        mRefreshFollow.setOnRefreshListener(refreshLayout -> {
            getFollowData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefreshFollow.setOnLoadMoreListener(refreshLayout -> {
            getFollowData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Builds the Follow list: a vertical layout, a scroll listener that drives the back-to-top
     * button and video release, the post adapter with a header that holds the recommended strip,
     * and the empty view.
     */
    private void refreshViewFollow() {
        View emptyView = View.inflate(getActivity(),R.layout.list_item_recommend_empty_layout,null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Separate horizontal manager for the recommended strip inside the header. One
        // LayoutManager cannot serve two RecyclerViews.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ((SimpleItemAnimator) mRecyFollow.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyFollow.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        mRecyFollow.getRecycledViewPool().setMaxRecycledViews(0,10);
        mRecyFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Position 0 is the header, so the button stays hidden while the header or the
                // first row is still the first item on screen.
                if (firstVisibleItem <= 1){
                    iv_topFollow.setVisibility(View.GONE);
                }else {
                    iv_topFollow.setVisibility(View.VISIBLE);
                }
                // Acts only when the video manager reports a non-negative play position, meaning
                // it is tracking a playing row.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();

                    // A playing row scrolled fully out of the visible range stops all videos, and
                    // notifyItemChanged rebinds that row so it shows its idle state. In full
                    // screen the listener returns early, so playback goes on.
                    if ( (position < firstVisibleItem || position > lastVisibleItem)) {
                        if (GSYVideoManager.isFullState(getActivity())) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        allCommunityPostAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        allCommunityPostAdapter = new AllPostListAdapter3(list);

        // Inflated with a null parent because the adapter attaches the header to its own
        // container.
        View mHeaderViewFollowPage =  LayoutInflater.from(getActivity()).inflate(R.layout.item_follow_head, null);
        allCommunityPostAdapter.setHeaderAndEmpty(true);
        allCommunityPostAdapter.setHeaderFooterEmpty(true, true);

        allCommunityPostAdapter.setHeaderView(mHeaderViewFollowPage);
        mRecyFollow.setAdapter(allCommunityPostAdapter);
        // The strip lives in the header, so it is found on the inflated header view and not on
        // mRootView.
        mHotRecycler = mHeaderViewFollowPage.findViewById(R.id.hot_recycler);
        mHotRecycler.setLayoutManager(linearLayout);
        hotAdapter = new HotAdapter(getActivity());
        mHotRecycler.setAdapter(hotAdapter);
        allCommunityPostAdapter.setEmptyView(emptyView);

        //置顶---
        iv_topFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Scrolls back to adapter position 0, which is the header.
                mRecyFollow.smoothScrollToPosition(0);
            }
        });

    }

   // 精选======================================================================================================


    private void requestBannerSelectData() {
        // A new presenter per call. The request sends showSection "2".
        SelectBannerPresenter bannerPresenter = new SelectBannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("showSection","2");
        bannerPresenter.selectBannerList(params);
    }

    /**
     * Unlike the Follow tab, this tab pages by index: modes 1 and 2 reset page to 0 so the
     * callback replaces the rows, and mode 3 advances page so the callback appends. Example: two
     * load-mores send pager 1 and then pager 2, and a refresh after that sends pager 0 again.
     * pageSize keeps its value.
     */
    private void getHomePageSelectData(int mode) {
        switch (mode){
            case 1:
                page = 0;
                requestHomePageSelectData();
                break;
            case 2:
                page = 0;
                requestHomePageSelectData();
                break;
            case 3:
                page++;
                requestHomePageSelectData();
                break;
        }
    }


    /**
     * Same request keys as the Follow tab, but here "pager" changes from request to request.
     */
    private void requestHomePageSelectData() {
        HomePageSelectPresenter mPresenter = new HomePageSelectPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mPresenter.homePageSelectList(params);
    }

    /**
     * Same refresh wiring as the Follow tab, bound to the "精选" paging modes.
     */
    private void smartRefreshViewHomePageSelect() {
        mRefreshHomePage.setEnableRefresh(true);
        mRefreshHomePage.setEnableLoadMore(true);
        mRefreshHomePage.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 为 经典 样式
        mRefreshHomePage.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        mRefreshHomePage.setOnRefreshListener(refreshLayout -> {
            getHomePageSelectData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefreshHomePage.setOnLoadMoreListener(refreshLayout -> {
            getHomePageSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Builds the "精选" list and its header. The banner and activity views are found on the inflated
     * header. getActivityList runs last because its callback writes to mRelActivity and
     * mActivityRecycler, which are assigned just before it.
     */
    private void refreshViewHomePageSelect() {
        View emptyView = View.inflate(getActivity(),R.layout.list_item_recommend_empty_layout,null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecyHomePage.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyHomePage.setLayoutManager(layoutManager);
        mRecyHomePage.getRecycledViewPool().setMaxRecycledViews(0,10);

        mRecyHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Position 0 is the banner header, so the back-to-top button appears only once the
                // list has scrolled past the header and the first row.
                if (firstVisibleItem <= 1){
                    iv_topSquare.setVisibility(View.GONE);
                }else {
                    iv_topSquare.setVisibility(View.VISIBLE);
                }
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();

                    if ( (position < firstVisibleItem || position > lastVisibleItem)) {
                        if (GSYVideoManager.isFullState(getActivity())) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds the row in this tab's own adapter, allCommunityPostAdapter1.
                        allCommunityPostAdapter1.notifyItemChanged(position);
                    }
                }
            }
        });

        allCommunityPostAdapter1 = new AllPostListAdapter4(list);

         // Kept in a field, unlike the other tabs' headers, because the banner and activity views
         // are read from it after the adapter is set.
         mHeaderViewHomePage =  LayoutInflater.from(getActivity()).inflate(R.layout.item_banner_header1, null);
        allCommunityPostAdapter1.setHeaderView(mHeaderViewHomePage);
        mRecyHomePage.setAdapter(allCommunityPostAdapter1);
        allCommunityPostAdapter1.setEmptyView(emptyView);

        //置顶---
        iv_topSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mRecyHomePage.smoothScrollToPosition(0);
            }
        });
        mBannerHomePage = mHeaderViewHomePage.findViewById(R.id.mSelectBanner);
        mActivityRecycler = mHeaderViewHomePage.findViewById(R.id.activity_recycler);
        mRelActivity = mHeaderViewHomePage.findViewById(R.id.rel_activity);
        getActivityList();
    }

    /**
     * Fetches the activities for the header strip with a direct POST that always sends the stored
     * session key as authToken, even when it is empty. An empty list hides both the section title
     * and the strip. Otherwise a new horizontal adapter is built for each response.
     */
    private void getActivityList() {
        StringRequest postRequest  = new StringRequest(ApiContant.URL_HEAD + "/api/activity/getActivityList");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new UserScoredApiParameter().getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Gson gson = new Gson();
                // Parses the body with Gson into ActivityListBean. The strip only uses its data
                // list.
                ActivityListBean bean = gson.fromJson(s,ActivityListBean.class);
                activityList = bean.getData();
                if (activityList.size() == 0){
                    mRelActivity.setVisibility(View.GONE);
                    mActivityRecycler.setVisibility(View.GONE);
                }else {
                    mRelActivity.setVisibility(View.VISIBLE);
                    mActivityRecycler.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    // A fresh adapter and layout manager are set on every successful response, so
                    // a repeat call replaces the strip instead of adding to it.
                    ActivityListAdapter adapter = new ActivityListAdapter(activityList);
                    mActivityRecycler.setLayoutManager(linearLayout);
                    mActivityRecycler.setAdapter(adapter);
                }
            }
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Any transport failure shows the generic "操作失败" toast and leaves the strip as it
                // was.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //最新==========================================================================================================
    private void getHomePageNewsData(int mode) {
        switch (mode){
            case 1:
                page = 0;
                requestHomePageNewsData();
                break;
            case 2:
                page = 0;
                requestHomePageNewsData();
                break;
            case 3:
                page++;
                requestHomePageNewsData();
                break;
        }
    }

    /**
     * Uses the same presenter class as "精选" but calls homePageNewsList. Its answer arrives in
     * successHomePageNews and not in successHomePageSelect.
     */
    private void requestHomePageNewsData() {
        HomePageSelectPresenter mPresenter = new HomePageSelectPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mPresenter.homePageNewsList(params);
    }

    private void smartRefreshViewHomePageNews() {
        mRefreshHomePage.setEnableRefresh(true);
        mRefreshHomePage.setEnableLoadMore(true);
        mRefreshHomePage.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 为 经典 样式
        mRefreshHomePage.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        mRefreshHomePage.setOnRefreshListener(refreshLayout -> {
            getHomePageNewsData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefreshHomePage.setOnLoadMoreListener(refreshLayout -> {
            getHomePageNewsData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Same list setup as "精选" but without a header. The adapter is AllPostListAdapter3, so the
     * scroll listener and the click wiring both go through allCommunityPostAdapter.
     */
    private void refreshViewHomePageNews() {
        View emptyView = View.inflate(getActivity(),R.layout.list_item_recommend_empty_layout,null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecyHomePage.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyHomePage.setLayoutManager(layoutManager);
        mRecyHomePage.getRecycledViewPool().setMaxRecycledViews(0,10);

        mRecyHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // This list has no header, so positions 0 and 1 are both post rows, and the button
                // stays hidden until the third row is first on screen.
                if (firstVisibleItem <= 1){
                    iv_topSquare.setVisibility(View.GONE);
                }else {
                    iv_topSquare.setVisibility(View.VISIBLE);
                }
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();

                    if ( (position < firstVisibleItem || position > lastVisibleItem)) {
                        if (GSYVideoManager.isFullState(getActivity())) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        allCommunityPostAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        // Built after the scroll listener is added. The listener reads allCommunityPostAdapter
        // only when it fires, by which time the field is set.
        allCommunityPostAdapter = new AllPostListAdapter3(list);

        mRecyHomePage.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(emptyView);

        //置顶---
        iv_topSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mRecyHomePage.smoothScrollToPosition(0);
            }
        });

    }

//社团=========================================================================================================
    private void refreshViewClub() {
        View emptyView = View.inflate(getActivity(),R.layout.list_item_recommend_empty_layout,null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mClubRecy.setLayoutManager(layoutManager);
        mClubRecy.getRecycledViewPool().setMaxRecycledViews(0,10);

        mClubRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem <= 1){
                    iv_topClub.setVisibility(View.GONE);
                }else {
                    iv_topClub.setVisibility(View.VISIBLE);
                }
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();

                    if ( (position < firstVisibleItem || position > lastVisibleItem)) {
                        if (GSYVideoManager.isFullState(getActivity())) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });

        adapter = new ClubAdapter();
        // The adapter kept is this one, built with the activity context. It replaces the instance
        // created on the line before.
        adapter = new ClubAdapter(getActivity());

        //创建并且设置Header
        View mHeaderClub =  LayoutInflater.from(getActivity()).inflate(R.layout.item_club_head, null);

        adapter.setHeaderView(mHeaderClub);
        mClubRecy.setAdapter(adapter);
        //头部添加控件事件
        mHeaderClub.findViewById(R.id.but_club_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //社团排行
                startActivity(new Intent(getActivity(), ClubRankActivity.class));

            }
        });

        mHeaderClub.findViewById(R.id.but_club_authentication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建社团
                startActivity(new Intent(getActivity(), CreatClubActivity.class));

            }
        });

        adapter.setEmptyView(emptyView);
        //置顶---
        iv_topClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position 0 is the header with the two buttons.
                mClubRecy.smoothScrollToPosition(0);
            }
        });

    }

    /**
     * Same refresh wiring as the Follow tab, bound to the Club paging modes.
     */
    private void smartRefreshViewClub() {
        mClubRefresh.setEnableRefresh(true);
        mClubRefresh.setEnableLoadMore(true);
        mClubRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 为 经典 样式
        mClubRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        mClubRefresh.setOnRefreshListener(refreshLayout -> {
            getClubData(2);
            refreshLayout.finishRefresh(500);
        });

        mClubRefresh.setOnLoadMoreListener(refreshLayout -> {
            getClubData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * Same scheme as getFollowData: page stays 0 and mode 3 grows pageSize by 10. Each load-more
     * therefore re-requests a longer first page, and successAllClubRank replaces the rows with it.
     */
    private void getClubData(int mode) {
        switch (mode){
            case 1:
                pageSize = 10;
                requestClubData();
                break;
            case 2:
                pageSize = 10;
                requestClubData();
                break;
            case 3:
                pageSize+=10;
                requestClubData();
                break;
        }
    }

    /**
     * A new presenter per call, sending the shared page, always 0 in this tab, and the current
     * pageSize.
     */
    private void requestClubData() {
        AllClubRankPresenter mAllClubRankPresenter = new AllClubRankPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mAllClubRankPresenter.allClubRankList(params);
    }

    // *************************************************************公用分割线******************************************************************************


    public void postAdapterClike() {
        allCommunityPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            // -1 is RecyclerView's NO_POSITION, reported for a row that is being removed or
            // rebound.
            if (position == -1) {
                return;
            }
            item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), TwitterDetailActivity.class);
            intent.putExtra("news_id", item.postUuid);
            intent.putExtra("bizType",item.bizType);
            // The extra keyed "userUuid" is filled from item.nickname, not from item.userUuid.
            intent.putExtra("userUuid", item.nickname);
            getActivity().startActivity(intent);
        });

        // Child clicks are routed by view id. Ids not listed here do nothing.
        allCommunityPostAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);

            if (childView.getId() == R.id.riv_head_image) {
                Intent intent = new Intent(getContext(), OthersActivity.class);
                intent.putExtra("other_user_id", item.userUuid);
                startActivity(intent);

            } else if (childView.getId() == R.id.tv_add) {
                //关注
                requestFollowUser(item);
            } else if (childView.getId() == R.id.ll_share) {
                // 分享
                Intent intent = new Intent(getContext(), HomeShareActivity.class);
                intent.putExtra("news_item",item);
                startActivity(intent);

            } else if (childView.getId() == R.id.ll_like) {
                //喜欢
                if (item.isLike == 0) {
                    likePost(item, childView, position);
                    vibrator.vibrate(30);
                }
                if (item.isLike == 1) {
                    cancelLikePost(item, childView, position);
                    vibrator.vibrate(30);
                }
            } else if (childView.getId() == R.id.lin_zhongcao){
                // Opens a web view with the item's product id and its two link fields as extras.
                startActivity(new Intent(getActivity(), TbWebViewActivity.class)
                        .putExtra("pord_id",item.pord_id)
                        .putExtra("taobaoLink",item.taobao_link)
                        .putExtra("couponLink",item.coupon_link)
                );            }
        });
    }

    /**
     * Same routing as postAdapterClike, bound to allCommunityPostAdapter1 of the "精选" tab. It uses
     * a local item instead of the shared field, and its follow and like calls update
     * allCommunityPostAdapter1.
     */
    public void postAdapterClike1() {
        allCommunityPostAdapter1.setOnItemClickListener((adapter, view, position) -> {
            if (position == -1) {
                return;
            }
            AllPostImgListBean.DataBean.ListBean item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), TwitterDetailActivity.class);
            intent.putExtra("news_id", item.postUuid);
            intent.putExtra("bizType",item.bizType);
            intent.putExtra("userUuid", item.nickname);
            getActivity().startActivity(intent);
        });

        allCommunityPostAdapter1.setOnItemChildClickListener((adapter, childView, position) -> {
            AllPostImgListBean.DataBean.ListBean item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);

            if (childView.getId() == R.id.riv_head_image) {
                Intent intent = new Intent(getContext(), OthersActivity.class);
                intent.putExtra("other_user_id", item.userUuid);
                startActivity(intent);

            } else if (childView.getId() == R.id.tv_add) {
                //关注
                requestFollowUser1(item);
            } else if (childView.getId() == R.id.ll_share) {
                // 分享
                Intent intent = new Intent(getContext(), HomeShareActivity.class);
                intent.putExtra("news_item",item);
                startActivity(intent);

            } else if (childView.getId() == R.id.ll_like) {
                //喜欢
                tvGiveALike = (TextView) childView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                if (item.isLike == 0) {
                    likePost1(item, childView, position);
                    vibrator.vibrate(30);
                }
                if (item.isLike == 1) {
                    cancelLikePost1(item, childView, position);
                    vibrator.vibrate(30);
                }
            } else if (childView.getId() == R.id.lin_zhongcao){
                startActivity(new Intent(getActivity(), TbWebViewActivity.class)
                        .putExtra("pord_id",item.pord_id)
                        .putExtra("taobaoLink",item.taobao_link)
                        .putExtra("couponLink",item.coupon_link)
                );            }
        });
    }




    /**
     * Follows the post's author. The session key is added as authToken only when it is non-empty.
     * A response code other than "1" shows the server's message. On "1" the item is marked
     * followed, the whole list is redrawn because the author may appear on several rows, and event
     * 30010 carrying the author's uuid and followType 1 is sent through EventCenterManager.
     */
    private void requestFollowUser(AllPostImgListBean.DataBean.ListBean item) {
        StringRequest postRequest  = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(item.userUuid).getRequestBody());
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The response body is parsed into RequestOtherInfoResponse, and only its mCode
                // and mMsg are read here.
                RequestOtherInfoResponse requestOtherInfoResponse = new RequestOtherInfoResponse(s);
                if (!Utils.isStringEquals(requestOtherInfoResponse.mCode, "1")) {
                    CommonToast.getInstance(requestOtherInfoResponse.mMsg).show();
                } else {
                    FriendsItem friendsItem = new FriendsItem();
                    friendsItem.uuid = item.userUuid;
                    friendsItem.followType = 1;
                    // Copies followType 1 onto the item so the rebound rows show the author as
                    // followed.
                    item.isFollow = friendsItem.followType;
                    allCommunityPostAdapter.notifyDataSetChanged();
                    //发送关注事件
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30010, friendsItem));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure shows the string resource toast. It reads resources through
                // getActivity(), so it needs the fragment to be still attached when the callback
                // runs.
                CommonToast.getInstance(getActivity().getResources().getString(R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Same follow request as requestFollowUser, for the "精选" adapter. Here the event is sent
     * before the item is updated; both happen in the same callback.
     */
    private void requestFollowUser1(AllPostImgListBean.DataBean.ListBean item) {
        StringRequest postRequest  = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(item.userUuid).getRequestBody());
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                RequestOtherInfoResponse requestOtherInfoResponse = new RequestOtherInfoResponse(s);
                if (!Utils.isStringEquals(requestOtherInfoResponse.mCode, "1")) {
                    CommonToast.getInstance(requestOtherInfoResponse.mMsg).show();
                } else {
                    FriendsItem friendsItem = new FriendsItem();
                    friendsItem.uuid = item.userUuid;
                    friendsItem.followType = 1;
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30010, friendsItem));
                    item.isFollow = friendsItem.followType;
                    allCommunityPostAdapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance(getActivity().getResources().getString(R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Likes a post, then updates the item and the tapped row's label, icon and background in
     * place. A response code other than "1" shows the server's message and changes nothing.
     */
    private void likePost(AllPostImgListBean.DataBean.ListBean item, View view, int pos) {
        StringRequest postRequest  = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());

        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {

                    // The label and its container are looked up from the view the user tapped,
                    // which the callback captured. If the RecyclerView has rebound that view to
                    // another row by now, the change lands on whatever row it shows.
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = view.findViewById(R.id.ll_like);
                    item.isLike = 1;
                    // 设置是否喜欢
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    // setCompoundDrawables uses the drawable's bounds as given, so they are set to
                    // its natural size first or the icon would not be drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        //添加喜欢数量
                        tvGiveALike.setText("" + item.likeCount++);
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);//修改背景色
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        // The click position counts only data rows, so the header count is added
                        // to get the RecyclerView position for notifyItemChanged.
                        allCommunityPostAdapter.notifyItemChanged(pos + allCommunityPostAdapter.getHeaderLayoutCount());
                    } else {
                        //减少喜欢数量
                        tvGiveALike.setText("" + item.likeCount--);
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);//修改背景色
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
                        allCommunityPostAdapter.notifyItemChanged(pos + allCommunityPostAdapter.getHeaderLayoutCount());
                    }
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
     * Same like request as likePost, updating allCommunityPostAdapter1 of the "精选" tab.
     */
    private void likePost1(AllPostImgListBean.DataBean.ListBean item, View view, int pos) {
        StringRequest postRequest  = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = view.findViewById(R.id.ll_like);
                    item.isLike = 1;
                    // 设置是否喜欢
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        //添加喜欢数量
                        tvGiveALike.setText("" + item.likeCount++);
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);//修改背景色
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                      // Adds the banner header's count to reach the row's RecyclerView position.
                      allCommunityPostAdapter1.notifyItemChanged(pos + allCommunityPostAdapter1.getHeaderLayoutCount());
                    } else {
                        //减少喜欢数量
                        tvGiveALike.setText("" + item.likeCount--);
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);//修改背景色
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
                    allCommunityPostAdapter1.notifyItemChanged(pos + allCommunityPostAdapter1.getHeaderLayoutCount());
                    }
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
     * Removes a like. After isLike is set to 0 the unliked icon and the else branch are the ones
     * taken.
     */
    private void cancelLikePost(AllPostImgListBean.DataBean.ListBean item, View view, int pos) {
        StringRequest postRequest  = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());

        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = view.findViewById(R.id.ll_like);
                    item.isLike = 0;
                    // 设置是否喜欢
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        //添加喜欢数量
                        tvGiveALike.setText("" + item.likeCount++);
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);//修改背景色
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        allCommunityPostAdapter.notifyItemChanged(pos + allCommunityPostAdapter.getHeaderLayoutCount());
                    } else {
                        //减少喜欢数量
                        tvGiveALike.setText("" + item.likeCount--);
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);//修改背景色
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
                        allCommunityPostAdapter.notifyItemChanged(pos + allCommunityPostAdapter.getHeaderLayoutCount());
                    }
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
     * Same unlike request as cancelLikePost, updating allCommunityPostAdapter1 of the "精选" tab.
     */
    private void cancelLikePost1(AllPostImgListBean.DataBean.ListBean item, View view, int pos) {
        StringRequest postRequest  = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());

        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {

                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = view.findViewById(R.id.ll_like);
                    item.isLike = 0;
                    // 设置是否喜欢
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        //添加喜欢数量
                        tvGiveALike.setText("" + item.likeCount++);
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);//修改背景色
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        allCommunityPostAdapter1.notifyItemChanged(pos + allCommunityPostAdapter1.getHeaderLayoutCount());
                    } else {
                        //减少喜欢数量
                        tvGiveALike.setText("" + item.likeCount--);
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);//修改背景色
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
                        allCommunityPostAdapter1.notifyItemChanged(pos + allCommunityPostAdapter1.getHeaderLayoutCount());
                    }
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
     * The only builder in this code that sets the "type" argument that onCreate reads. Any of the
     * seven tab keys is accepted.
     */
    public static HomeTabFragmentFour1 getFragment(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type", name);
        HomeTabFragmentFour1 fragment = new HomeTabFragmentFour1();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Left empty. The first load happens in createView through initEveryOne.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * An empty or null list returns early and leaves the strip as it was. page is never changed in
     * the Follow tab, so in practice this always replaces the strip.
     */
    @Override
    public void successRecommendFollow(String result) {
        Gson gson = new Gson();
        HotBean data = gson.fromJson(result, HotBean.class);
        if (data.getData() == null || data.getData().size() == 0) {
            return;
        }
        hotList = data.getData();
        if (page == 0) {
            hotAdapter.setNewData(hotList);
            hotAdapter.notifyDataSetChanged();
        } else {

            hotAdapter.addData(hotList);
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureRecommendFollow(String msg) {

    }

    /**
     * An empty page clears the stored rows, redraws the list and shows the empty panel. A
     * non-empty page hides the panel and replaces the rows or appends them, depending on page.
     */
    @Override
    public void successFollowClubPost(String result) {
        Gson gson = new Gson();
        AllPostImgListBean listBean = gson.fromJson(result, AllPostImgListBean.class);
        AllPostImgListBean.DataBean data = listBean.getData();
        if (data.getList() == null || data.getList().size() == 0) {
            // list is still null until a non-empty page has arrived, hence the check.
            if (list != null) {
                list.clear();
            }
            allCommunityPostAdapter.notifyDataSetChanged();
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            list = data.getList();
            if (page == 0) {
                allCommunityPostAdapter.setNewData(list);
                allCommunityPostAdapter.notifyDataSetChanged();
            } else {
                allCommunityPostAdapter.addData(list);
                allCommunityPostAdapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void failureFollowClubPost(String msg) {

    }

    /**
     * An empty page only shows the empty panel and leaves the rows already loaded in place.
     * Example: a load-more that returns nothing keeps the earlier pages visible with the panel
     * shown.
     */
    @Override
    public void successHomePageSelect(String result) {

        Gson gson = new Gson();
        AllPostImgListBean listBean = gson.fromJson(result, AllPostImgListBean.class);
        AllPostImgListBean.DataBean data = listBean.getData();
        if (data.getList() == null || data.getList().size() == 0) {
            // Loads the placeholder again with the activity as the Glide context, so this callback
            // needs the fragment to be attached.
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
           tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);

            list = data.getList();
            if (page == 0) {
                allCommunityPostAdapter1.setNewData(list);
                allCommunityPostAdapter1.notifyDataSetChanged();
            } else {
                allCommunityPostAdapter1.addData(list);
                allCommunityPostAdapter1.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void failureHomePageSelect(String msg) {

    }

    /**
     * Same handling as successHomePageSelect, but it writes into allCommunityPostAdapter, the
     * adapter of the "最新" tab.
     */
    @Override
    public void successHomePageNews(String result) {

        Gson gson = new Gson();
        AllPostImgListBean listBean = gson.fromJson(result, AllPostImgListBean.class);
        AllPostImgListBean.DataBean data = listBean.getData();
        if (data.getList() == null || data.getList().size() == 0) {
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            list = data.getList();
            if (page == 0) {
                allCommunityPostAdapter.setNewData(list);
                allCommunityPostAdapter.notifyDataSetChanged();
            } else {
                allCommunityPostAdapter.addData(list);
                allCommunityPostAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureHomePageNews(String msg) {

    }

    /**
     * An image field can hold several comma-separated paths, and each path becomes its own slide.
     * Example: banners A with "a.png,b.png" and B with "c.png" give the slides [a, b, c] and
     * slideBanners [A, A, B], so a tap on slide 1 uses A's param. Each path gets
     * Constants.IMAGE_LOAD_HEADER put in front of it.
     */
    @Override
    public void successSelectBanner(String result) {

        Gson gson = new Gson();
        BannerBean data = gson.fromJson(result, BannerBean.class);
        if (data.getData() == null || data.getData().size() == 0) {
            return;
        }
        listBanner = data.getData();
        imgList = new ArrayList<>();
        // Kept in step with imgList, one entry per slide, so a click position can be mapped back
        // to its banner.
        final List<BannerBean.DataBean> slideBanners = new ArrayList<>();
        for (int i = 0; i < listBanner.size(); i++) {
            String[] paths = listBanner.get(i).getImg().split(",");
            for (String path :
                    paths) {
                imgList.add(Constants.IMAGE_LOAD_HEADER + path);
                slideBanners.add(listBanner.get(i));
            }

        }
        // 设置轮播
        mBannerHomePage.setImages(imgList).setDelayTime(3000).isAutoPlay(true).setImageLoader(new GlideRoundImageLoader1()).start().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes the slides, each mapped to its banner entry. A param
                // equal to "yaoqinghaoyou" opens the invite screen. Any other param is passed to
                // the web view as the URL to open.
                if (slideBanners.get(position).getParam().equals("yaoqinghaoyou")){
                    startActivity(new Intent(getActivity(), InviteFriendActivity3.class));
                }else {
                    startActivity(new Intent(getActivity(), JsWebViewActivity.class).putExtra("open_url", slideBanners.get(position).getParam()));
                }
            }
        });
    }

    @Override
    public void failureSelectBanner(String msg) {

    }

    /**
     * GSYVideoManager is a shared singleton, so releasing here stops any list video, not only this
     * tab's. Each non-null entry of mData is destroyed, and a null mData is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        //释放所有
        GSYVideoManager.releaseAllVideos();

        if(mData != null){
            for(TTNativeExpressAd ad:mData){
                if(ad !=null){
                    ad.destroy();
                }
            }
        }

    }


    /**
     * Same replace-or-append handling as the post lists, applied to the Club adapter. page stays 0
     * in this tab, so each response replaces the rows.
     */
    @Override
    public void successAllClubRank(String result) {
        Gson gson = new Gson();
        CommunityRankBean communityRankBean = gson.fromJson(result, CommunityRankBean.class);
        CommunityRankBean.DataBean data = communityRankBean.getData();
        if (data.getList() == null || data.getList().size() == 0) {
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            clubRanklist = data.getList();
            if (page == 0) {
                adapter.setNewData(clubRanklist);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addData(clubRanklist);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void failureAllClubRank(String msg) {

    }

    /*
    话题------------------------------------------------------------------------------------------------------------------------------------
 */
    private void refreshViewTopic() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecyFollow.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyFollow.setLayoutManager(layoutManager);
        mRecyFollow.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //获取最后一个可见view的位置
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Position 0 is the activity-topic header, so the button appears only after
                // scrolling past it and the first topic.
                if (firstVisibleItem <= 1) {
                    iv_topic.setVisibility(View.GONE);
                } else {
                    iv_topic.setVisibility(View.VISIBLE);
                }
            }
        });
        // hotTopicList may still be null at this point; successHotTopic replaces the data once
        // results arrive.
        hotTopicAdapter = new HotTopicAdapter(hotTopicList);
        View mHeaderTopic = LayoutInflater.from(getActivity()).inflate(R.layout.item_head_topic, null);
        hotTopicAdapter.setHeaderView(mHeaderTopic);
        mRecyFollow.setAdapter(hotTopicAdapter);
        RecyclerView mTopicRecy = mHeaderTopic.findViewById(R.id.mTopicRecy);
        mTopicRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // activityTopicList is normally still null here, and successActivityTopic replaces the
        // data when it arrives.
        activityTopicAdapter = new ActivityTopicAdapter(activityTopicList);
        mTopicRecy.setAdapter(activityTopicAdapter);
        hotTopicAdapter.setEmptyView(emptyView);

        //置顶---
        iv_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mRecyFollow.smoothScrollToPosition(0);
            }
        });

    }

    /*
    bannner活动
     */
    private void requestHeadActivityTopicData() {
        ActivityTopicPresenter activityTopicPresenter = new ActivityTopicPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        activityTopicPresenter.activityTopicList(params);
    }

    /**
     * Mode 3 grows pageSize while page stays 0, as in the Follow tab, but requestTopicData does
     * not read pageSize.
     */
    private void getTopicData(int mode) {
        switch (mode) {
            case 1:
                pageSize = 10;
                requestTopicData();
                break;
            case 2:
                pageSize = 10;
                requestTopicData();
                break;
            case 3:
                pageSize += 10;
                requestTopicData();
                break;
        }
    }

    private void requestTopicData() {
        HotTopicPresenter hotTopicPresenter = new HotTopicPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", page + "");
        // The page size sent is a fixed 9, independent of the pageSize field.
        params.put("pageSize", 9 + "");
        hotTopicPresenter.hotTopicList(params);
    }

    private void smartRefreshViewTopic() {
        mRefreshFollow.setEnableRefresh(true);
        mRefreshFollow.setEnableLoadMore(true);
        mRefreshFollow.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Header 为 经典 样式
        mRefreshFollow.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        mRefreshFollow.setOnRefreshListener(refreshLayout -> {
            getTopicData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefreshFollow.setOnLoadMoreListener(refreshLayout -> {
            getTopicData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    @Override
    public void successActivityTopic(String result) {

        // This response is a top-level JSON array, so fastjson's parseArray is used instead of the
        // Gson object parsing of the other callbacks. A null or empty result returns early and
        // leaves the header list as it was.
        activityTopicList = JSON.parseArray(result, AllTopicBean.class);
        if (activityTopicList == null || activityTopicList.size() == 0) {
            return;
        }
        // page is 0 throughout this tab, so each response replaces the header list.
        if (page == 0) {
            activityTopicAdapter.setNewData(activityTopicList);
            activityTopicAdapter.notifyDataSetChanged();
        } else {
            activityTopicAdapter.addData(activityTopicList);
            activityTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureActivityTopic(String msg) {

    }

    @Override
    public void successHotTopic(String result) {
        Gson gson = new Gson();
        HotTopicBean hotTopicBean = gson.fromJson(result, HotTopicBean.class);
        // getData() is dereferenced before the list check, so the response must contain a data
        // object.
        if (hotTopicBean.getData().getList() == null || hotTopicBean.getData().getList().size() == 0) {
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            hotTopicList = hotTopicBean.getData().getList();
            if (page == 0) {
                hotTopicAdapter.setNewData(hotTopicList);
                hotTopicAdapter.notifyDataSetChanged();
            } else {
                hotTopicAdapter.addData(hotTopicList);
                hotTopicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureHotTopic(String msg) {

    }

    /**
     * Returns the current local time to the second, in "yyyy-MM-dd HH:mm:ss". getGapSeconds parses
     * exactly this pattern, so the two must stay in step.
     */
    public static String getCurrentTime() {
        // A new SimpleDateFormat is built on every call. The class is not thread-safe, and this
        // static method may be called from anywhere.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = new Date(System.currentTimeMillis());
        long times = 0;
        try {
            Date date2 = format.parse(format.format(date1));
            times = date2.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formats the same Date that was taken above, so the result is the current time truncated
        // to whole seconds.
        return format.format(date1);
    }

    /**
     * Returns the gap in whole seconds, truncated to int. For example, a
     * start of 10:00:00 and an end of 10:01:30 give 90. Both strings must use the "yyyy-MM-dd
     * HH:mm:ss" pattern. If a parse fails, the exception is swallowed and any time not yet parsed
     * stays 0.
     */
    static int getGapSeconds(String start, String end)
    {
        long startTime = 0;
        long endTime = 0;
        try
        {
            // Both strings are parsed in the device's default time zone, so the zone offset
            // cancels out in the difference. An end earlier than the start gives a negative
            // result.
            SimpleDateFormat df = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            startTime = df.parse(start).getTime();
            endTime = df.parse(end).getTime();
        } catch (Exception e)
        {
        }
        // 计算差多少分钟
        int minute = (int) ((endTime - startTime) / 60000);
        // 计算差多少秒，作为返回值
        return (int) ((endTime - startTime) / 1000);
    }
    /**
     * Reads the stored identifiers, address, channel and version name, turns an empty imei, oaid
     * or androidId into null, and sends the stay through one of eight request variants. The seven
     * explicit branches cover every combination except all three present, which falls to the final
     * else. Example: imei "", oaid and androidId set goes to requestAddUserBehavior1. Address,
     * channel and version are passed on unchanged, empty or not.
     */
    public static void addUserBehavior(int browseTime) {
        String imei = SPStaticUtils.getString("imei");
        String oaid = SPStaticUtils.getString("oaid");
        String androidId = SPStaticUtils.getString("androidId");
        String address = SPStaticUtils.getString("ipAddress");
        String channelNumber = SPStaticUtils.getString("channelNumber");
        String appVersionName = SPStaticUtils.getString("appVersionName");
        // Only these three identifiers are normalised. An empty one counts as absent, so it is
        // left out of the query instead of being sent as an empty value.
        if("".equals(imei)){
            imei = null;
        }
        if ("".equals(oaid)){
            oaid = null;
        }
        if ("".equals(androidId)){
            androidId = null;
        }
        if (imei == null && oaid != null && androidId != null){
            requestAddUserBehavior1(oaid, androidId, address, channelNumber, appVersionName,browseTime);
        }else if (imei != null && oaid == null && androidId != null){
            requestAddUserBehavior2(imei, androidId, address, channelNumber, appVersionName,browseTime);
        }else if (imei != null && oaid != null && androidId == null){
            requestAddUserBehavior3(imei, oaid, address, channelNumber, appVersionName,browseTime);
        }else if (imei == null && oaid == null && androidId != null){
            requestAddUserBehavior4(androidId, address, channelNumber, appVersionName,browseTime);
        }else if (imei == null && oaid != null && androidId == null){
            requestAddUserBehavior5(oaid, address, channelNumber, appVersionName,browseTime);
        }else if (imei != null && oaid == null && androidId == null){
            requestAddUserBehavior6(imei, address, channelNumber, appVersionName,browseTime);
        }else if (imei == null && oaid == null && androidId == null){
            requestAddUserBehavior7(address, channelNumber, appVersionName,browseTime);
        }else {
            requestAddUserBehavior(imei, oaid, androidId, address, channelNumber, appVersionName,browseTime);
        }
    }

    /**
     * Reports browseTime with oaid and androidId. Values are concatenated into the query string
     * unencoded, userId comes from the current UserInfoData item, addressId appears twice, and the
     * POST has no body. A successful response clears duration1. A failure only shows a toast and
     * keeps it, so the next getResidenceTime reports a longer gap from the same start.
     */
    public static void requestAddUserBehavior1(String oaId,String androidId,String addressId,String channelId,String versionId,int browseTime) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId="+
                UserInfoData.getInstance().getUserInfoItem().id +"&addressId="+addressId +"&oaId="+oaId+ "&androidId="+androidId+ "&addressId="+
                addressId+"&channelId="+channelId +"&versionId="+ versionId+ "&browseTime="+browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
                // Clearing the shared start time means getResidenceTime reports nothing more until
                // a tab or page change stamps it again.
                duration1 = "";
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
     * Same as requestAddUserBehavior1, but carries imei as imeiId and androidId, with no oaid.
     */
    public static void requestAddUserBehavior2(String imeiId,String androidId,String addressId,String channelId,String versionId,int browseTime) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId="+
                UserInfoData.getInstance().getUserInfoItem().id +"&addressId="+addressId +"&imeiId="+imeiId+ "&androidId="+androidId+ "&addressId="+
                addressId+"&channelId="+channelId +"&versionId="+ versionId+ "&browseTime="+browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
                duration1 = "";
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
     * Same report, carrying imeiId and oaId, with no androidId.
     */
    public static void requestAddUserBehavior3(String imeiId,String oaId,String addressId,String channelId,String versionId,int browseTime) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId="+
                UserInfoData.getInstance().getUserInfoItem().id +"&addressId="+addressId +"&imeiId="+imeiId+ "&oaId="+oaId+ "&addressId="+
                addressId+"&channelId="+channelId +"&versionId="+ versionId+ "&browseTime="+browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
                duration1 = "";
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
     * Same report, carrying only androidId among the device identifiers.
     */
    public static void requestAddUserBehavior4(String androidId,String addressId,String channelId,String versionId,int browseTime) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId="+
                UserInfoData.getInstance().getUserInfoItem().id +"&addressId="+addressId + "&androidId="+androidId+ "&addressId="+
                addressId+"&channelId="+channelId +"&versionId="+ versionId+ "&browseTime="+browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
                duration1 = "";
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
     * Same report, carrying only oaId among the device identifiers.
     */
    public static void requestAddUserBehavior5(String oaId,String addressId,String channelId,String versionId,int browseTime) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId="+
                UserInfoData.getInstance().getUserInfoItem().id +"&addressId="+addressId +"&oaId="+oaId+ "&addressId="+
                addressId+"&channelId="+channelId +"&versionId="+ versionId+ "&browseTime="+browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
                duration1 = "";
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
     * Same report, carrying only imeiId among the device identifiers.
     */
    public static void requestAddUserBehavior6(String imeiId,String addressId,String channelId,String versionId,int browseTime) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId="+
                UserInfoData.getInstance().getUserInfoItem().id +"&addressId="+addressId +"&imeiId="+imeiId+ "&addressId="+
                addressId+"&channelId="+channelId +"&versionId="+ versionId+ "&browseTime="+browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
                duration1 = "";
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
     * Same report with no device identifier at all. Unlike the variants above, addressId appears
     * only once.
     */
    public static void requestAddUserBehavior7(String addressId,String channelId,String versionId,int browseTime) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId="+
                UserInfoData.getInstance().getUserInfoItem().id +"&addressId="+addressId +
                "&channelId="+
                channelId +"&versionId="+ versionId+ "&browseTime="+browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
                duration1 = "";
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
     * Variant for the case where imei, oaid and androidId are all present. All three go into the
     * query and addressId appears once.
     */
    public static void requestAddUserBehavior(String imeiId,String oaId,String androidId,String addressId,String channelId,String versionId,int browseTime) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId="+
                UserInfoData.getInstance().getUserInfoItem().id +"&imeiId="+imeiId+ "&oaId="+oaId+ "&androidId="+androidId+ "&addressId="+
                addressId+"&channelId="+channelId +"&versionId="+ versionId+ "&browseTime="+browseTime);
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = (SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                Log.e("TAG", data);
                Gson gson = new Gson();
                duration1 = "";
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
     * Closes the pending stay: the current time is the end and duration1 the start.
     */
    public static void getResidenceTime(){
        String currentTime = getCurrentTime(); //当前时间
        String startTime = duration1;
        // Runs only while a start time is pending. Every reset in this class assigns the same ""
        // literal that this compares against, and a pending value always comes from getCurrentTime. A
        // gap of 10 seconds or more is reported. A shorter gap just clears the start time, so the
        // next interval begins fresh.
        if (startTime != ""){
            // Example: a start of 10:00:00 and an end of 10:00:25 give 25, which is reported. An
            // end of 10:00:06 gives 6, and the start is cleared with nothing sent.
            int gapSeconds = getGapSeconds(startTime,currentTime);
            if (gapSeconds >= 10){
                // duration1 stays set until the report's success callback clears it. A call before
                // that response arrives measures from the same start again.
                addUserBehavior(gapSeconds);
            }else {
                duration1 = "";
            }
        }
    }
}

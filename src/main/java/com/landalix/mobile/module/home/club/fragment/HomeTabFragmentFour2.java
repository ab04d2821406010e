/*
 * Runs one tab of the home screen. The "type" string in the fragment arguments picks the layout,
 * the views to set up, the presenter requests to send, and which success callbacks fill which
 * adapter. Each list path finds its views, builds a RecyclerView adapter, and wires
 * pull-to-refresh and load-more to a mode-based fetch method. The reply's Gson or fastjson result
 * then replaces or appends rows, based on the shared page counter. The select path also sends each
 * page of posts through an express ad request and merges the result into DataBean rows. Static
 * members time browsing: duration1 holds a start stamp, getResidenceTime measures the gap, and
 * addUserBehavior uploads it.
 */
package com.landalix.mobile.module.home.club.fragment;

import android.app.Service;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.landalix.mobile.module.home.club.adapter.ActivityTopicAdapter;
import com.landalix.mobile.module.home.club.adapter.AllPostListAdapter3;
import com.landalix.mobile.module.home.club.adapter.AllPostListPangolinAdapter;
import com.landalix.mobile.module.home.club.adapter.ClubAdapter;
import com.landalix.mobile.module.home.club.adapter.HotAdapter;
import com.landalix.mobile.module.home.club.adapter.HotTopicAdapter;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.club.bean.AllTopicBean;
import com.landalix.mobile.module.home.club.bean.CommunityRankBean;
import com.landalix.mobile.module.home.club.bean.DataBean;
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
import com.landalix.mobile.module.home.pangolin.TTAdManagerHolder;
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
import com.caldavex.toastutil.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HomeTabFragmentFour2 extends LazyLoadBaseFragment implements IRecommendFollowContract.IRecommendFollowView, IFollowClubPostContract.IFollowClubPostView, IHomePageSelectContract.IHomePageSelectView, ISelectBannerContract.ISelectBannerView, IAllClubRankContract.IAllClubRankView, IActivityTopicContract.IActivityTopicView, IHotTopicContract.IHotTopicView {
    private static final int AD_POSITION = 3;
    /**
     * Holds "def", "ref" or "more". getHomePageSelectData sets it before each request, and
     * refreshViewHomePageSelect reads it when the reply arrives, to choose between building,
     * replacing or appending.
     */
    private String mMode;
    /**
     * The tab name taken from the arguments in onCreate. getLayoutResId and initEveryOne branch on
     * it, so one instance keeps a single path for its whole life.
     */
    private String type;
    /**
     * Zero-based page number, sent as "pager". Only the select and news fetchers reset or
     * increment it. The follow, club and topic paths leave it at 0, so their success callbacks
     * always take the replace branch.
     */
    private int page = 0;
    /**
     * Rows requested per call, starting at 10. The follow and club fetchers grow it by 10 on
     * load-more instead of moving page. For example, a first load followed by two load-mores asks
     * for 10, then 20, then 30 rows from page 0.
     */
    private int pageSize = 10;
    /**
     * Holds the start stamp of the current browse span, in getCurrentTime format, or "" when no span
     * is open. It is static, so every instance of this fragment shares it. createView and tab
     * switches restart it, and a successful upload clears it.
     */
    public static String duration1 = "";

    int SquareSelect = 1;
    /**
     * Titles of the nested tabs. initViewSquare appends to it, and the pager adapter reads its
     * size and titles from it, so count and titles always match.
     */
    ArrayList<String> mFragmentTitle = new ArrayList<>();

    /**
     * Ad loader created in initViewSelect. loadListAd calls it, so only an instance that ran
     * initViewSelect can request ads.
     */
    private TTAdNative mTTAdNative;
    /**
     * Every ad received across all loads, kept so that onDestroy can destroy each one.
     */
    private List<TTNativeExpressAd> mData;

    /**
     * The latest merged post and ad rows built by the hecheng method. They are passed to
     * refreshViewHomePageSelect and read by bindAdListener.
     */
    private List<DataBean> hecheng;

    private RecyclerView mHotRecycler, mClubRecy;
    private SmartRefreshLayout mRefreshFollow, mRefreshHomePage, mClubRefresh;
    private LinearLayout tv_noView, ll_like;
    private TextView tv_hot, tvGiveALike, iv_topFollow, iv_topSquare, iv_topClub, iv_topic;
    private HotAdapter hotAdapter;
    private ClubAdapter adapter;
    private List<HotBean.DataBean> hotList;
    private List<CommunityRankBean.DataBean.ListBean> clubRanklist;
    private RecyclerView mRecyFollow, mRecyHomePage;
    private AllPostListAdapter3 allCommunityPostAdapter;
    private AllPostListPangolinAdapter allCommunityPostAdapter1;
    /**
     * Last page of posts set by a success callback. The follow and news adapters are constructed
     * with it during setup, before any reply has arrived.
     */
    private List<AllPostImgListBean.DataBean.ListBean> list;
    /**
     * The post last tapped in the follow or news list. Each tap overwrites it, and the follow,
     * share and like actions read it.
     */
    private AllPostImgListBean.DataBean.ListBean item;
    private List<HotTopicBean.DataBean.ListBean> hotTopicList;
    private Vibrator vibrator;
    private ArrayList<String> imgList;
    private List<BannerBean.DataBean> listBanner;
    private Banner mBannerHomePage;
    private ImageView iv_no;
    private HotTopicAdapter hotTopicAdapter;
    private ActivityTopicAdapter activityTopicAdapter;
    private List<AllTopicBean> activityTopicList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type must be in the arguments before the layout is chosen. getFragment puts it
        // there, and a fragment made without arguments makes getArguments return null here.
        type = getArguments().getString("type");
    }

    /**
     * Maps the tab type to a layout. "精选", "最新" and "附近" share one layout, so the select and news
     * setup code can look up the same view ids. Any other type returns 0, and type must be
     * non-null because equals is called on it.
     */
    @Override
    public int getLayoutResId() {
        int layoutRes = 0;
        if (type.equals("关注")) {
            layoutRes = R.layout.fragment_new_home_tab3;
        }
        // 主页 广场
        else if (type.equals("广场")) {
            layoutRes = R.layout.fragment_home_tab;
        }
        // 主页 发现
        else if (type.equals("发现")) {
            layoutRes = R.layout.fragment_find_tab;
        } else if (type.equals("精选")) {
            layoutRes = R.layout.fragment_home_four;
        } else if (type.equals("最新")) {
            layoutRes = R.layout.fragment_home_four;
        } else if (type.equals("附近")) {
            layoutRes = R.layout.fragment_home_four;
        }
        return layoutRes;
    }

    public void initEveryOne() {
        // The vibrator is fetched before the null check, so the like handlers find it set whenever
        // any setup path ran.
        vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
        if (type == null) {
            return;
        }

        // Dispatches setup by type. "最新" and "附近" both run initViewNews, so they build the same
        // list and send the same request. A type matching none of the branches builds nothing.
        if (type.equals("关注")) {
            initViewFollow();
        } else if (type.equals("广场")) {
            initViewSquare();
        } else if (type.equals("发现")) {
            initViewFind();
        } else if (type.equals("精选")) {
            initViewSelect();
        } else if (type.equals("最新")) {
            initViewNews();
        } else if (type.equals("附近")) {
            initViewNews();
        }

    }

    @Override
    public void createView() {
        super.createView();
        // Starts a new browse span before building the tab. duration1 is static, so when a nested
        // tab fragment is created its createView restarts the span that a parent set.
        duration1 = getCurrentTime();
        initEveryOne();
    }

    // 关注
    private void initViewFollow() {
        // The follow layout's views must be found first, because refreshViewFollow and
        // smartRefreshViewFollow use them directly.
        tv_noView = (LinearLayout) mRootView.findViewById(R.id.l_noView);
        mRecyFollow = (RecyclerView) mRootView.findViewById(R.id.rcl_list_follow);
        mRefreshFollow = (SmartRefreshLayout) mRootView.findViewById(R.id.refresh_follow);
        iv_topFollow = (TextView) mRootView.findViewById(R.id.iv_top3);

        //轮播热度推荐
        requestHeadFollowData();

        // Builds the adapters that successFollowClubPost and successRecommendFollow write into, so
        // it has to run before those replies are handled.
        refreshViewFollow();
        smartRefreshViewFollow();

        // Mode 1 resets pageSize to 10 and requests page 0. The reply replaces the list.
        getFollowData(1);

        //点赞关注
        postAdapterClike();

    }

    // 广场
    private void initViewSquare() {
        // The tab strip and the pager come from the square layout. Each nested fragment made below
        // is a new HomeTabFragmentFour2 whose own onCreate reads its title as its type.
        SlidingTabLayout stl_tabs = (SlidingTabLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.stl_tabs);
        ViewPager viewPager = (ViewPager) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.viewPager);

        mFragmentTitle.add("精选");
        mFragmentTitle.add("最新");
        mFragmentTitle.add("附近");

        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            // getFragment stores the title under "type". For example, the first child gets "精选"
            // and runs initViewSelect once its view is created.
            mFragmentList.add(HomeTabFragmentFour2.getFragment(mFragmentTitle.get(i)));

        }

        // Uses the child fragment manager, so the nested tabs belong to this fragment. getItem
        // hands out the fragments built above by position and never creates new ones.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentTitle.size();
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
                // Selecting a tab restarts the shared browse span without uploading anything. Time
                // on the previous tab is no longer measured from its old start.
                duration1 = getCurrentTime();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(mFragmentPagerAdapter);
        stl_tabs.setViewPager(viewPager);

    }

    // 圈子
    private void initViewClub() {
        // Builds the club list: views first, then the adapter and its header, then the requests,
        // and refresh handling last.
        tv_noView = (LinearLayout) mRootView.findViewById(R.id.l_noView);
        iv_no = (ImageView) mRootView.findViewById(R.id.iv_no);
        mClubRecy = (RecyclerView) mRootView.findViewById(R.id.m_club_rcl_list);
        mClubRefresh = (SmartRefreshLayout) mRootView.findViewById(R.id.m_club_refresh);
        iv_topClub = (TextView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);

        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        refreshViewClub();
        // Together with getClubData(1) below, this sends the club request twice during setup. Both
        // go out with page 0 and pageSize 10, and each reply replaces the rows.
        requestClubData();
        smartRefreshViewClub();
        getClubData(1);
    }

    // 发现
    private void initViewFind() {
        // 圈子
        mRootView.findViewById(R.id.lin_club).setOnClickListener(v -> {
            // The lin_club entry opens AllClubActivity with no extras. Nothing on this path is
            // fetched; every entry only starts an activity.
            startActivity(new Intent(getActivity(), AllClubActivity.class));
        });
        // 话题
        mRootView.findViewById(R.id.lin_topic).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AllTopicActivity.class));
        });
        // 签到
        mRootView.findViewById(R.id.lin_sign).setOnClickListener(v -> {
            // The lin_topic, lin_sign and lin_rank entries all start AllTopicActivity with no
            // extras.
            startActivity(new Intent(getActivity(), AllTopicActivity.class));
        });
        // 榜单
        mRootView.findViewById(R.id.lin_rank).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AllTopicActivity.class));
        });
        // 汉服摄影
        mRootView.findViewById(R.id.lin_hfsy).setOnClickListener(v -> {
            // Each area entry opens AreaPostActivity with a display name and an id string. The
            // four entries pass ids "1", "3", "2" and "4" unchanged.
            startActivity(new Intent(getActivity(), AreaPostActivity.class)
            .putExtra("name","汉服摄影")
            .putExtra("id","1"));
        });
        // 汉服美妆
        mRootView.findViewById(R.id.lin_hfmz).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AreaPostActivity.class)
                    .putExtra("name","汉服美妆")
                    .putExtra("id","3"));
        });
        // 汉服问答
        mRootView.findViewById(R.id.lin_hfwd).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AreaPostActivity.class)
                    .putExtra("name","汉服问答")
                    .putExtra("id","2"));
        });
        // 汉服种草
        mRootView.findViewById(R.id.lin_hfzc).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AreaPostActivity.class)
                    .putExtra("name","汉服种草")
                    .putExtra("id","4"));
        });
    }

    // 话题
    private void initViewTopic() {
        // Uses the follow layout ids for the topic list, so mRecyFollow and mRefreshFollow hold
        // topic views on this path.
        tv_noView = (LinearLayout) mRootView.findViewById(R.id.l_noView);
        iv_no = (ImageView) mRootView.findViewById(R.id.iv_no);
        mRecyFollow = (RecyclerView) mRootView.findViewById(R.id.rcl_list_follow);
        mRefreshFollow = (SmartRefreshLayout) mRootView.findViewById(R.id.refresh_follow);
        iv_topic = (TextView) mRootView.findViewById(R.id.iv_top3);

        // The placeholder image is loaded up front into the no-content view, which the topic reply
        // shows when its list is empty.
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        //话题轮播
        requestHeadActivityTopicData();
        // Runs between the carousel request and the list request and creates both adapters that
        // their replies fill.
        refreshViewTopic();
        //话题列表
        requestTopicData();
    }

    // 精选
    private void initViewSelect() {
        // Unlike the news path, no list adapter is built here. refreshViewHomePageSelect creates
        // it when the first reply comes back.
        tv_noView = (LinearLayout) mRootView.findViewById(R.id.l_noView);
        iv_no = (ImageView) mRootView.findViewById(R.id.iv_no);
        iv_topSquare = (TextView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecyHomePage = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefreshHomePage = (SmartRefreshLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        TTAdManager ttAdManager = TTAdManagerHolder.get();//穿山甲
        // mTTAdNative must exist before the first reply, because successHomePageSelect passes
        // every non-empty page through loadListAd.
        mTTAdNative = ttAdManager.createAdNative(getActivity());
        //主动申请穿山甲SDK需要的权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        //首页精选列表数据
        getHomePageSelectData(1);
        // Refresh handlers are attached after the first request is sent. A pull before the reply
        // simply sends another request with mode "ref".
        smartRefreshViewHomePageSelect();
    }

    /**
     * Requests one express ad and merges it into the page of posts. Posts reach the select list
     * once the ad request completes, and on an error or an empty ad result they are shown without
     * an ad.
     */
    private void loadListAd(List<AllPostImgListBean.DataBean.ListBean> list) {
        // Accepted size of the express ad view, passed to setExpressViewAcceptedSize. The request
        // asks for a single ad.
        float expressViewWidth = 500;
        float expressViewHeight = 200;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(1)
                .build();
        // Both callbacks build the rows from the same post list, so a failed ad request only
        // leaves the ad row out. In both cases the banner is requested after the list is shown,
        // because successSelectBanner needs mBannerHomePage, which the first refresh creates.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
                hecheng = hecheng(list, new ArrayList<>());
                refreshViewHomePageSelect(hecheng);
                requestBannerSelectData();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result becomes an empty list, so hecheng below gets posts only
                // and mData gains nothing.
                if (ads == null || ads.isEmpty()) {
                    ToastUtils.showShort("on FeedAdLoaded: ad is null!");
                    ads = new ArrayList<>();
                }
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                // Kept across pages so that onDestroy can destroy every ad ever received, not only
                // the latest.
                mData.addAll(ads);
                hecheng = hecheng(list, ads);
                refreshViewHomePageSelect(hecheng);
                //banner轮播数据
                requestBannerSelectData();
            }
        });
    }

    /**
     * Wraps each post in a type 1 row, then inserts each ad as a type 2 row at index 2, or at the
     * end when fewer than two rows exist. For example, posts P1 to P5 and one ad A give P1, P2, A,
     * P3, P4, P5. With one post, A follows it. Several ads all go to index 2, each new one ahead
     * of the one before.
     */
    private List<DataBean> hecheng(List<AllPostImgListBean.DataBean.ListBean> listBeans, List<TTNativeExpressAd> ads) {
        List<DataBean> dataBeanList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            DataBean dataBean = new DataBean();
            dataBean.setType(1);
            dataBean.setListBean(listBeans.get(i));
            dataBeanList.add(dataBean);
        }
        // LIST_ITEM_COUNT is overwritten with the ad count on every merge, so after a load it
        // holds the number of ads in that page, which bindAdListener reads.
        LIST_ITEM_COUNT = ads.size();
        for (int i = 0; i < LIST_ITEM_COUNT; i++) {
            DataBean dataBean = new DataBean();
            dataBean.setType(2);
            dataBean.setAd(ads.get(i));
            // 插入到第三条，列表不足时放在末尾
            dataBeanList.add(Math.min(2, dataBeanList.size()), dataBean);
        }
        return dataBeanList;
    }

    //随机数据容器大小
    private int LIST_ITEM_COUNT = 10;

    //绑定广告
    private void bindAdListener(List<TTNativeExpressAd> ads) {
        // Replaces one row near the end of hecheng with each ad. The index is a random value in
        // [0, LIST_ITEM_COUNT) plus size minus LIST_ITEM_COUNT. For example, 12 rows and
        // LIST_ITEM_COUNT 10 give an index from 2 to 11. The index stays inside the list only
        // while LIST_ITEM_COUNT is from 1 up to the row count.
        int count = hecheng.size();
        for (TTNativeExpressAd ad : ads) {
            TTNativeExpressAd adTmp = ad;
            int index = (int) (Math.random() * LIST_ITEM_COUNT) + count - LIST_ITEM_COUNT;
            DataBean dataBean = new DataBean();
            dataBean.setAd(adTmp);
            hecheng.set(index, dataBean);
            // The whole list is redrawn after each replacement. The listener set next shows a
            // toast for clicks, impressions, render failures and render successes, and a
            // successful render redraws the list again.
            allCommunityPostAdapter1.notifyDataSetChanged();
            //广告交互回调
            adTmp.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    ToastUtil.show(getActivity(), "广告被点击");
                }

                @Override
                public void onAdShow(View view, int type) {
                    ToastUtil.show(getActivity(), "广告展示");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    ToastUtil.show(getActivity(), msg + " code:" + code);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    ToastUtil.show(getActivity(), "渲染成功");
                    //动态刷新广告位置
                    allCommunityPostAdapter1.notifyDataSetChanged();
                }

            });
            // Starts rendering the ad view. The result is reported to onRenderSuccess or
            // onRenderFail on the listener attached just above.
            adTmp.render();
        }
    }

    // 最新
    private void initViewNews() {
        // Same view ids as the select path, because getLayoutResId maps both types to one layout.
        tv_noView = (LinearLayout) mRootView.findViewById(R.id.l_noView);
        iv_no = (ImageView) mRootView.findViewById(R.id.iv_no);
        iv_topSquare = (TextView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1);
        mRecyHomePage = (RecyclerView) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        mRefreshHomePage = (SmartRefreshLayout) mRootView.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh);
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        // Builds the adapter before the first request, unlike the select path, so
        // successHomePageNews can write into it at once. postAdapterClike needs
        // allCommunityPostAdapter, so it is called last.
        refreshViewHomePageNews();
        smartRefreshViewHomePageNews();
        //首页最新列表数据
        getHomePageNewsData(1);

        //点赞关注
        postAdapterClike();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    // 推荐关注列表(热度榜)
    private void requestHeadFollowData() {
        // Sends an empty parameter map through a new presenter. The reply goes to
        // successRecommendFollow, which fills the hot row in the follow header.
        RecommendFollowPresenter mPresenter = new RecommendFollowPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        mPresenter.recommendFollowList(params);
    }

    // 关注用户或话题动态
    private void getFollowData(int mode) {
        // Modes are 1 for first load, 2 for pull-to-refresh and 3 for load-more, and any other
        // value sends nothing. Load-more grows pageSize by 10 and leaves page alone. The reply
        // again starts at page 0 and replaces the list with a larger batch, so after three
        // load-mores 40 rows are requested.
        switch (mode) {
            case 1://第一次加载
                pageSize = 10;
                requestFollowData();
                break;
            case 2://下拉刷新
                pageSize = 10;
                requestFollowData();
                break;
            case 3://上啦加载
                pageSize += 10;
                requestFollowData();
                break;
        }
    }

    private void requestFollowData() {
        // Page and size go as strings in a new map. The reply goes to successFollowClubPost.
        FollowClubPostPresenter mPresenter = new FollowClubPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", page + "");
        params.put("pageSize", pageSize + "");
        mPresenter.followClubPostList(params);
    }

    //关注刷新
    private void smartRefreshViewFollow() {
        // finishRefresh(500) and finishLoadMore(500) close the spinner after a fixed delay, not
        // when the reply arrives. The spinner can therefore close before or after the list
        // changes.
        mRefreshFollow.setEnableRefresh(true);
        mRefreshFollow.setEnableLoadMore(true);
        mRefreshFollow.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshFollow.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshFollow.setOnRefreshListener(refreshLayout -> {
            getFollowData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefreshFollow.setOnLoadMoreListener(refreshLayout -> {
            getFollowData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    //关注列表和推荐条目
    private void refreshViewFollow() {
        //空白页
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        // The vertical manager drives the feed and its scroll listener. The horizontal one lays
        // out the hot row inside the header.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ((SimpleItemAnimator) mRecyFollow.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyFollow.setLayoutManager(layoutManager);
        // Keeps at most 10 recycled views of view type 0 in the pool.
        mRecyFollow.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position 0 is the header, so the back-to-top button appears only once the first
                // visible item is index 2 or later.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem <= 1) {
                    iv_topFollow.setVisibility(View.GONE);
                } else {
                    iv_topFollow.setVisibility(View.VISIBLE);
                }


                // A play position of 0 or more marks a playing item. When it has scrolled outside
                // the visible range and the player is not full screen, all videos are released and
                // that row is rebound, so it shows its idle state again.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(getActivity())) {
                        GSYVideoManager.releaseAllVideos();
                        allCommunityPostAdapter.notifyItemChanged(position);
                    }
                }

            }
        });

        // The adapter starts on the field list. The two header flags keep the header showing above
        // the empty view, so the hot row stays visible when the feed has no posts.
        allCommunityPostAdapter = new AllPostListAdapter3(list);
        //加载headview
        View mHeaderViewFollowPage = LayoutInflater.from(getActivity()).inflate(R.layout.item_follow_head, null);
        allCommunityPostAdapter.setHeaderAndEmpty(true);
        allCommunityPostAdapter.setHeaderFooterEmpty(true, true);
        allCommunityPostAdapter.setHeaderView(mHeaderViewFollowPage);
        mRecyFollow.setAdapter(allCommunityPostAdapter);

        // The hot row lives inside the inflated header, so it is looked up there rather than in
        // mRootView.
        mHotRecycler = mHeaderViewFollowPage.findViewById(R.id.hot_recycler);
        mHotRecycler.setLayoutManager(linearLayout);

        hotAdapter = new HotAdapter(getActivity());
        mHotRecycler.setAdapter(hotAdapter);
        allCommunityPostAdapter.setEmptyView(emptyView);

        // Tapping the button scrolls smoothly back to the header.
        iv_topFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyFollow.smoothScrollToPosition(0);
            }
        });

    }

    //精选热门轮播banner
    private void requestBannerSelectData() {
        // Asks for banners with showSection "2". The reply goes to successSelectBanner.
        SelectBannerPresenter bannerPresenter = new SelectBannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("showSection", "2");
        bannerPresenter.selectBannerList(params);
    }

    //精选列表帖子
    private void getHomePageSelectData(int mode) {
        // Pages by number, unlike the follow path. Refresh resets page to 0, load-more increments
        // it, and mMode records which one so the reply knows whether to build, replace or append.
        // For example, a first load sends page 0 as "def", two load-mores send pages 1 and 2 as
        // "more", and a pull then sends page 0 as "ref".
        switch (mode) {
            case 1://第一次加载
                page = 0;
                mMode = "def";
                requestHomePageSelectData();
                break;
            case 2://下拉刷新
                page = 0;
                mMode = "ref";
                requestHomePageSelectData();
                break;
            case 3://上啦加载
                page++;
                mMode = "more";
                requestHomePageSelectData();
                break;
        }
    }

    private void requestHomePageSelectData() {
        // The reply flows to successHomePageSelect, then through loadListAd, then into
        // refreshViewHomePageSelect.
        HomePageSelectPresenter mPresenter = new HomePageSelectPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", page + "");
        params.put("pageSize", pageSize + "");
        mPresenter.homePageSelectList(params);
    }

    //刷新
    private void smartRefreshViewHomePageSelect() {
        // Same spinner timing as the follow list. Pull maps to mode 2 and load-more to mode 3 of
        // getHomePageSelectData.
        mRefreshHomePage.setEnableRefresh(true);
        mRefreshHomePage.setEnableLoadMore(true);
        mRefreshHomePage.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshHomePage.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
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
     * Header of the select list, created in the building branch of refreshViewHomePageSelect. It
     * holds the banner that successSelectBanner fills.
     */
    private View mHeaderViewHomePage;

    //首页精选列表刷新
    private void refreshViewHomePageSelect(List<DataBean>hecheng) {
        // mMode is read when the response arrives, not when the request is sent. "def" builds the
        // layout manager, scroll listener, adapter and header once. "ref" replaces the rows and
        // "more" appends them. Any mode builds them when no adapter exists yet.
        if (mMode.equals("def") || allCommunityPostAdapter1 == null) {
            // The scroll listener added below captures this manager to read the first and last
            // visible positions.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            ((SimpleItemAnimator) mRecyHomePage.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyHomePage.setLayoutManager(layoutManager);
            mRecyHomePage.getRecycledViewPool().setMaxRecycledViews(0, 10);
            mRecyHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // With the header at position 0, the back-to-top button hides while the header
                    // or the first row is the topmost visible item.
                    if (firstVisibleItem <= 1) {
                        iv_topSquare.setVisibility(View.GONE);
                    } else {
                        iv_topSquare.setVisibility(View.VISIBLE);
                    }
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            allCommunityPostAdapter1.notifyItemChanged(position);
                        }
                    }
                }
            });

            // The adapter is built on the merged list itself, so in this branch the rows shown are
            // exactly this page with its ad row.
            allCommunityPostAdapter1 = new AllPostListPangolinAdapter(hecheng);

            //加载headview
            mHeaderViewHomePage = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner_header1, null);
            // The banner view is found inside this header, which is why loadListAd requests
            // banners only after this refresh has run.
            allCommunityPostAdapter1.setHeaderView(mHeaderViewHomePage);
            mRecyHomePage.setAdapter(allCommunityPostAdapter1);

            iv_topSquare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyHomePage.smoothScrollToPosition(0);
                }
            });
            //轮播
            mBannerHomePage = mHeaderViewHomePage.findViewById(R.id.mSelectBanner);

        } else if (mMode.equals("ref")) {
            // "ref" swaps in the new page. "more" appends the merged rows, so each page carries
            // its own ad row at its own index 2. For example, page 0 with ten posts and an ad
            // fills rows 0 to 10, and the next page's ad lands at row 13.
            allCommunityPostAdapter1.setNewData(hecheng);
            allCommunityPostAdapter1.notifyDataSetChanged();
        } else if (mMode.equals("more")) {
            allCommunityPostAdapter1.addData(hecheng);
            allCommunityPostAdapter1.notifyDataSetChanged();
        }
        //点赞关注
        postAdapterClike1();
    }

    /**
     * Same numbering as the select path but without mMode. The reply decides between replace and
     * append from page alone.
     */
    private void getHomePageNewsData(int mode) {
        switch (mode) {
            case 1://第一次加载
                page = 0;
                requestHomePageNewsData();
                break;
            case 2://下拉刷新
                page = 0;
                requestHomePageNewsData();
                break;
            case 3://上啦加载
                page++;
                requestHomePageNewsData();
                break;
        }
    }

    private void requestHomePageNewsData() {
        // Uses the same presenter type as the select list, but calls homePageNewsList. The reply
        // goes to successHomePageNews.
        HomePageSelectPresenter mPresenter = new HomePageSelectPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", page + "");
        params.put("pageSize", pageSize + "");
        mPresenter.homePageNewsList(params);
    }

    //刷新
    private void smartRefreshViewHomePageNews() {
        // Pull maps to mode 2 and load-more to mode 3 of getHomePageNewsData, and both spinners
        // close after 500 ms.
        mRefreshHomePage.setEnableRefresh(true);
        mRefreshHomePage.setEnableLoadMore(true);
        mRefreshHomePage.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshHomePage.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshHomePage.setOnRefreshListener(refreshLayout -> {
            getHomePageNewsData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefreshHomePage.setOnLoadMoreListener(refreshLayout -> {
            getHomePageNewsData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    //首页最新列表刷新
    private void refreshViewHomePageNews() {
        //空白页
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        // This list has no header, so firstVisibleItem <= 1 hides the back-to-top button while
        // either of the first two posts is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecyHomePage.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyHomePage.setLayoutManager(layoutManager);
        mRecyHomePage.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem <= 1) {
                    iv_topSquare.setVisibility(View.GONE);
                } else {
                    iv_topSquare.setVisibility(View.VISIBLE);
                }
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(getActivity())) {
                        GSYVideoManager.releaseAllVideos();
                        allCommunityPostAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        // The adapter is made over the field list, and postAdapterClike later attaches its click
        // handlers. No header is added here.
        allCommunityPostAdapter = new AllPostListAdapter3(list);
        mRecyHomePage.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(emptyView);

        iv_topSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyHomePage.smoothScrollToPosition(0);
            }
        });

    }

    // 圈子广场刷新
    private void refreshViewClub() {

        //空白页
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        // Unlike the follow and news lists, no change-animation setting is applied to this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mClubRecy.setLayoutManager(layoutManager);
        mClubRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mClubRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem <= 1) {
                    iv_topClub.setVisibility(View.GONE);
                } else {
                    iv_topClub.setVisibility(View.VISIBLE);
                }


                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(getActivity())) {
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds the club row whose video was released after it scrolled out of
                        // view.
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });

        adapter = new ClubAdapter();
        // This second assignment replaces the first, so the adapter in use is the one built with
        // the activity.
        adapter = new ClubAdapter(getActivity());
        //加载headview
        View mHeaderClub = LayoutInflater.from(getActivity()).inflate(R.layout.item_club_head, null);
        // The header holds the reward-rank and create buttons wired below. It must be inflated
        // before they can be found in it.
        adapter.setHeaderView(mHeaderClub);
        mClubRecy.setAdapter(adapter);

        //赏金榜单按钮
        mHeaderClub.findViewById(R.id.but_club_reward).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ClubRankActivity.class));
        });
        //创建圈子
        mHeaderClub.findViewById(R.id.but_club_authentication).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CreatClubActivity.class));
        });

        adapter.setEmptyView(emptyView);

        iv_topClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClubRecy.smoothScrollToPosition(0);
            }
        });
    }

    //圈子广场刷新
    private void smartRefreshViewClub() {
        // Pull maps to mode 2 and load-more to mode 3 of getClubData, and both spinners close
        // after 500 ms.
        mClubRefresh.setEnableRefresh(true);
        mClubRefresh.setEnableLoadMore(true);
        mClubRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mClubRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mClubRefresh.setOnRefreshListener(refreshLayout -> {
            getClubData(2);
            refreshLayout.finishRefresh(500);
        });
        mClubRefresh.setOnLoadMoreListener(refreshLayout -> {
            getClubData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    // 全部圈子动态
    private void getClubData(int mode) {
        // Same scheme as getFollowData. Load-more grows pageSize from 10 in steps of 10 while page
        // stays 0, so each reply replaces the list with a larger batch.
        switch (mode) {
            case 1://第一次加载
                pageSize = 10;
                requestClubData();
                break;
            case 2://下拉刷新
                pageSize = 10;
                requestClubData();
                break;
            case 3://上啦加载
                pageSize += 10;
                requestClubData();
                break;
        }
    }

    private void requestClubData() {
        // Sends page and size as strings. The reply goes to successAllClubRank.
        AllClubRankPresenter mAllClubRankPresenter = new AllClubRankPresenter(HomeTabFragmentFour2.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", page + "");
        params.put("pageSize", pageSize + "");
        mAllClubRankPresenter.allClubRankList(params);
    }

    //话题轮播
    private void requestHeadActivityTopicData() {
        // Sends an empty map. The reply goes to successActivityTopic, which fills the carousel
        // list inside the topic header.
        ActivityTopicPresenter activityTopicPresenter = new ActivityTopicPresenter(HomeTabFragmentFour2.this);
        HashMap<String, String> params = new HashMap<>();
        activityTopicPresenter.activityTopicList(params);
    }

    // 话题列表
    private void getTopicData(int mode) {
        // Changes pageSize like getFollowData, but requestTopicData always sends "9", so the batch
        // size does not follow the mode.
        switch (mode) {
            case 1://第一次加载
                pageSize = 10;
                requestTopicData();
                break;
            case 2://下拉刷新
                pageSize = 10;
                requestTopicData();
                break;
            case 3://上啦加载
                pageSize += 10;
                requestTopicData();
                break;
        }
    }

    private void requestTopicData() {
        // The reply goes to successHotTopic. Page stays 0 on this path, so each reply replaces the
        // list.
        HotTopicPresenter hotTopicPresenter = new HotTopicPresenter(HomeTabFragmentFour2.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", page + "");
        params.put("pageSize", "9" + "");
        hotTopicPresenter.hotTopicList(params);
    }

    // 话题刷新
    private void smartRefreshViewTopic() {
        // Drives the topic list through getTopicData, with spinners that close after 500 ms.
        mRefreshFollow.setEnableRefresh(true);
        mRefreshFollow.setEnableLoadMore(true);
        mRefreshFollow.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshFollow.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshFollow.setOnRefreshListener(refreshLayout -> {
            getTopicData(2);
            refreshLayout.finishRefresh(500);
        });

        mRefreshFollow.setOnLoadMoreListener(refreshLayout -> {
            getTopicData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    // 话题
    private void refreshViewTopic() {
        //空白页
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        // The scroll listener here only toggles the back-to-top button. Topic rows get no video
        // handling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((SimpleItemAnimator) mRecyFollow.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyFollow.setLayoutManager(layoutManager);
        mRecyFollow.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem <= 1) {
                    iv_topic.setVisibility(View.GONE);
                } else {
                    iv_topic.setVisibility(View.VISIBLE);
                }
            }
        });


        // The adapter starts on hotTopicList, and successHotTopic fills it later.
        hotTopicAdapter =new HotTopicAdapter(hotTopicList);
        //加载headview
        View mHeaderTopic = LayoutInflater.from(getActivity()).inflate(R.layout.item_head_topic, null);
        hotTopicAdapter.setHeaderView(mHeaderTopic);
        mRecyFollow.setAdapter(hotTopicAdapter);
        // The carousel is a vertical RecyclerView inside the header, with its own adapter over
        // activityTopicList, which successActivityTopic fills.
        RecyclerView mTopicRecy=mHeaderTopic.findViewById(R.id.mTopicRecy);
        mTopicRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityTopicAdapter =new ActivityTopicAdapter(activityTopicList);
        mTopicRecy.setAdapter(activityTopicAdapter);
        hotTopicAdapter.setEmptyView(emptyView);

        iv_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyFollow.smoothScrollToPosition(0);
            }
        });

    }

    public void postAdapterClike() {
        // Handles taps on the follow and news lists. A row tap opens the detail screen with the
        // post uuid, bizType and the nickname stored under the key "userUuid".
        allCommunityPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            // -1 is RecyclerView's value for no adapter position, so a tap that resolved to no row
            // is ignored.
            if (position == -1) {
                return;
            }
            item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), TwitterDetailActivity.class);
            intent.putExtra("news_id", item.postUuid);
            intent.putExtra("bizType", item.bizType);
            intent.putExtra("userUuid", item.nickname);
            getActivity().startActivity(intent);
        });

        allCommunityPostAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // Child taps are dispatched on the tapped view's id: avatar, follow, share, like box,
            // and the link entry that passes three link fields to TbWebViewActivity.
            item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);
            if (childView.getId() == R.id.riv_head_image) {
                Intent intent = new Intent(getContext(), OthersActivity.class);
                intent.putExtra("other_user_id", item.userUuid);
                startActivity(intent);
            } else if (childView.getId() == R.id.tv_add) {
                requestFollowUser(item);
            } else if (childView.getId() == R.id.ll_share) {
                Intent intent = new Intent(getContext(), HomeShareActivity.class);
                intent.putExtra("news_item", item);
                startActivity(intent);
            } else if (childView.getId() == R.id.ll_like) {
                // isLike 0 sends a like and 1 sends a cancel, and any other value does nothing.
                // The row changes only after the server answers with code "1", so the local state
                // follows the server's reply.
                int isLike = item.isLike;
                if (isLike == 0) {
                    likePost(item, childView, position);
                    vibrator.vibrate(30);
                }
                if (isLike == 1) {
                    cancelLikePost(item, childView, position);
                    vibrator.vibrate(30);
                }
            } else if (childView.getId() == R.id.lin_zhongcao) {
                startActivity(new Intent(getActivity(), TbWebViewActivity.class)
                        .putExtra("pord_id",item.pord_id)
                        .putExtra("taobaoLink",item.taobao_link)
                        .putExtra("couponLink",item.coupon_link));
            }
        });

    }

    public void postAdapterClike1() {
        // Same handling as postAdapterClike, for the select list. Its rows are DataBean wrappers,
        // so each post is reached through getListBean, and hecheng sets a list bean only on type 1
        // rows. refreshViewHomePageSelect calls this after every reply, and each call replaces the
        // previous listeners.
        allCommunityPostAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == -1) {
                    return;
                }
                DataBean item = (DataBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), TwitterDetailActivity.class);
                intent.putExtra("news_id", item.getListBean().postUuid);
                intent.putExtra("bizType", item.getListBean().bizType);
                intent.putExtra("userUuid", item.getListBean().nickname);
                getActivity().startActivity(intent);
            }

        });

        allCommunityPostAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DataBean item = (DataBean) adapter.getItem(position);
                if (view.getId() == R.id.riv_head_image) {
                    Intent intent = new Intent(getContext(), OthersActivity.class);
                    intent.putExtra("other_user_id", item.getListBean().userUuid);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_add) {
                    requestFollowUser1(item.getListBean());
                } else if (view.getId() == R.id.ll_share) {
                    Intent intent = new Intent(getContext(), HomeShareActivity.class);
                    intent.putExtra("news_item", item.getListBean());
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_like) {
                    // Set from the tapped like box here, then set again inside likePost1 or
                    // cancelLikePost1 when the reply succeeds.
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    int isLike = item.getListBean().isLike;
                    if (isLike == 0) {
                        likePost1(item.getListBean(), view, position);
                        vibrator.vibrate(30);
                    }
                    if (isLike == 1) {
                        cancelLikePost1(item.getListBean(), view, position);
                        vibrator.vibrate(30);
                    }
                } else if (view.getId() == R.id.lin_zhongcao) {
                    startActivity(new Intent(getActivity(), TbWebViewActivity.class)
                            .putExtra("pord_id",item.getListBean().pord_id)
                            .putExtra("taobaoLink",item.getListBean().taobao_link)
                            .putExtra("couponLink",item.getListBean().coupon_link));
                }
            }
        });
    }

    //浏览时长
    public static String getCurrentTime(){
        // Produces the current local time as "yyyy-MM-dd HH:mm:ss". That is the only format
        // getGapSeconds can parse, so both must keep the same pattern.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the default locale and time zone. getGapSeconds parses with the same defaults, so
        // stamps from both sides compare consistently.
        Date crtime = new Date(System.currentTimeMillis());
        long s = 0;
        try {
            s = df.parse(df.format(crtime)).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return df.format(crtime);
    }

    //计算秒数差
    static int getGapSeconds(String startDate, String endDate) {

        // The result is the gap in whole seconds. A string that fails to parse counts as epoch 0.
        // Sub-second parts cannot appear because the format stops at seconds.
        long unixLong = 0;
        long unixLongEnd = 0;
        try {//将字符串转为时间戳
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            unixLong = sdf.parse(startDate).getTime();
            unixLongEnd = sdf.parse(endDate).getTime();
        } catch (Exception e) {
        }

        int minute = (int) ((unixLongEnd - unixLong) / (60 * 1000));
        // If startDate fails to parse, neither value is set and the gap is 0. If only endDate
        // fails, the gap is negative. For example, a start of 10:00:05 and an end of 10:01:17 on
        // the same day give 72.
        return (int) ((unixLongEnd - unixLong) / 1000);
    }

    public static void addUserBehavior(int browseTime) {
        // Reads stored identifiers and picks one of eight senders based on which of imei, oaid and
        // androidId are present, with an empty stored value counted as absent. Address, channel
        // and version are passed on as read. The final else covers the case where all three ids
        // are present.
        String imei = SPStaticUtils.getString("imei");
        String oaid = SPStaticUtils.getString("oaid");
        String androidId = SPStaticUtils.getString("androidId");
        String address = SPStaticUtils.getString("ipAddress");
        String channelNumber = SPStaticUtils.getString("channelNumber");
        String appVersionName = SPStaticUtils.getString("appVersionName");
        if ("".equals(imei)) {
            imei = null;
        }
        if ("".equals(oaid)) {
            oaid = null;
        }
        if ("".equals(androidId)) {
            androidId = null;
        }
        // For example, an empty imei with oaid and androidId both stored goes to
        // requestAddUserBehavior1. That call sends oaId and androidId but no imeiId.
        if (imei == null && oaid != null && androidId != null) {
            requestAddUserBehavior1(oaid, androidId, address, channelNumber, appVersionName, browseTime);

        } else if (imei != null && oaid == null && androidId != null) {
            requestAddUserBehavior2(imei, androidId, address, channelNumber, appVersionName, browseTime);

        } else if (imei != null && oaid != null && androidId == null) {
            requestAddUserBehavior3(imei, oaid, address, channelNumber, appVersionName, browseTime);

        } else if (imei == null && oaid == null && androidId != null) {
            requestAddUserBehavior4(androidId, address, channelNumber, appVersionName, browseTime);

        } else if (imei == null && oaid != null && androidId == null) {
            requestAddUserBehavior5(oaid, address, channelNumber, appVersionName, browseTime);

        } else if (imei != null && oaid == null && androidId == null) {
            requestAddUserBehavior6(imei, address, channelNumber, appVersionName, browseTime);

        } else if (imei == null && oaid == null && androidId == null) {
            requestAddUserBehavior7(address, channelNumber, appVersionName, browseTime);

        } else {
            requestAddUserBehavior(imei, oaid, androidId, address, channelNumber, appVersionName, browseTime);
        }
    }

    public static void requestAddUserBehavior1(String oaId, String androidId, String addressId, String channelId, String versionId, int browseTime) {
        // All values travel in the query string of a body-less POST, with the stored session key
        // as authToken. The user id comes from UserInfoData, so a user item must be loaded or this
        // line throws. On success the shared start stamp is cleared, and on failure it stays, so a
        // later call measures from the same start.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&addressId=" + addressId + "&oaId=" + oaId + "&androidId=" + androidId
                + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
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

    public static void requestAddUserBehavior2(String imeiId, String androidId, String addressId, String channelId, String versionId, int browseTime) {
        // Same request as requestAddUserBehavior1, with imeiId in place of oaId. It is used when
        // oaid is absent.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&addressId=" + addressId + "&imeiId=" + imeiId + "&androidId=" + androidId
                + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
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

    public static void requestAddUserBehavior3(String imeiId, String oaId, String addressId, String channelId, String versionId, int browseTime) {
        // Carries imeiId and oaId but no androidId. Success clears duration1, as in the other
        // senders.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&addressId=" + addressId + "&imeiId=" + imeiId + "&oaId=" + oaId
                + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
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

    public static void requestAddUserBehavior4(String androidId, String addressId, String channelId, String versionId, int browseTime) {
        // Used when only androidId is present. No imeiId or oaId appears in the query.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&addressId=" + addressId + "&androidId=" + androidId
                + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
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

    public static void requestAddUserBehavior5(String oaId, String addressId, String channelId, String versionId, int browseTime) {
        // Used when only oaid is present. Success clears duration1, and failure shows a toast
        // while the stamp stays.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&addressId=" + addressId + "&oaId=" + oaId
                + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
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

    public static void requestAddUserBehavior6(String imeiId, String addressId, String channelId, String versionId, int browseTime) {
        // Used when only imei is present. The query carries imeiId but neither oaId nor androidId.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&addressId=" + addressId + "&imeiId=" + imeiId
                + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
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

    public static void requestAddUserBehavior7(String addressId, String channelId, String versionId, int browseTime) {
        // Used when no device id is stored. Only address, channel, version and browse time are
        // sent with the user id.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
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

    public static void requestAddUserBehavior(String imeiId, String oaId, String androidId, String addressId, String channelId, String versionId, int browseTime) {
        // Used when all three ids are present. Each of them goes into the query string.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserBehavior?phoneType=1&menuId=1&userId=" + UserInfoData.getInstance().getUserInfoItem().id
                + "&imeiId=" + imeiId + "&oaId=" + oaId + "&androidId=" + androidId
                + "&addressId=" + addressId + "&channelId=" + channelId + "&versionId=" + versionId + "&browseTime=" + browseTime);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                Log.e("TAG", s);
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

    private void requestFollowUser(AllPostImgListBean.DataBean.ListBean item) {
        // Follows the post's author. authToken is added only when a session key is stored. Code
        // "1" marks success: the tapped post's isFollow becomes 1, the list redraws, and event
        // 30010 is posted with the author's uuid and followType 1. Other posts by the same author
        // keep their old isFollow. Any other code shows the server message.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(item.userUuid).getRequestBody());

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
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
                    item.isFollow = friendsItem.followType;
                    allCommunityPostAdapter.notifyDataSetChanged();
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30010, friendsItem));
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

    private void requestFollowUser1(AllPostImgListBean.DataBean.ListBean item) {
        // Same as requestFollowUser, for the select list. Here the event is posted before the
        // tapped post is marked and the list redraws.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(item.userUuid).getRequestBody());

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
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

    private void likePost(AllPostImgListBean.DataBean.ListBean item, View view, int pos) {
        // Likes a post, sending its uuid in the body. Only when the reply's code is "1" does the
        // row change: isLike becomes 1, the icon switches, the count rises by one, the box turns
        // to the pressed style with white text, and the row is rebound.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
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


                    // view is the tapped like box. findViewById also checks the view itself, so
                    // ll_like resolves to that box when its id matches.
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
                    item.isLike = 1;
                    // isLike was just set to 1, so both this choice and the if below take the
                    // liked branch here.
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        tvGiveALike.setText(++item.likeCount + "");
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        // Child-click positions exclude the header, so the header count is added
                        // to get the adapter position. For example, a tap on the third post
                        // rebinds position 3 in the follow list, which has one header, and
                        // position 2 in the news list, which has none.
                        allCommunityPostAdapter.notifyItemChanged(pos + allCommunityPostAdapter.getHeaderLayoutCount());
                    } else {
                        tvGiveALike.setText(--item.likeCount + "");
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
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

    private void likePost1(AllPostImgListBean.DataBean.ListBean item, View view, int pos) {
        // Same as likePost, for the select list. It changes the tapped row's views directly and
        // does not notify the adapter.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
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
                    ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
                    item.isLike = 1;
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        tvGiveALike.setText(++item.likeCount + "");
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        tvGiveALike.setText(--item.likeCount + "");
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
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

    private void cancelLikePost(AllPostImgListBean.DataBean.ListBean item, View view, int pos) {
        // Mirror of likePost. On code "1", isLike becomes 0, so the unliked branch runs: the empty
        // icon, a count one lower, the plain background and grey text, then a rebind with the
        // header offset.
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
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
                    item.isLike = 0;
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        tvGiveALike.setText(++item.likeCount + "");
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        allCommunityPostAdapter.notifyItemChanged(pos + allCommunityPostAdapter.getHeaderLayoutCount());
                    } else {
                        tvGiveALike.setText(--item.likeCount + "");
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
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

    private void cancelLikePost1(AllPostImgListBean.DataBean.ListBean item, View view, int pos) {
        // Mirror of likePost1. It updates the tapped select row's views without notifying the
        // adapter.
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
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
                    item.isLike = 0;
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        tvGiveALike.setText(++item.likeCount + "");
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        tvGiveALike.setText(--item.likeCount + "");
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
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
     * Builds this fragment with its type in the arguments. That value later picks the layout in
     * getLayoutResId and the setup in initEveryOne, and a type outside the six listed gets layout
     * 0 and no setup.
     */
    public static HomeTabFragmentFour2 getFragment(String name) {
        Bundle bundle = new Bundle();
        //传递数据
        bundle.putString("type", name);
        HomeTabFragmentFour2 homeTabfragment = new HomeTabFragmentFour2();
        homeTabfragment.setArguments(bundle);
        return homeTabfragment;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void successRecommendFollow(String result) {
        // Fills the hot row in the follow header. A missing or empty list leaves the row as it
        // was. page stays 0 on the follow path, so each reply replaces the row.
        Gson gson = new Gson();
        HotBean data = gson.fromJson(result, HotBean.class);
        if (data.getData() != null) {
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
    }

    @Override
    public void failureRecommendFollow(String msg) {

    }

    @Override
    public void successFollowClubPost(String result) {
        Gson gson = new Gson();
        AllPostImgListBean data = gson.fromJson(result, AllPostImgListBean.class);
        AllPostImgListBean.DataBean dataBean = data.getData();
        // An empty page clears the last list received, redraws the adapter and shows the
        // no-content view, then returns before any new data is set.
        if (dataBean.getList() == null || dataBean.getList().size() == 0) {
            if (list != null) {
                list.clear();
            }
            allCommunityPostAdapter.notifyDataSetChanged();
            tv_noView.setVisibility(View.VISIBLE);
            return;
        }
        tv_noView.setVisibility(View.GONE);
        list = dataBean.getList();
        // page stays 0 on the follow path, so every non-empty reply replaces the list, including
        // after load-more.
        if (page == 0) {
            allCommunityPostAdapter.setNewData(list);
            allCommunityPostAdapter.notifyDataSetChanged();
        } else {
            allCommunityPostAdapter.addData(list);
            allCommunityPostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureFollowClubPost(String msg) {

    }

    @Override
    public void successHomePageSelect(String result) {
        Gson gson = new Gson();
        AllPostImgListBean data = gson.fromJson(result, AllPostImgListBean.class);
        AllPostImgListBean.DataBean dataBean = data.getData();
        // An empty page shows the no-content view and leaves the rows as they were. On load-more,
        // page has already been incremented, so the next load-more asks for the page after it.
        if (dataBean.getList() == null || dataBean.getList().size() == 0) {
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
            return;
        }
        tv_noView.setVisibility(View.GONE);
        list = dataBean.getList();
        // The posts do not reach the list here. They appear only after the ad request answers,
        // through either callback in loadListAd.
        loadListAd(list);
    }

    @Override
    public void failureHomePageSelect(String msg) {

    }

    @Override
    public void successHomePageNews(String result) {
        Gson gson = new Gson();
        AllPostImgListBean data = gson.fromJson(result, AllPostImgListBean.class);
        AllPostImgListBean.DataBean dataBean = data.getData();
        // Same empty handling as the select list. Otherwise page 0 replaces the rows and any later
        // page appends them.
        if (dataBean.getList() == null || dataBean.getList().size() == 0) {
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
            return;
        }
        tv_noView.setVisibility(View.GONE);
        list = dataBean.getList();
        if (page == 0) {
            allCommunityPostAdapter.setNewData(list);
            allCommunityPostAdapter.notifyDataSetChanged();
        } else {
            allCommunityPostAdapter.addData(list);
            allCommunityPostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureHomePageNews(String msg) {

    }

    @Override
    public void successSelectBanner(String result) {
        Gson gson = new Gson();
        BannerBean data = gson.fromJson(result, BannerBean.class);
        // A banner's img field may hold several comma-separated paths. Each path becomes its own
        // slide, with that banner's param as its link, so imgList and linkList always have the
        // same length and positions. For example, banners "a,b" and "c" give slides a, b and c
        // with links p1, p1 and p2.
        if (data.getData() != null) {
            if (data.getData() == null || data.getData().size() == 0) {
                return;
            }
            listBanner = data.getData();
            imgList = new ArrayList<>();
            ArrayList<String> linkList = new ArrayList<>();

            for (int i = 0; i < listBanner.size(); i++) {
                String[] paths = listBanner.get(i).getImg().split(",");
                for (String path : paths) {
                    imgList.add(Constants.IMAGE_LOAD_HEADER + path);
                    linkList.add(listBanner.get(i).getParam());
                }
            }
            // Slides advance automatically every 3000 ms. The click listener is attached after
            // start on the same banner.
            mBannerHomePage.setImages(imgList).setDelayTime(3000).isAutoPlay(true).setImageLoader(new GlideRoundImageLoader1()).start().setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes linkList, which holds one link per slide.
                    startActivity(new Intent(getActivity(), JsWebViewActivity.class).putExtra("open_url", linkList.get(position)));
                }
            });
        }
    }

    @Override
    public void failureSelectBanner(String msg) {

    }


    @Override
    public void onDestroy() {
        // Releases all GSY videos, not only this tab's, then destroys each ad kept in mData.
        super.onDestroy();
        //释放所有
        GSYVideoManager.releaseAllVideos();
        if (mData != null) {
            for (TTNativeExpressAd ad : mData) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }

    }

    public static void getResidenceTime() {
        // Closes the current browse span, and does nothing when none is open. A span of 10 seconds
        // or more is uploaded, and the stamp is cleared only when that upload succeeds. A shorter
        // span is dropped by clearing the stamp. For example, a start of 10:00:00 uploads 25 when
        // called at 10:00:25, but only clears at 10:00:07.
        String currentTime = getCurrentTime();
        String startTime = HomeTabFragmentFour2.duration1;
        // != compares references. Each empty value stored in duration1 is the literal "", which
        // Java interns, while getCurrentTime returns a newly formatted string.
        if (startTime != "") {
            int gapSeconds = getGapSeconds(startTime, currentTime);
            if (gapSeconds >= 10) {
                addUserBehavior(gapSeconds);
            } else {
                duration1 = "";
            }
        }
    }

    @Override
    public void successAllClubRank(String result) {
        // Fills the club list. An empty list shows the no-content view, and otherwise page 0,
        // which this path keeps, replaces the rows.
        Gson gson = new Gson();
        CommunityRankBean communityRankBean = gson.fromJson(result, CommunityRankBean.class);
        CommunityRankBean.DataBean rankBean = communityRankBean.getData();
        if (rankBean.getList() == null || rankBean.getList().size() == 0) {
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
            return;
        }
        tv_noView.setVisibility(View.GONE);
        clubRanklist = rankBean.getList();
        if (page == 0) {
            adapter.setNewData(clubRanklist);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(clubRanklist);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureAllClubRank(String msg) {

    }

    @Override
    public void successActivityTopic(String result) {
        // Parses the reply with fastjson as a bare JSON array, unlike the Gson callbacks, which
        // read an object with a data field. The field is reassigned even when the result is empty,
        // and the adapter is then left unchanged.
        activityTopicList=JSON.parseArray(result,AllTopicBean.class);
        if(activityTopicList==null||activityTopicList.size()==0){
            return;
        }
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
        Gson gson=new Gson();
        // Fills the main topic list. An empty list shows the no-content view, and otherwise the
        // rows are replaced, because page stays 0 here.
        HotTopicBean hotTopicBean=gson.fromJson(result,HotTopicBean.class);
        if(hotTopicBean.getData().getList()==null||hotTopicBean.getData().getList().size()==0){
            Glide.with(getActivity()).load(R.drawable.iv_default_load).into(iv_no);
            tv_noView.setVisibility(View.VISIBLE);
            return;
        }
        tv_noView.setVisibility(View.GONE);
        hotTopicList= hotTopicBean.getData().getList();
        if (page == 0) {
            hotTopicAdapter.setNewData(hotTopicList);
            hotTopicAdapter.notifyDataSetChanged();
        } else {
            hotTopicAdapter.addData(hotTopicList);
            hotTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureHotTopic(String msg) {

    }
}

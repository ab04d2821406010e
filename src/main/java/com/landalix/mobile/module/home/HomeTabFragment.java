/*
 * Builds one tab of the home screen, chosen by the type string that getFragment puts in the
 * arguments and onCreate reads. That type picks the layout, the views to bind, the banner tag and
 * the list requests. createView runs initEveryOne, which binds the tab's views, asks
 * BannerPresenter for banner images and gives each RecyclerView its adapter, pull-to-refresh and
 * load-more handlers before the first request goes out. Presenters call back into the success
 * methods with JSON text, which Gson turns into beans that replace or extend the adapters' data,
 * while post rows send follow and like requests straight over HTTP. The 漫展 tab also runs the AMap
 * location client and takes city changes from location fixes and from sticky EventBus String
 * events, reloading its list for each new city.
 */
package com.landalix.mobile.module.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.activity.AcPostActivity;
import com.landalix.mobile.module.home.activity.HanfuRecommendActivity;
import com.landalix.mobile.module.home.activity.LocationActivity;
import com.landalix.mobile.module.home.activity.ShareNewsPopupActivityNew;
import com.landalix.mobile.module.home.adapter.MyActivityTabAdapter;
import com.landalix.mobile.module.home.adapter.MyAnimeCoventionTabAdapter;
import com.landalix.mobile.module.home.adapter.MyCosRecommendTabAdapter;
import com.landalix.mobile.module.home.adapter.MyHanfuRecommendAdapter;
import com.landalix.mobile.module.home.adapter.MySelectTabAdapter;
import com.landalix.mobile.module.home.banner.GlideRoundImageLoader;
import com.landalix.mobile.module.home.bean.ActivityBean;
import com.landalix.mobile.module.home.bean.AnimeCoventionBean;
import com.landalix.mobile.module.home.bean.BannerBean;
import com.landalix.mobile.module.home.bean.CosRecommendBean;
import com.landalix.mobile.module.home.bean.HanfuRecommendBean;
import com.landalix.mobile.module.home.bean.OveryoneBean;
import com.landalix.mobile.module.home.mvp.presenter.ActivityPresenter;
import com.landalix.mobile.module.home.mvp.presenter.AnimeCoventionPresenter;
import com.landalix.mobile.module.home.mvp.presenter.AntiquityPresenter;
import com.landalix.mobile.module.home.mvp.presenter.BannerPresenter;
import com.landalix.mobile.module.home.mvp.presenter.CosRecommendPresenter;
import com.landalix.mobile.module.home.mvp.presenter.HanfuRecommendPresenter;
import com.landalix.mobile.module.home.mvp.presenter.IActivityContract;
import com.landalix.mobile.module.home.mvp.presenter.IAnimeCoventionContract;
import com.landalix.mobile.module.home.mvp.presenter.IAntiquityContract;
import com.landalix.mobile.module.home.mvp.presenter.IBannerContract;
import com.landalix.mobile.module.home.mvp.presenter.ICosRecommendContract;
import com.landalix.mobile.module.home.mvp.presenter.IHanfuRecommendContract;
import com.landalix.mobile.module.home.mvp.presenter.IOtherOveryoneContract;
import com.landalix.mobile.module.home.mvp.presenter.OtherEveryonePresenter;
import com.landalix.mobile.module.home.mvp.presenter.SelectNewPresenter;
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
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the banner and list presenters and as the AMap location listener. One
 * instance serves a single tab, because type is read once in onCreate, so the fields of the other
 * tabs stay null in that instance.
 */
public class HomeTabFragment extends LazyLoadBaseFragment implements AMapLocationListener,IOtherOveryoneContract.ISelectView,IActivityContract.IActivityView,IAntiquityContract.IAntiquityView,ICosRecommendContract.ICosRecommendView,IHanfuRecommendContract.IHanfuRecommendView,IAnimeCoventionContract.IAnimeCoventionView,IBannerContract.IBannerView {
    private String mTitle;
    /**
     * Tab name from the arguments. getLayoutResId, initEveryOne, successBanner and onCity compare
     * it against the seven tab names, so it has to be set before any of them run.
     */
    private String type;
    /**
     * Intent extra keys under which the convention click handler passes a row's images, title,
     * start and end times and price to AcPostActivity.
     */
    public static String IMG_ANIMECOVENTION = "img";
    public static String TITLE_ANIMECOVENTION = "title";
    public static String STARTTIME_ANIMECOVENTION = "startTime";
    public static String ENDTIME_ANIMECOVENTION = "endTime";
    public static String PRICE_ANIMECOVENTION = "price";

    /**
     * Does nothing; all loading starts in createView through initEveryOne instead.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Stores the title in mTitle only and attaches no Bundle; the tab type comes from the
     * arguments, which getFragment sets.
     */
    public static HomeTabFragment getInstance(String title) {
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.mTitle = title;
        return fragment;
    }
    /**
     * 精彩推荐
     */
    private MySelectTabAdapter mySelectAdapter;
    private SmartRefreshLayout mSelectRefresh_layout;
    private RecyclerView mSelectRecyclerView;
    private List<OveryoneBean.DataBean.ListBean> listSelect;
    /**
     * A fresh presenter is made for every 精选 list request and replaces this reference.
     */
    private SelectNewPresenter mSelectNewPresenter;
    /**
     * Shared by the COS, 同人 and 游戏 list requests, which differ only in the tagName they send.
     */
    private OtherEveryonePresenter mSelectPresenter;
    private Banner mSelectBanner;
    /**
     * 活动推荐
     */
    private Banner mActivityBanner;
    private RecyclerView mActivityRecyclerView;
    private SmartRefreshLayout mActivityRefresh_layout;
    private List<ActivityBean.DataBean.ListBean> listActivity;
    private MyActivityTabAdapter myActivityAdapter;
    private ActivityPresenter mActivityPresenter;
    /**
     * 古风
     */
    private RecyclerView mAntiquityRecyclerView1;
    private RecyclerView mAntiquityRecyclerView2;
    private SmartRefreshLayout mAntiquityRefresh_layout;
    private List<HanfuRecommendBean.DataBean> listHanfuRecommend;
    private MyHanfuRecommendAdapter myHanfuRecommendAdapter;
    private HanfuRecommendPresenter mHanfuRecommendPresenter;
    /**
     * Sent as the pager parameter. No code in this class changes it from 0, so every success
     * handler takes its setNewData branch, and load more works by making pageSize larger.
     */
    private int page = 0;
    /**
     * One counter shared by every list request of the instance; each get...Data method resets it
     * to 10 or adds 10 before it requests.
     */
    private int pageSize = 10;
    private AntiquityPresenter mAntiquityPresenter;
    private Banner mAntiquityBanner;
    /*COS推荐*/
    private RecyclerView mCosRecyclerView1;
    private List<CosRecommendBean.DataBean> listCosRecommend;
    private MyCosRecommendTabAdapter myCosRecommendTabAdapter;
    private CosRecommendPresenter mCosRecommendPresenter;
    private RecyclerView mCosRecyclerView2;
    private SmartRefreshLayout mCosRefresh_layout;
    private Banner mCosBanner;
    /**
     * 同人推荐
     */
    private RecyclerView mColleaguesRecyclerView;
    private SmartRefreshLayout mColleaguesRefresh_layout;
    private Banner mColleaguesBanner;
    /**
     * 漫展
     */
    private RecyclerView mAnimeConventionRecyclerView;
    private SmartRefreshLayout mAnimeConventionRefresh_layout;
    private LinearLayout mTvAllTime,mTvLocation;
    /**
     * Date picker built once in initTimePicker and shown by the time row's click listener.
     */
    private TimePickerView pvTime;
    private MyAnimeCoventionTabAdapter myAnimeCoventionTabAdapter;
    /**
     * Rows of the last non-empty convention reply. The row click reads the clicked position from
     * this list, so it has to hold the same rows as the adapter.
     */
    private List<AnimeCoventionBean.DataBean.ListBean> listAnimeCovention;
    private AnimeCoventionPresenter mAnimeCoventionPresenter;
    private TextView mTvLocationText;
    /**
     * Replaced by whichever requestBanner method runs; only one of them runs per instance.
     */
    private BannerPresenter mBannerPresenter;
    private List<BannerBean.DataBean> listBanner;
    /**
     * 游戏
     */
    private RecyclerView mGameRecyclerView;
    private Banner mGameBanner;
    private SmartRefreshLayout mGameRefresh_layout;
    /**
     * 定位
     */
    private String city;
    /**
     * The city of the convention list: the one last chosen in LocationActivity or located, 北京
     * until then.
     */
    private String placeName = "北京";
    /**
     * Created only by initAnimeConventionDate, so it is null in every other tab; onDestroyView
     * checks for null before stopping it.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private int pos;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments Bundle that getFragment attaches; the tab type read here stays fixed
        // for the fragment's life.
        type = getArguments().getString("type");
    }

    /**
     * Each requestBanner method differs only in tagName. The reply comes back through
     * successBanner, which picks the banner view by type and not by tag.
     */
    private void requestBannerSelectData() {
        mBannerPresenter = new BannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","精选");
        mBannerPresenter.bannerList(params);
    }

    private void requestBannerAntiquityData() {
        mBannerPresenter = new BannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","古风");
        mBannerPresenter.bannerList(params);
    }

    private void requestBannerActivityData() {
        mBannerPresenter = new BannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","活动");
        mBannerPresenter.bannerList(params);
    }

    /**
     * The images from this reply end up in mCosBanner because successBanner branches on the type
     * "COS", whatever tag was sent.
     */
    private void requestBannerCosData() {
        mBannerPresenter = new BannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","Cos");
        mBannerPresenter.bannerList(params);
    }

    private void requestBannerColleaguesData() {
        mBannerPresenter = new BannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","同人");
        mBannerPresenter.bannerList(params);
    }

    private void requestBannerGameData() {
        mBannerPresenter = new BannerPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","游戏");
        mBannerPresenter.bannerList(params);
    }
    @Override
    public int getLayoutResId() {
        int layoutRes = 0;
        // Names are matched exactly and are case-sensitive. An unknown type leaves layoutRes at 0.
        if (type.equals("精选")){
            layoutRes = R.layout.fragment_home_tab1;
        }else if (type.equals("古风")){
            layoutRes = R.layout.fragment_home_tab2;
        }else if (type.equals("活动")){
            layoutRes = R.layout.fragment_home_tab3;
        }else if (type.equals("COS")){
            layoutRes = R.layout.fragment_home_tab4;
        }else if (type.equals("同人")){
            layoutRes = R.layout.fragment_home_tab5;
        }else if (type.equals("漫展")){
            layoutRes = R.layout.fragment_home_tab6;
        }else if (type.equals("游戏")){
            layoutRes = R.layout.fragment_home_tab7;
        }
        return layoutRes;
    }

    @Override
    public void createView() {
        super.createView();
        // Runs after super.createView because the view lookups in initEveryOne read mRootView.
        initEveryOne();
    }

    private void initViewSelect() {
        // Each initView method binds only the views of its own tab. It has to run before the setup
        // methods, which call the bound fields directly.
        mSelectBanner = (Banner) mRootView.findViewById(R.id.mSelectBanner);
        mSelectRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mSelectRecyclerView);
        mSelectRefresh_layout = (SmartRefreshLayout) mRootView.findViewById(R.id.mSelectRefresh_layout);
    }

    private void initViewAntiquity() {
        mAntiquityBanner = (Banner) mRootView.findViewById(R.id.mAntiquityBanner);
        mAntiquityRecyclerView1 = (RecyclerView) mRootView.findViewById(R.id.mAntiquityRecyclerView1);
        mAntiquityRecyclerView2 = (RecyclerView) mRootView.findViewById(R.id.mAntiquityRecyclerView2);
        mAntiquityRefresh_layout = (SmartRefreshLayout) mRootView.findViewById(R.id.mAntiquityRefresh_layout);
    }

    private void initViewActivity() {
        mActivityBanner = (Banner) mRootView.findViewById(R.id.mActivityBanner);
        mActivityRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mActivityRecyclerView);
        mActivityRefresh_layout = (SmartRefreshLayout) mRootView.findViewById(R.id.mActivityRefresh_layout);
    }

    private void initViewCos() {
        mCosBanner = (Banner) mRootView.findViewById(R.id.mCosBanner);
        mCosRecyclerView1 = (RecyclerView) mRootView.findViewById(R.id.mCosRecyclerView1);
        mCosRecyclerView2 = (RecyclerView) mRootView.findViewById(R.id.mCosRecyclerView2);
        mCosRefresh_layout = (SmartRefreshLayout) mRootView.findViewById(R.id.mCosRefresh_layout);
    }

    private void initViewColleagues() {
        mColleaguesBanner = (Banner) mRootView.findViewById(R.id.mColleaguesBanner);
        mColleaguesRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mColleaguesRecyclerView);
        mColleaguesRefresh_layout = (SmartRefreshLayout) mRootView.findViewById(R.id.mColleaguesRefresh_layout);
    }

    private void initViewAnimeConvention() {
        mAnimeConventionRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mAnimeConventionRecyclerView);
        mAnimeConventionRefresh_layout = (SmartRefreshLayout) mRootView.findViewById(R.id.mAnimeConventionRefresh_layout);
        // The time and location rows are LinearLayouts used as buttons; initAnimeConventionDate
        // sets their click listeners.
        mTvAllTime = (LinearLayout) mRootView.findViewById(R.id.tv_all_time);
        mTvLocation = (LinearLayout) mRootView.findViewById(R.id.tv_location);
        mTvLocationText = (TextView) mRootView.findViewById(R.id.tv_location_text);
    }

    private void initViewGame() {
        mGameBanner = (Banner) mRootView.findViewById(R.id.mGameBanner);
        mGameRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mGameRecyclerView);
        mGameRefresh_layout = (SmartRefreshLayout) mRootView.findViewById(R.id.mGameRefresh_layout);
    }

    public void initEveryOne() {

        // Views are bound first because the banner request, adapter setup and later callbacks all
        // use the fields filled here.
        if (type.equals("精选")){
            initViewSelect();
            requestBannerSelectData();
            initSelectDate();
        }else if (type.equals("古风")){
            initViewAntiquity();
            requestBannerAntiquityData();
            initAntiquityDate();
        }else if (type.equals("活动")){
            initViewActivity();
            requestBannerActivityData();
            initActivityDate();
        }else if (type.equals("COS")){
            initViewCos();
            requestBannerCosData();
            initCosDate();
        }else if (type.equals("同人")){
            initViewColleagues();
            requestBannerColleaguesData();
            initColleaguesDate();
        }else if (type.equals("漫展")){
            // 漫展 has no banner view and sends no banner request; its init starts location and the
            // date picker as well.
            initViewAnimeConvention();
            initAnimeConventionDate();
        }else if (type.equals("游戏")){
            initViewGame();
            requestBannerGameData();
            initGameDate();
        }

    }

    /**
     * 精彩推荐
     */


    public void initSelectDate() {
        // The adapter is built first, then the refresh handlers, and only then the first request,
        // because successSelect writes into mySelectAdapter.
        refreshViewSelect();
        smartRefreshViewSelect();
        getSelectData(1);
    }

    private void refreshViewSelect() {
        // The adapter shows this view while it holds no rows. The success handlers skip empty
        // replies and the failure handlers do nothing, so it stays until rows arrive.
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSelectRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled holders of view type 0 in the pool.
        mSelectRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mSelectRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible range of the list, compared below with the row that the video manager is
                // playing.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // A negative play position means no row is playing, so the check is skipped.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Example: the video plays in row 3 while rows 5 to 9 are visible, so 3 < 5
                    // and playback is released; with rows 2 to 6 visible it keeps playing.
                    if (position < firstVisibleItem || position > lastVisibleItem) {

                        // A full-screen player keeps playing even when its row has scrolled out of
                        // view.
                        if (GSYVideoManager.isFullState(getActivity())) {
                            return;
                        }
                        //如果滑出去了上面和下面就是否，和今日头条一样
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds every row after the release so the row that was playing is drawn
                        // again.
                        mySelectAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mySelectAdapter = new MySelectTabAdapter();
        mySelectAdapter = new MySelectTabAdapter(getActivity());
        mSelectRecyclerView.setAdapter(mySelectAdapter);
        mySelectAdapter.setEmptyView(emptyView);
        // Has to follow the adapter assignment, since postAdapterClike registers its listeners on
        // whatever mySelectAdapter holds at that moment.
        postAdapterClike();
    }

    private void smartRefreshViewSelect() {
        //smartrefreshlayout refreshing & loading more
        mSelectRefresh_layout.setEnableRefresh(true);
        mSelectRefresh_layout.setEnableLoadMore(true);
        mSelectRefresh_layout.setRefreshHeader(new BezierRadarHeader(getActivity())
                .setEnableHorizontalDrag(true));
        mSelectRefresh_layout.setRefreshFooter(new BallPulseFooter(getActivity())
                .setSpinnerStyle(SpinnerStyle.Scale));
        // The spinner closes 500 ms later whether or not the request has answered; the rows change
        // only when successSelect runs.
        mSelectRefresh_layout.setOnRefreshListener(refreshLayout -> {
            getSelectData(2);
            refreshLayout.finishRefresh(500);
        });
        mSelectRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            getSelectData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    // 1: init, 2: refresh, 3: load more
    private void getSelectData(int mRefreshStatus) {
        // Example: the first load asks for 10, two load-mores ask for 20 and then 30, and a
        // pull-to-refresh goes back to 10. Any other status sends nothing.
        switch (mRefreshStatus) {
            case 1:
                pageSize = 10;
                requestSelectData();
                break;
            case 2:
                pageSize = 10;
                requestSelectData();
                break;
            case 3:
                // Load more asks again from pager 0 with a bigger pageSize, so the reply holds the
                // earlier rows plus up to 10 more and replaces the list.
                pageSize = pageSize + 10;
                requestSelectData();
                break;
            default:
                break;
        }
    }

    private void requestSelectData() {
        // A new presenter per request; the view callback goes to this fragment.
        mSelectNewPresenter = new SelectNewPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mSelectNewPresenter.selectList(params);
    }

    /**
     * Called by each tab that uses MySelectTabAdapter, right after that adapter is created,
     * because the listeners attach to the current instance.
     */
    public void postAdapterClike() {

        // RecyclerView.NO_POSITION is reported when the clicked row is no longer bound.
        mySelectAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The adapter's rows are OveryoneBean list items; the post's uuid and bizType are what
            // the detail screen gets.
            OveryoneBean.DataBean.ListBean item = (OveryoneBean.DataBean.ListBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), TwitterDetailActivity.class);
            intent.putExtra("news_id", item.postUuid);
            intent.putExtra("bizType", item.bizType);
            getActivity().startActivity(intent);
        });
        mySelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Branches on the id of the tapped child view: avatar, follow button, share count or
            // like count.
            OveryoneBean.DataBean.ListBean item = (OveryoneBean.DataBean.ListBean) adapter.getItem(position);
            if (view.getId() == R.id.riv_head_image) {
                //open other user
                Intent intent = new Intent(getContext(), OthersActivity.class);
                intent.putExtra("other_user_id", item.userUuid);
                startActivity(intent);
            } else if (view.getId() == R.id.tv_add) {
                //follow user
                requestFollowUser(item);

            } else if (view.getId() == R.id.tv_share_count) {
                // Passes the whole row object as an extra, which compiles only because the row
                // type is Serializable or Parcelable.
                Intent intent = new Intent(getContext(), ShareNewsPopupActivityNew.class);
                intent.putExtra("news_item", item);
                startActivity(intent);
            } else if (view.getId() == com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count) {
                //like news
                if (!LoginStateManager.isLogin()) {
                    // A logged-out tap opens the login screen and is dropped; the like is not sent
                    // after login.
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                if (item != null) {
                    // isLike 0 means not yet liked and sends a like; any other value sends a
                    // cancel.
                    if (item.isLike== 0) {
                        //like news
                        likePost(item);
                    } else {
                        //cancel like news
                        cancelLikePost(item);
                    }
                }
            }

        });

    }


    /**
     * Posts a follow for the row's author. A success shows a toast and sends an event; a refusal
     * shows the server's message.
     */
    private void requestFollowUser(OveryoneBean.DataBean.ListBean item) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD+"/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(item.userUuid).getRequestBody());
        // The stored session key goes in the authToken header only when it is non-empty; without
        // it the request is sent with no token.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The reply is parsed as RequestOtherInfoResponse; any code other than "1" is a
                // refusal and its message is shown as it is.
                RequestOtherInfoResponse followResponse = new RequestOtherInfoResponse(s);
                if (!Utils.isStringEquals(followResponse.mCode, "1")) {
                    CommonToast.getInstance(followResponse.mMsg)
                            .show();
                } else {
                    CommonToast.getInstance("关注成功").show();
                    // Event payload: the followed user's uuid with followType 1, sent under event
                    // code 30010.
                    FriendsItem friendsItem = new FriendsItem();
                    friendsItem.uuid = item.userUuid;
                    friendsItem.followType = 1;
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30010, friendsItem));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // The reply can come after the fragment is detached; getActivity is then null and
                // reading resources from it would fail, so the toast is skipped.
                if (getActivity() == null) {
                    return;
                }
                CommonToast.getInstance(getActivity().getResources().getString(R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT)
                        .show();
            }
        });

        // Runs off the caller's thread; the listener methods report the outcome.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Likes a post on the server, and only after the server accepts it changes the row's state and
     * redraws it.
     */
    private void likePost(OveryoneBean.DataBean.ListBean item) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD+"/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        // The body carries the bizType as a string together with the post uuid.
        postRequest.setHttpBody(new LikeOperaApiParameter(item.bizType+"",item.postUuid).getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg)
                            .show();
                } else {
                    // The count is changed locally instead of reloading the list, e.g. likeCount 7
                    // becomes 8 with isLike 1.
                    item.isLike = 1;
                    item.likeCount++;
                    List<OveryoneBean.DataBean.ListBean> data = mySelectAdapter.getData();
                    // Each row with the same postUuid is redrawn, so a post listed twice updates
                    // in both places.
                    for(int i=0; i<data.size(); i++) {
                        if(Utils.isStringEquals(item.postUuid, data.get(i).postUuid)) {
                            mySelectAdapter.notifyItemChanged(i);
                        }
                    }
                    // Sends the updated row under event code 30008; the unlike path sends the same
                    // code, and isLike on the item tells the two apart.
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30008, item));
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

    private void cancelLikePost(OveryoneBean.DataBean.ListBean item) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD+"/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        // Unlike sends only the post uuid, with no bizType.
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg)
                            .show();
                } else {
                    item.isLike = 0;
                    // Keeps the count from going negative: a count of 0 stays 0, while 5 becomes
                    // 4.
                    if (item.likeCount>0) {
                        item.likeCount--;
                    }
                    List<OveryoneBean.DataBean.ListBean> data = mySelectAdapter.getData();
                    for(int i=0; i<data.size(); i++) {
                        if(Utils.isStringEquals(item.postUuid, data.get(i).postUuid)) {
                            mySelectAdapter.notifyItemChanged(i);
                        }
                    }
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30008, item));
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
     * 古风
     */
    public void initAntiquityDate() {
        // Sets up the grid and asks for its items first, then the main post list; the two use
        // different adapters and callbacks.
        refreshViewHanfuRecommend();
        requestHanfuRecommendData();
        refreshViewAntiquity();
        smartRefreshViewAntiquity();
        getAntiquityData(1);
    }

    private void refreshViewAntiquity() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAntiquityRecyclerView2.setLayoutManager(layoutManager);
        // mySelectAdapter becomes this tab's main list adapter, and successAntiquity fills it.
        mySelectAdapter = new MySelectTabAdapter();
        mySelectAdapter = new MySelectTabAdapter(getActivity());
        mAntiquityRecyclerView2.setAdapter(mySelectAdapter);
        mySelectAdapter.setEmptyView(emptyView);
        postAdapterClike();

    }

    private void smartRefreshViewAntiquity() {
        //smartrefreshlayout refreshing & loading more
        mAntiquityRefresh_layout.setEnableLoadMore(true);
        mAntiquityRefresh_layout.setEnableRefresh(true);
        // Unlike the 精选 and 活动 tabs, no header or footer is set here.
        mAntiquityRefresh_layout.setOnRefreshListener(refreshLayout -> {
            getAntiquityData(2);
            refreshLayout.finishRefresh(500);
        });
        mAntiquityRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            getAntiquityData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    /**
     * Same pageSize scheme as the other tabs: 1 and 2 reset it to 10, 3 adds 10, and other values
     * send nothing.
     */
    private void getAntiquityData(int mRefreshStatus) {
        switch (mRefreshStatus) {
            case 1:
                pageSize = 10;
                requestAntiquityData();
                break;
            case 2:
                pageSize = 10;
                requestAntiquityData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestAntiquityData();
                break;
            default:
                break;
        }
    }

    private void requestAntiquityData() {
        // Filters the list by the 古风 tag; the reply goes to successAntiquity.
        mAntiquityPresenter = new AntiquityPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","古风");
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mAntiquityPresenter.antiquityList(params);
    }

    private void refreshViewHanfuRecommend() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        // Three items per row in the top recommendation grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        mAntiquityRecyclerView1.setLayoutManager(gridLayoutManager);
        myHanfuRecommendAdapter = new MyHanfuRecommendAdapter();
        myHanfuRecommendAdapter = new MyHanfuRecommendAdapter(getActivity());
        mAntiquityRecyclerView1.setAdapter(myHanfuRecommendAdapter);
        myHanfuRecommendAdapter.setEmptyView(emptyView);
        myHanfuRecommendAdapter.setOnItemClickListener((adapter, view1, position) -> {

            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(getActivity(), HanfuRecommendActivity.class);
            // Only the clicked position is passed to HanfuRecommendActivity, as the "tag" extra.
            intent.putExtra("tag",position);
            startActivity(intent);
        });
    }

    private void requestHanfuRecommendData() {
        mHanfuRecommendPresenter = new HanfuRecommendPresenter(this);
        // Sends no parameters; the reply reaches successHanfuRecommend.
        mHanfuRecommendPresenter.hanfuRecommendList();
    }

    /**
     * 活动推荐
     */
    private void initActivityDate() {
        // List only: 活动 has no recommendation grid.
        refreshViewActivity();
        smartRefreshViewActivity();
        getActivityData(1);
    }

    private void refreshViewActivity() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mActivityRecyclerView.setLayoutManager(layoutManager);
        myActivityAdapter = new MyActivityTabAdapter();
        myActivityAdapter = new MyActivityTabAdapter(getActivity());
        // Activity rows use their own adapter and bean type and have no click listeners.
        mActivityRecyclerView.setAdapter(myActivityAdapter);
        myActivityAdapter.setEmptyView(emptyView);
    }

    private void smartRefreshViewActivity() {
        //smartrefreshlayout refreshing & loading more
        mActivityRefresh_layout.setEnableLoadMore(true);
        mActivityRefresh_layout.setEnableRefresh(true);

        mActivityRefresh_layout.setRefreshHeader(new BezierRadarHeader(getActivity())
                .setEnableHorizontalDrag(true));
        mActivityRefresh_layout.setRefreshFooter(new BallPulseFooter(getActivity())
                .setSpinnerStyle(SpinnerStyle.Scale));

        mActivityRefresh_layout.setOnRefreshListener(refreshLayout -> {
            getActivityData(2);
            refreshLayout.finishRefresh(500);
        });
        mActivityRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            getActivityData(3);
            // Ends loading at once and puts the footer in its no-more-data state, unlike the
            // delayed finishLoadMore of the other tabs.
            refreshLayout.finishLoadMoreWithNoMoreData();
        });
    }

    /**
     * Load more grows pageSize by 10 from its current value; a refresh or the first load sets it
     * back to 10.
     */
    private void getActivityData(int mRefreshStatus) {
        switch (mRefreshStatus) {
            case 1:
                pageSize = 10;
                requestActivityData();
                break;
            case 2:
                pageSize = 10;
                requestActivityData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestActivityData();
                break;
            default:
                break;
        }
    }

    private void requestActivityData() {
        // Sends no tagName, only pager and pageSize; the reply goes to successActivity.
        mActivityPresenter = new ActivityPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mActivityPresenter.activityList(params);
    }

    /**
     * COS
     */
    public void initCosDate() {
        // Grid of COS recommendations first, then the post list below it, which uses
        // mySelectAdapter.
        refreshViewCOSRecommend();
        requestCOSRecommendData();
        refreshViewCOS();
        smartRefreshViewCOS();
        getCOSData(1);
    }

    private void refreshViewCOS() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mCosRecyclerView2.setLayoutManager(layoutManager);
        mySelectAdapter = new MySelectTabAdapter();
        mySelectAdapter = new MySelectTabAdapter(getActivity());
        // Reuses mySelectAdapter and its click handling for the COS post list.
        mCosRecyclerView2.setAdapter(mySelectAdapter);
        mySelectAdapter.setEmptyView(emptyView);
        postAdapterClike();
    }

    private void smartRefreshViewCOS() {
        //smartrefreshlayout refreshing & loading more
        mCosRefresh_layout.setEnableLoadMore(true);
        mCosRefresh_layout.setEnableRefresh(true);
        mCosRefresh_layout.setOnRefreshListener(refreshLayout -> {
            getCOSData(2);
            refreshLayout.finishRefresh(500);
        });
        mCosRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            getCOSData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void getCOSData(int mRefreshStatus) {
        switch (mRefreshStatus) {
            case 1:
                pageSize = 10;
                requestCOSData();
                break;
            case 2:
                pageSize = 10;
                requestCOSData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestCOSData();
                break;
            default:
                break;
        }
    }

    private void requestCOSData() {
        // COS posts come from the shared OtherEveryonePresenter filtered by tagName "COS".
        mSelectPresenter = new OtherEveryonePresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","COS");
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mSelectPresenter.selectList(params);
    }

    private void refreshViewCOSRecommend() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        // Five items per row in the COS recommendation grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),5);
        mCosRecyclerView1.setLayoutManager(gridLayoutManager);
        myCosRecommendTabAdapter = new MyCosRecommendTabAdapter();
        myCosRecommendTabAdapter = new MyCosRecommendTabAdapter(getActivity());
        mCosRecyclerView1.setAdapter(myCosRecommendTabAdapter);
        myCosRecommendTabAdapter.setEmptyView(emptyView);
    }

    private void requestCOSRecommendData() {
        mCosRecommendPresenter = new CosRecommendPresenter(this);
        // Sends no parameters; the reply reaches successCosRecommend.
        mCosRecommendPresenter.cosRecommendList();
    }
    /**
     * 同人推荐
     */
    public void initColleaguesDate() {
        // 同人 builds only the shared post list, filled through the same adapter and click handling
        // as 精选.
        refreshViewColleagues();
        smartRefreshViewColleagues();
        getColleaguesData(1);
    }

    private void refreshViewColleagues() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mColleaguesRecyclerView.setLayoutManager(layoutManager);
        mySelectAdapter = new MySelectTabAdapter();
        mySelectAdapter = new MySelectTabAdapter(getActivity());
        mColleaguesRecyclerView.setAdapter(mySelectAdapter);
        mySelectAdapter.setEmptyView(emptyView);
        postAdapterClike();

    }

    private void smartRefreshViewColleagues() {
        //smartrefreshlayout refreshing & loading more
        mColleaguesRefresh_layout.setEnableLoadMore(true);
        mColleaguesRefresh_layout.setEnableRefresh(true);

        mColleaguesRefresh_layout.setOnRefreshListener(refreshLayout -> {
            getColleaguesData(2);
            refreshLayout.finishRefresh(500);
        });
        mColleaguesRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            getColleaguesData(3);
            refreshLayout.finishLoadMore(500);
        });

    }

    private void getColleaguesData(int mRefreshStatus) {
        switch (mRefreshStatus) {
            case 1:
                pageSize = 10;
                requestColleaguesData();
                break;
            case 2:
                pageSize = 10;
                requestColleaguesData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestColleaguesData();
                break;
            default:
                break;
        }
    }

    private void requestColleaguesData() {
        // Same request as COS and 游戏 with tagName "同人".
        mSelectPresenter = new OtherEveryonePresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","同人");
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mSelectPresenter.selectList(params);
    }

    private void initAnimeConventionDate() {
        // The convention tab's location client reports to onLocationChanged on this fragment.
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // Options are set before startLocation, which runs either below or from
        // onRequestPermissionsResult.
        mlocationClient.setLocationOption(mLocationOption);
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            // Asks for fine location under request code 200, which onRequestPermissionsResult
            // matches before starting location.
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 200);
        }else{
            //如果授权了,我们就可以开启定位服务,还要进行判断GPS是否打开,因为有的时候权限开了,但是GPS没开,也是白搭,我这里不做了
            mlocationClient.startLocation();
            Toast.makeText(getActivity(),"已开启定位权限",Toast.LENGTH_LONG).show();
        }
        // The list's city until a fix or a pick changes it.
        mTvLocationText.setText(placeName);
        initTimePicker();
        //以下时进行事件监听
        mTvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),LocationActivity.class));
            }
        });
        //时间选择
        mTvAllTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the picker built in initTimePicker, which is why initTimePicker runs
                // before this listener can fire.
                pvTime.show(view);
            }
        });
        // The list is set up after the header rows; its first request uses the placeName shown on
        // the label.
        refreshViewAnimeConvention();
        smartRefreshViewAnimeConvention();
        getAnimeConventionData(1);
    }

    private void initTimePicker(){//Dialog 模式下，在底部弹出
        // Builds a year-month-day picker dialog that slides up from the bottom and is limited to
        // dates up to today.
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DATE);

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January.
        startDate.set(1960, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Only the date fields are set, so the end bound keeps the current time of day.
        endDate.set(year, month, day);
        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is only shown in a toast and logged; it does not go into any
                // request.
                Toast.makeText(getActivity(), getTime(date), Toast.LENGTH_SHORT).show();
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//默认设置false ，内部实现将DecorView 作为它的父控件
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setRangDate(startDate, endDate)
                .build();

        // The picker only has a dialog in dialog mode; its content is stretched to full width and
        // pinned to the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            //获取window对象及其属性

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {

                // Slide animation, bottom gravity and a 0.3 dim behind the dialog.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//设置弹出动画
                dialogWindow.setGravity(Gravity.BOTTOM);//设置显示位置
                dialogWindow.setDimAmount(0.3f);//设置灰度
            }
        }
    }

    /**
     * Formats the date as four-digit year, two-digit month and two-digit day joined by hyphens,
     * for the toast.
     */
    private String getTime(Date date){
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter per call, in the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
       return format.format(date);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Called every 2000 ms while location runs; a null result is ignored.
        if (amapLocation != null) {
            // Error code 0 means a fix was obtained. Only the city is used; the other getter
            // results are discarded.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // A fix in another city than the last one shows it and loads its conventions, as a
                // picked city does; the fixes every 2000 ms in the same city change nothing.
                if (!amapLocation.getCity().equals(city)) {
                    city = amapLocation.getCity();//获取城市
                    onCity(city);
                }
                amapLocation.getProvince();//获取省份
                amapLocation.getCityCode();//获取城市编码

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 漫展
     */
    private void refreshViewAnimeConvention() {
        // The convention list uses its own adapter; the click handler sends one row's fields to
        // AcPostActivity.
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAnimeConventionRecyclerView.setLayoutManager(layoutManager);
        myAnimeCoventionTabAdapter = new MyAnimeCoventionTabAdapter();
        myAnimeCoventionTabAdapter = new MyAnimeCoventionTabAdapter(getActivity());
        mAnimeConventionRecyclerView.setAdapter(myAnimeCoventionTabAdapter);
        myAnimeCoventionTabAdapter.setEmptyView(emptyView);
        myAnimeCoventionTabAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(getActivity(), AcPostActivity.class);
            // Reads from listAnimeCovention and not from the adapter, so the position has to index
            // the same rows.
            intent.putExtra(IMG_ANIMECOVENTION,listAnimeCovention.get(position).getImgs());
            intent.putExtra(TITLE_ANIMECOVENTION,listAnimeCovention.get(position).getTitle());
            intent.putExtra(STARTTIME_ANIMECOVENTION,listAnimeCovention.get(position).getStartTime());
            intent.putExtra(ENDTIME_ANIMECOVENTION,listAnimeCovention.get(position).getEndTime());
            // The price is turned into a string with +"" before it is put in the intent.
            intent.putExtra(PRICE_ANIMECOVENTION,listAnimeCovention.get(position).getPrice()+"");
            startActivity(intent);
        });
    }

    private void smartRefreshViewAnimeConvention() {
        //smartrefreshlayout refreshing & loading more
        mAnimeConventionRefresh_layout.setEnableLoadMore(true);
        mAnimeConventionRefresh_layout.setEnableRefresh(true);
        // Pull-to-refresh reloads the current placeName with pageSize back at 10.
        mAnimeConventionRefresh_layout.setOnRefreshListener(refreshLayout -> {
            getAnimeConventionData(2);
            refreshLayout.finishRefresh(500);
        });
        mAnimeConventionRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            getAnimeConventionData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * onCity also calls this with status 2 after a city change, which resets pageSize to 10.
     */
    private void getAnimeConventionData(int mRefreshStatus) {
        switch (mRefreshStatus) {
            case 1:
                pageSize = 10;
                requestAnimeConventionData();
                break;
            case 2:
                pageSize = 10;
                requestAnimeConventionData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestAnimeConventionData();
                break;
            default:
                break;
        }
    }

    private void requestAnimeConventionData() {
        mAnimeCoventionPresenter = new AnimeCoventionPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // placeName is 北京 until a fix or a picked city replaces it in onCity.
        params.put("placeName",placeName);
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mAnimeCoventionPresenter.animeCoventionList(params);
    }
    /**
     * 游戏
     */
    private void initGameDate() {
        // The game tab is a banner over the shared post list.
        refreshViewGame();
        smartRefreshViewGame();
        getGameData(1);
    }
    private void refreshViewGame() {
        View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mGameRecyclerView.setLayoutManager(layoutManager);
        mySelectAdapter = new MySelectTabAdapter();
        mySelectAdapter = new MySelectTabAdapter(getActivity());
        mGameRecyclerView.setAdapter(mySelectAdapter);
        mySelectAdapter.setEmptyView(emptyView);
        postAdapterClike();
    }

    private void smartRefreshViewGame() {
        mGameRefresh_layout.setEnableRefresh(true);
        mGameRefresh_layout.setEnableLoadMore(true);
        mGameRefresh_layout.setOnRefreshListener(refreshLayout -> {
            getGameData(2);
            refreshLayout.finishRefresh(500);
        });
        mGameRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            getGameData(3);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void getGameData(int mRefreshStatus) {
        switch (mRefreshStatus) {
            case 1:
                pageSize = 10;
                requestGameData();
                break;
            case 2:
                pageSize = 10;
                requestGameData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestGameData();
                break;
            default:
                break;
        }
    }

    private void requestGameData() {
        // Same shared presenter as COS and 同人, with tagName "游戏".
        mSelectPresenter = new OtherEveryonePresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("tagName","游戏");
        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        mSelectPresenter.selectList(params);
    }

    /**
     * The factory that supplies the "type" argument; onCreate reads it, and everything else in the
     * fragment branches on it.
     */
    public static HomeTabFragment getFragment(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type", name);
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Parses the reply into OveryoneBean and shows its rows in mySelectAdapter, the main list of
     * the tab that uses it.
     */
    @Override
    public void successSelect(String result) {
        Gson gson = new Gson();
        OveryoneBean selectBean = gson.fromJson(result, OveryoneBean.class);
        OveryoneBean.DataBean data = selectBean.getData();
        // An empty or missing list changes nothing, so the rows already shown, or the empty view,
        // stay in place.
        if (data.getList() == null || data.getList().size() == 0) {
        } else {
            listSelect = data.getList();
            // page is always 0 here, so each reply replaces the rows instead of being added to
            // them.
            if (page == 0) {
                mySelectAdapter.setNewData(listSelect);
                mySelectAdapter.notifyDataSetChanged();
            } else {
                mySelectAdapter.addData(listSelect);
                mySelectAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureSelect(String msg) {

    }

    /**
     * Same flow as successSelect, but into myActivityAdapter with ActivityBean rows.
     */
    @Override
    public void successActivity(String result) {
        Gson gson = new Gson();
        ActivityBean activityBean = gson.fromJson(result, ActivityBean.class);
        ActivityBean.DataBean data = activityBean.getData();
        if (data.getList() == null || data.getList().size() == 0) {

        } else {
            listActivity = data.getList();
            if (page == 0) {
                myActivityAdapter.setNewData(listActivity);
                myActivityAdapter.notifyDataSetChanged();
            } else {
                myActivityAdapter.addData(listActivity);
                myActivityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureActivity(String msg) {

    }

    /**
     * Parses the same OveryoneBean as successSelect and writes into mySelectAdapter, which is the
     * 古风 main list in that tab.
     */
    @Override
    public void successAntiquity(String result) {
        Gson gson = new Gson();
        OveryoneBean selectBean = gson.fromJson(result, OveryoneBean.class);
        OveryoneBean.DataBean data = selectBean.getData();
        if (data.getList() == null || data.getList().size() == 0) {
        } else {
            listSelect = data.getList();
            if (page == 0) {
                mySelectAdapter.setNewData(listSelect);
                mySelectAdapter.notifyDataSetChanged();
            } else {
                mySelectAdapter.addData(listSelect);
                mySelectAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureAntiquity(String msg) {

    }

    /**
     * Fills the five-column COS grid; an empty reply leaves the grid as it was.
     */
    @Override
    public void successCosRecommend(String result) {
        Gson gson = new Gson();
        CosRecommendBean cosRecommendBean = gson.fromJson(result, CosRecommendBean.class);
        if (cosRecommendBean.getData() == null || cosRecommendBean.getData().size() == 0) {

        } else {
            listCosRecommend = cosRecommendBean.getData();
            if (page == 0) {
                myCosRecommendTabAdapter.setNewData(listCosRecommend);
                myCosRecommendTabAdapter.notifyDataSetChanged();
            } else {
                myCosRecommendTabAdapter.addData(listCosRecommend);
                myCosRecommendTabAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureCosRecommend(String msg) {

    }

    /**
     * Fills the three-column 古风 grid; empty data changes nothing.
     */
    @Override
    public void successHanfuRecommend(String result) {
        Gson gson = new Gson();
        HanfuRecommendBean hanfuRecommendBean = gson.fromJson(result, HanfuRecommendBean.class);
        if (hanfuRecommendBean.getData() == null || hanfuRecommendBean.getData().size() == 0) {

        } else {
            listHanfuRecommend = hanfuRecommendBean.getData();
            if (page == 0) {
                myHanfuRecommendAdapter.setNewData(listHanfuRecommend);
                myHanfuRecommendAdapter.notifyDataSetChanged();
            } else {
                myHanfuRecommendAdapter.addData(listHanfuRecommend);
                myHanfuRecommendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureHanfuRecommend(String msg) {

    }

    /**
     * Also sets listAnimeCovention, which the row click reads, before the adapter is updated.
     */
    @Override
    public void successAnimeCovention(String result) {
        Gson gson = new Gson();
        AnimeCoventionBean animeCoventionBean = gson.fromJson(result, AnimeCoventionBean.class);
        AnimeCoventionBean.DataBean data = animeCoventionBean.getData();
        if (data.getList() == null || data.getList().size() == 0) {

        } else {
            listAnimeCovention = data.getList();
            if (page == 0) {
                myAnimeCoventionTabAdapter.setNewData(listAnimeCovention);
                myAnimeCoventionTabAdapter.notifyDataSetChanged();
            } else {
                myAnimeCoventionTabAdapter.addData(listAnimeCovention);
                myAnimeCoventionTabAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failureAnimeCovention(String msg) {

    }

    /**
     * Gathers the images of every banner entry into one list and starts the banner view of the
     * current tab with them.
     */
    @Override
    public void successBanner(String result) {
        Gson gson = new Gson();
        BannerBean bannerBean = gson.fromJson(result, BannerBean.class);
        if (bannerBean.getData() == null || bannerBean.getData().size() == 0) {

        } else {
            listBanner = bannerBean.getData();
            ArrayList<String> imgList = new ArrayList<>();
            for(int i = 0 ; i < listBanner.size() ; i++){
                // Each entry's img may hold several comma-separated paths, e.g. entries
                // "a.jpg,b.jpg" and "c.jpg" give three images, in that order, each with the image
                // header prefixed.
                String[] paths = listBanner.get(i).getImg().split(",");
                //循环读取路径的数组，将其加入图片列表
                for(String path : paths){
                    imgList.add(Constants.IMAGE_LOAD_HEADER+path);
                }
            }
            // Chosen by type; the 漫展 tab has no branch here, as it requests no banner.
            if (type.equals("精选")){
                mSelectBanner.setImages(imgList)
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setImageLoader(new GlideRoundImageLoader())
                        .start();
            }else if (type.equals("古风")){
                mAntiquityBanner.setImages(imgList)
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setImageLoader(new GlideRoundImageLoader())
                        .start();
            }else if (type.equals("活动")){
                mActivityBanner.setImages(imgList)
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setImageLoader(new GlideRoundImageLoader())
                        .start();
            }else if (type.equals("COS")){
                mCosBanner.setImages(imgList)
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setImageLoader(new GlideRoundImageLoader())
                        .start();
            }else if (type.equals("同人")){
                mColleaguesBanner.setImages(imgList)
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setImageLoader(new GlideRoundImageLoader())
                        .start();
            }else if (type.equals("游戏")){
                mGameBanner.setImages(imgList)
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setImageLoader(new GlideRoundImageLoader())
                        .start();
            }



        }
    }

    @Override
    public void failureBanner(String msg) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky String event that is already posted to onCity
        // at once.
        EventBus.getDefault().register(this);
    }
    /**
     * Receives every String event on the main thread, both sticky and new ones, and
     * onLocationChanged also calls it directly with a new city.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onCity(String city) {
        // Only the convention tab binds mTvLocationText, so other tabs ignore city events.
        if (!type.equals("漫展")) {
            return;
        }
        mTvLocationText.setText(city);
        placeName = city;
        // Status 2 resets pageSize to 10 and asks for the new city's conventions.
        getAnimeConventionData(2);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register in onStart; events posted while stopped reach onCity only if
        // sticky.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the convention tab creates a client; the other tabs have nothing to stop.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 is the code used by the request in initAnimeConventionDate.
        if (requestCode == 200) {
            // An empty result, which happens when the request is cancelled, counts as a refusal
            // and shows the settings hint.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //当我们提示用户授权之后，用户点击了同意授权，那么我们刚才提出得操作也在这里进行
                mlocationClient.startLocation();
            } else {
                Toast.makeText(getActivity(),"未开启定位权限,请手动到设置去开启权限",Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Shows a list of community posts for one topic tag, with pull-to-refresh, load-more, and per-post
 * actions: open, like or unlike, follow the author, share, and open a product page. On creation
 * the views are bound, the adapter and refresh layout are set up, and a first request goes through
 * TopicPostPresenter. The presenter answers in successTopicPost, which parses the JSON with Gson,
 * stores the list in communityList and hands it to the adapter. Follow and like taps send
 * asynchronous POSTs through LiteHttpManager, and their callbacks patch communityList by adapter
 * position and update the tapped TextView directly. Load-more widens pageSize by 10 while page
 * stays at its value, so each request fetches from the same offset with a larger count.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.activity.ShareNewsPopupActivityNew;
import com.landalix.mobile.module.home.club.adapter.AllCommunityPostAdapter;
import com.landalix.mobile.module.home.club.bean.CommunityHomePageListBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ITopicPostContract;
import com.landalix.mobile.module.home.club.mvp.presenter.TopicPostPresenter;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.response.RequestOtherInfoResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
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

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for TopicPostPresenter, which reports results back through successTopicPost
 * and failureTopicPost.
 */
public class ClubActivity3 extends MyBaseActivity implements ITopicPostContract.ITopicPostView {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.tv_noView)
    TextView tvNoView;

    /**
     * The first string is shown as the header title; the second, wrapped in # on both sides, is
     * sent as topicName to pick which posts are listed.
     */
    public static String clubRecruit = "社团招募";
    public static String clubRecruitTop = "#社团招募#";

    private AllCommunityPostAdapter allCommunityPostAdapter;// 推荐列表
    /**
     * Sent as the "pager" parameter; nothing here changes it from 0, so successTopicPost takes the
     * branch that replaces the adapter data.
     */
    private int page=0;
    /**
     * Number of posts requested: reset to 20 by initial load and refresh, raised by 10 on each
     * load-more, e.g. 20, then 30, then 40.
     */
    private int pageSize=20;
    /**
     * Holds the last tapped like-count and follow TextViews; each request copies the field into a
     * final local when it is built, so its callback updates the view tapped at that time even if a
     * later tap overwrites the field.
     */
    private TextView tvGiveALike;
    private TextView tvAdd;
    /**
     * List from the latest non-empty response; it stays null until one arrives and keeps its old
     * contents when a response comes back empty.
     */
    private List<CommunityHomePageListBean.DataBean.ListBean> communityList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club);
        // Binding must come before setting the title and calling initView, since both use the
        // bound fields.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        tvTitle.setText(clubRecruit);
        initView();
    }

    /**
     * The adapter is created in refreshViewCommunity, so it must run before postAdapterClike
     * attaches listeners to it.
     */
    private void initView() {
        refreshViewCommunity();
        smartRefreshViewCommunity();
        getCommunityData(1);
        postAdapterClike();


    }

    private void refreshViewCommunity(){
        // Empty layout handed to the adapter, which shows it while it holds no items.
        View view = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        //2.创建布局管理
       final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Caps the pool of recycled holders for view type 0 at 10.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Visible range is read on every scroll so a playing video can be checked against
                // it.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // 正在播放的视频滑出屏幕时释放播放器
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Example: a video playing at position 3 while positions 5 to 9 are visible is
                    // released, unless the player is in full screen, and the adapter redraws so
                    // the row shows its stopped state.
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(ClubActivity3.this)) {
                        GSYVideoManager.releaseAllVideos();
                        allCommunityPostAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        allCommunityPostAdapter = new AllCommunityPostAdapter();

        allCommunityPostAdapter = new AllCommunityPostAdapter(this);
        mRecyclerView.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(view); // 空布局
        mRecyclerView.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(view); // 空布局
    }
    public void  postAdapterClike(){
        // Tapping a post opens its detail screen, passing the post id, business type, product and
        // link fields, and club name as extras.
        allCommunityPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a position of -1, which has no item behind it.
            if (position == -1) return;

            CommunityHomePageListBean.DataBean.ListBean item = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);


            Intent intent = new Intent(this, TwitterDetailActivity.class);
            intent.putExtra("news_id", item.getPostUuid());
            intent.putExtra("bizType",item.getBizType());
            intent.putExtra("pord_id", item.getPord_id()).putExtra("taobaoLink", item.getTaobao_link()).putExtra("couponLink", item.getCoupon_link());
            intent.putExtra("clubName",item.clubName);
            startActivity(intent);

        });
        // Child taps are routed by the id of the tapped view; ids not listed here do nothing.
        allCommunityPostAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            CommunityHomePageListBean.DataBean.ListBean bean =(CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);
            if (view.getId() == R.id.riv_head_image) {

                Intent intent = new Intent(this, OthersActivity.class);
                intent.putExtra("other_user_id",bean.getUserUuid());
                startActivity(intent);
            } else if (view.getId() == R.id.tv_add) {
                // The tapped view has id tv_add, so findViewById returns that same view; it is
                // kept for the follow callback.
                tvAdd = (TextView) view.findViewById(R.id.tv_add);

                requestFollowUser(bean,position);
            } else if (view.getId() == R.id.ll_share) {
                Intent intent = new Intent(this, ShareNewsPopupActivityNew.class);
                intent.putExtra("news_item", bean);
                startActivity(intent);
            }
            else if (view.getId() == R.id.ll_like) {
                // The tap lands on the like container, so the count TextView inside it is looked
                // up for the callback to update.
                tvGiveALike = (TextView) view.findViewById(R.id.tv_like_count);
                String news_uuid = bean.getPostUuid();
                int isLiked = bean.getIsLike();

                // 点赞
                if (isLiked == 0) {
                    likePost(news_uuid, position);
                }

                // 取消点赞
                if (isLiked == 1) {
                    cancelLikePost(news_uuid, position);
                }
            } else if (view.getId() == R.id.lin_zhongcao) {
                startActivity(new Intent(this, TbWebViewActivity.class).putExtra("pord_id", bean.getPord_id()).putExtra("taobaoLink", bean.getTaobao_link()).putExtra("couponLink",bean.getCoupon_link()));

            }
        });
    }

    /**
     * Sends the author's user id to the follow endpoint; the authToken header is added only when a
     * stored session key is non-empty.
     */
    private void requestFollowUser(CommunityHomePageListBean.DataBean.ListBean bean, int position) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        final TextView followView = tvAdd;
        postRequest.setMethod(HttpMethods.Post);

        FollowOtherApiParameter parameter = new FollowOtherApiParameter(bean.getUserUuid());
        postRequest.setHttpBody(parameter.getRequestBody());

        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(session_key)) {
            postRequest.addHeader("authToken", session_key);
        }
        HttpListener httpListener = new HttpListener<String>() {

            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                RequestOtherInfoResponse jsonData = new RequestOtherInfoResponse(data);

                // Code "1" counts as success; any other code shows the server's message instead.
                if (Utils.isStringEquals(jsonData.mCode, "1")) {

                    CommonToast.getInstance("关注成功").show();
                    // The bean from the adapter is marked as followed, and the button is hidden
                    // only if communityList's entry at the same position then reads 1.
                    bean.setIsFollow(1);
                    int isFollow =communityList.get(position).getIsFollow();
                    if (isFollow == 1 ){
                        followView.setVisibility(View.GONE);
                    }

                } else {
                    CommonToast.getInstance(jsonData.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Network or HTTP failure shows a fixed string resource and leaves the list
                // unchanged.
                CommonToast.getInstance(ClubActivity3.this.getResources().getString(R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();

            }
        };
        postRequest.setHttpListener(httpListener);

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 点赞
     *
     * @param postUuid
     * @param position
     */
    private void likePost(String postUuid, int position) {
        // Unlike requestFollowUser, this sends the authToken header even when the stored key is
        // empty.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        final TextView likeCountView = tvGiveALike;
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        ItemOperaApiParameter parameter = new ItemOperaApiParameter(postUuid);
        postRequest.setHttpBody(parameter.getRequestBody());

        postRequest.addHeader("authToken", session_key);

        HttpListener httpListener = new HttpListener<String>() {


            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                ResponseData jsonData = new ResponseData(data);

                // On success the entry at this position is marked liked and its count goes up by
                // one, e.g. 4 becomes 5; the icon and the text are then changed on the captured
                // view.
                if (Utils.isStringEquals(jsonData.mCode, "1")) {
                    //点赞成功后，更改界面
                    communityList.get(position).setIsLike(1);
                    communityList.get(position).setLikeCount(communityList.get(position).getLikeCount() + 1);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_like);
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // they are set here from its minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    likeCountView.setCompoundDrawables(drawable, null, null, null);
                    likeCountView.setText(communityList.get(position).getLikeCount() + "");

                } else {
                    CommonToast.getInstance(jsonData.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                CommonToast.getInstance("操作失败").show();
            }
        };
        postRequest.setHttpListener(httpListener);

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 取消点赞
     *
     * @param postUuid
     */
    private void cancelLikePost(String postUuid, int position) {
        // Mirrors likePost: on success the entry is marked unliked, its count drops by one (5
        // becomes 4), and the unlike icon is set.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        final TextView likeCountView = tvGiveALike;
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        ItemOperaApiParameter parameter = new ItemOperaApiParameter(postUuid);
        postRequest.setHttpBody(parameter.getRequestBody());

        postRequest.addHeader("authToken", session_key);
        HttpListener httpListener = new HttpListener<String>() {


            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                ResponseData jsonData = new ResponseData(data);

                if (Utils.isStringEquals(jsonData.mCode, "1")) {

                    communityList.get(position).setIsLike(0);
                    communityList.get(position).setLikeCount(communityList.get(position).getLikeCount() - 1);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_unlike);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    likeCountView.setCompoundDrawables(drawable, null, null, null);
                    likeCountView.setText(communityList.get(position).getLikeCount() + "");


                } else {
                    CommonToast.getInstance(jsonData.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                CommonToast.getInstance("操作失败").show();
            }
        };
        postRequest.setHttpListener(httpListener);

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void smartRefreshViewCommunity(){
        // Pull-down triggers mode 2 and pull-up triggers mode 3 in getCommunityData.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(refreshLayout ->
        {
            getCommunityData(2);
            // The spinner is closed after 500 ms whether or not the request has returned by then.
            refreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout ->
        {
            getCommunityData(3);
            refreshLayout.finishLoadMore(500);

        });
    }
    /**
     * Modes 1 and 2 do the same thing, resetting pageSize to 20; mode 3 grows it by 10; any other
     * value sends no request.
     */
    private void getCommunityData(int mode) {
        switch (mode) {
            case 1:// 初始模式
                pageSize = 20;
                requestCommunityData();
                break;

            case 2:// 刷新模式
                pageSize = 20;
                requestCommunityData();
                break;

            case 3:// 加再更多模式
                pageSize+=10;
                requestCommunityData();
                break;
        }
    }
    private void requestCommunityData() {
        // A new presenter is created for each request, with this activity as the view that
        // receives its callbacks.
        TopicPostPresenter mTopicPostPresenter = new TopicPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();

        params.put("pager",page+"");
        params.put("pageSize",pageSize+"");
        params.put("topicName",clubRecruitTop);
        mTopicPostPresenter.topicPostList(params);
    }


    /**
     * A failed load leaves the list, the adapter and the empty-state text as they were.
     */
    @Override
    public void failureTopicPost(String msg) {

    }

    @Override
    public void successTopicPost(String result) {
        Gson gson = new Gson();
        // Assumes the response has a data object; an empty or missing list shows the empty-state
        // text and clears the adapter, while communityList keeps its previous value.
        CommunityHomePageListBean bean = gson.fromJson(result, CommunityHomePageListBean.class);
        CommunityHomePageListBean.DataBean data = bean.getData();
        if (data.getList() == null || data.getList().size() == 0){
            tvNoView.setVisibility(View.VISIBLE);
            allCommunityPostAdapter.setNewData(new ArrayList<>());
            allCommunityPostAdapter.notifyDataSetChanged();
        }else{
            tvNoView.setVisibility(View.GONE);
            communityList = data.getList();
            // Page 0 replaces the adapter contents; any other page would append to them.
            if (page == 0) {
                allCommunityPostAdapter.setNewData(communityList);
                allCommunityPostAdapter.notifyDataSetChanged();
            } else {
                allCommunityPostAdapter.addData(communityList);
                allCommunityPostAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Tapping the back row closes this screen.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}

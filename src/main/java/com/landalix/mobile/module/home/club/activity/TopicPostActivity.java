/*
 * Shows the posts of one topic, whose name arrives in the "name" intent extra, in a RecyclerView
 * with pull-to-refresh and load-more. onCreate binds the views, then initView builds the adapter,
 * wires the refresh layout, sends the first request through TopicPostPresenter and attaches the
 * click handlers, in that order. successTopicPost parses the JSON reply with Gson and puts the
 * posts into the adapter. Row taps open the post detail. Taps on parts of a row open the author's
 * profile, follow the author, share, like or unlike the post, or open the product page; each
 * network action posts with the stored session token and updates the item in place.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.club.adapter.AllPostListAdapter3;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.club.mvp.presenter.IAllTopicPostContract;
import com.landalix.mobile.module.home.club.mvp.presenter.ITopicPostContract;
import com.landalix.mobile.module.home.club.mvp.presenter.TopicPostPresenter;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.release.ReleasePostActivity;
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

import java.util.HashMap;
import java.util.List;

public class TopicPostActivity extends MyBaseActivity implements ITopicPostContract.ITopicPostView, IAllTopicPostContract.IAllTopicPostView {
    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call.
     */
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.iv_no)
    ImageView iv_no;
    /**
     * Created in refreshViewCommunity and shared by the click handlers and the network callbacks,
     * so it must exist before postAdapterClike runs.
     */
    private com.landalix.mobile.module.home.club.adapter.AllPostListAdapter3 adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.l_noView)
    LinearLayout tvNoView;
    /**
     * Only set here, so every request sends pager=0 and successTopicPost always takes the branch
     * that replaces the adapter data.
     */
    private int page = 0;
    /**
     * Reset to 100 on the first load and on refresh, and raised by 50 on each load-more, so later
     * loads fetch a longer first page instead of a next page.
     */
    private int pageSize = 100;
    /**
     * Read from the int extra "id" with a default of 0; it is only passed on to
     * ReleasePostActivity.
     */
    private int id;
    /**
     * Topic name, used both as the two titles and as the topicName request parameter.
     */
    private String name;
    /**
     * Null when the adapter is built; each successful response replaces it with that response's
     * posts, and requestFollowUser reads from it by position.
     */
    private List<AllPostImgListBean.DataBean.ListBean> list;
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);
        // Must run before any bound view is touched; the status bar calls and initView below rely
        // on it.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this, false, true);//是否支持状态栏字体变色
        vibrator= (Vibrator) getSystemService(VIBRATOR_SERVICE);
        name = getIntent().getStringExtra("name");
        // With no "id" extra the id falls back to 0.
        id = getIntent().getIntExtra("id", 0);
        tvTitle.setText(name);//设置头布局的下标题为 tab的名字
        tvTopic.setText(name);//话题下面的标题
        //请求接口
        initView();
    }

    /**
     * The order matters: the adapter must exist before the request and the listeners use it, and
     * name must already be set because the request sends it as topicName.
     */
    private void initView() {
        // Loads the default placeholder image into the image view inside the empty-result layout.
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        //初始化刷新布局
        refreshViewCommunity();
        //初始化smartLayout
        smartRefreshViewCommunity();
        //请求接口
        getCommunityData(1);
        //初始化点击事件
        postAdapterClike();

    }

    /**
     * 释放播放器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases every video started from this list, so playback does not outlive the
        // screen.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 构建适配器
     */
    private void refreshViewCommunity() {
        // Inflated without a parent and handed to the adapter below, which shows it while the
        // adapter has no data.
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Allows up to 10 recycled rows of view type 0 in the pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // After each scroll, compares the playing video's position with the visible range. For
        // example, with rows 3 to 6 visible and row 8 playing, 8 > 6, so the player is released
        // unless it is in full-screen.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                // Only a non-negative play position is treated as a playing row.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //播放项滑出可见范围且非全屏时释放播放器
                    if ((position < firstVisibleItem || position > lastVisibleItem)&&(!GSYVideoManager.isFullState(TopicPostActivity.this))) {
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds every row after the release, so the row that was playing is
                        // drawn again.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // list is still null here; posts arrive later through setNewData or addData.
        adapter = new AllPostListAdapter3(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    public void postAdapterClike(){
        // Opens the post detail with the post uuid, business type and nickname of the tapped row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps that no longer map to an adapter position.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AllPostImgListBean.DataBean.ListBean item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);
            Intent intent = new Intent(this, TwitterDetailActivity.class);
            intent.putExtra("news_id", item.postUuid);
            intent.putExtra("bizType", item.bizType);
            intent.putExtra("userUuid", item.nickname);
            startActivity(intent);
        });
        // Dispatches on the id of the tapped child view. Ids that match none of the branches are
        // ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AllPostImgListBean.DataBean.ListBean item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);
            //跳转到个人的界面
            if (view.getId() == R.id.riv_head_image) {
                Intent intent = new Intent(TopicPostActivity.this, OthersActivity.class);
                intent.putExtra("other_user_id", item.userUuid);
                startActivity(intent);
            }
            //加关注
            else if (view.getId() == R.id.tv_add) {
                // Kept in a field so the follow callback can hide this button once the server
                // confirms.
                tvAdd = (TextView) view;
                requestFollowUser(item, position);
            }
            //分享
            else if (view.getId() == R.id.ll_share) {
                Intent shareIntent = new Intent(this, HomeShareActivity.class);
                shareIntent.putExtra("news_item", item);
                startActivity(shareIntent);
            }
            //赞和取消赞
            else if (view.getId() == R.id.ll_like) {
                // Reads isLike once, so a tap sends at most one request: 0 likes, 1 unlikes, any
                // other value sends nothing. Each request is followed by a 30 ms vibration.
                int isLike=item.isLike;
                if (isLike == 0) {
                    likePost(item, view);
                    vibrator.vibrate(30);
                }
                if (isLike == 1) {
                    cancelLikePost(item, view);
                    vibrator.vibrate(30);
                }

            }
            //跳转淘宝
            else if (view.getId() == R.id.lin_zhongcao) {
                // Passes the product id, the shopping link and the coupon link of the row to the
                // web view screen.
                startActivity(new Intent(this, TbWebViewActivity.class).
                        putExtra("pord_id", item.pord_id).putExtra("taobaoLink", item.taobao_link).putExtra("couponLink", item.coupon_link));
            }
        });
    }
    //关注用户
    private void requestFollowUser(AllPostImgListBean.DataBean.ListBean news, int position) {
        // Posts the author's user uuid. The authToken header is added only when a session key is
        // stored.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(news.userUuid).getRequestBody());
        String session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(session_key)) {
            postRequest.addHeader("authToken", session_key);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                RequestOtherInfoResponse responseData = new RequestOtherInfoResponse(data);

                // A code of "1" means success. Any other code shows the server message and changes
                // nothing.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    CommonToast.getInstance("关注成功").show();
                    // Marks the item as followed. The button is then hidden only if the entry at
                    // the same position in list, the posts from the last load, also reads as
                    // followed.
                    news.isFollow = 1;
                    int isFollow = list.get(position).isFollow;
                    if (isFollow == 1 && tvAdd != null) {
                        tvAdd.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On a network failure a short toast shows the generic load-failure string, and
                // the button stays visible.
                CommonToast.getInstance(getResources().getString(R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * These hold the views of the row last updated by a like or unlike callback. They are
     * reassigned on each success.
     */
    private TextView tvGiveALike;
    private TextView tvAdd;
    private LinearLayout ll_like;
    //点赞
    private void likePost(AllPostImgListBean.DataBean.ListBean news,View viewItem) {
        // Posts the post uuid to the like endpoint. Unlike the follow request, the authToken
        // header is always added, even when the stored key is empty.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(news.postUuid).getRequestBody());
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    String errorMsg = responseData.mMsg;
                    CommonToast.getInstance(errorMsg).show();
                } else {
                    // Looks the count text and the background up inside the tapped row view, not
                    // in the activity layout.
                    tvGiveALike = viewItem.findViewById(R.id.tv_like_count);
                    ll_like=viewItem.findViewById(R.id.ll_like);
                    //1 点赞
                    news.isLike = 1;
                    Drawable drawable;
                    drawable = getResources().getDrawable(news.isLike == 1 ? R.mipmap.iv_xihuan :R.mipmap.iv_no_xihuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (news.isLike == 1) {
                        // The postfix increment shows the old count and then raises the field. For
                        // example, likeCount 5 shows "5" and becomes 6; notifyDataSetChanged then
                        // asks the adapter to rebind every row from the items.
                        tvGiveALike.setText(news.likeCount++ + "");
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        adapter.notifyDataSetChanged();
                    } else {
                        tvGiveALike.setText(news.likeCount-- + "");
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
                        adapter.notifyDataSetChanged();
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

    //取消点赞
    private void cancelLikePost(AllPostImgListBean.DataBean.ListBean news,View viewItem) {
        // Mirrors likePost against the cancel endpoint. Setting isLike to 0 sends both checks
        // below to the unliked branch.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String session_key = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(news.postUuid).getRequestBody());
        postRequest.addHeader("authToken", session_key);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    String errorMsg = responseData.mMsg;
                    CommonToast.getInstance(errorMsg).show();
                } else {
                    tvGiveALike = viewItem.findViewById(R.id.tv_like_count);
                    ll_like=viewItem.findViewById(R.id.ll_like);
                    //0 取消点赞
                    news.isLike = 0;
                    Drawable drawable;
                    drawable = getResources().getDrawable(news.isLike == 1 ? R.mipmap.iv_xihuan :R.mipmap.iv_no_xihuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (news.isLike == 1) {
                        tvGiveALike.setText(news.likeCount++ + "");
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        adapter.notifyDataSetChanged();
                    } else {
                        // The postfix decrement shows the old count and then lowers the field. For
                        // example, 6 shows "6" and becomes 5 before the rows are rebound.
                        tvGiveALike.setText(news.likeCount-- + "");
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
                        adapter.notifyDataSetChanged();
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
     * 初始化smartRefreshView
     */
    private void smartRefreshViewCommunity() {
        mRefreshLayout.setEnableRefresh(true);//启用刷新
        mRefreshLayout.setEnableLoadMore(true);//启用加载更多
        // Adds a classic header for pull-to-refresh and a ball-pulse footer for load-more.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // State 2 resets pageSize and requests again. The spinner is closed after 500 ms
            // whether or not the reply has arrived.
            getCommunityData(2);
            refreshlayout.finishRefresh(500);
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // State 3 enlarges pageSize before requesting. The footer also closes after a fixed
            // 500 ms.
            getCommunityData(3);
            refreshlayout.finishLoadMore(500);
        });
    }

    /**
     * 请求接口
     * 第一次进入:1
     * 刷新：2
     * 加载：3
     * @param state
     */
    private void getCommunityData(int state) {
        // States 1 and 2 both reset pageSize to 100; state 3 adds 50, so 100 becomes 150 and then
        // 200 after two load-mores. Other values send no request.
        switch (state) {
            case 1:
                pageSize = 100;
                requestCommunityData();
                break;
            case 2:
                pageSize = 100;
                requestCommunityData();
                break;
            case 3:
                pageSize = pageSize+50;
                requestCommunityData();
                break;
            default:
                break;
        }
    }

    /**
     * 请求接口的数据
     */
    private void requestCommunityData() {
        //初始化请求数据
        TopicPostPresenter mTopicPostPresenter = new TopicPostPresenter(this);
        // Builds a new presenter on each call, with this activity as its view. The page, the
        // current pageSize and the topic name go in as string parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", page + "");
        params.put("pageSize", pageSize + "");
        params.put("topicName", name);
        mTopicPostPresenter.topicPostList(params);
    }
    @Override
    public void successTopicPost(String data) {
        // Parses the reply into AllPostImgListBean. Codes other than "1" are dropped without any
        // visible change.
        Gson gson = new Gson();
        AllPostImgListBean allPostImgListBean = gson.fromJson(data, AllPostImgListBean.class);
        if (allPostImgListBean.getCode().equals("1")) {
            AllPostImgListBean.DataBean data1 = allPostImgListBean.getData();
            // An empty or missing list shows the empty view.
            if (data1.getList() == null || data1.getList().size() == 0) {
                tvNoView.setVisibility(View.VISIBLE);
                return;
            }
            // A non-empty result hides the empty-state layout before the adapter is filled.
            tvNoView.setVisibility(View.GONE);
            list = data1.getList();
            // With page at 0 the adapter data is replaced, so a refresh or load-more shows only
            // the latest response.
            if (page == 0) {
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Failures leave the list and the empty-state layout as they were.
     */
    @Override
    public void failureTopicPost(String msg) {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_public, R.id.lin_back})
    public void onViewClicked(View view) {
        // Both back ids close the screen. iv_public opens the release screen for this topic with
        // activityType 0.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.lin_back:
                finish();
                break;
            case R.id.iv_public:
                //跳转到新的页面
                Intent intent = new Intent(this, ReleasePostActivity.class);
                intent.putExtra("activityType", 0);
                intent.putExtra("name", name);
                // The topic id is sent on as a String, although it was received as an int.
                intent.putExtra("id", id+"");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void successAllTopicPost(String data) {
        // Same handling as successTopicPost, except that an empty result also reloads the
        // placeholder image before the empty-state layout is shown.
        Gson gson = new Gson();
        AllPostImgListBean allPostImgListBean = gson.fromJson(data, AllPostImgListBean.class);
        if (allPostImgListBean.getCode().equals("1")) {
            AllPostImgListBean.DataBean data1 = allPostImgListBean.getData();
            if (data1.getList() == null || data1.getList().size() == 0) {
                Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
                tvNoView.setVisibility(View.VISIBLE);
                return;
            }
            tvNoView.setVisibility(View.GONE);
            list = data1.getList();
            if (page == 0) {
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failures here are ignored as well.
     */
    @Override
    public void failureAllTopicPost(String msg) {

    }
}

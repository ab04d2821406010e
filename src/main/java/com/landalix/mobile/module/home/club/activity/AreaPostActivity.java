/*
 * Shows the posts of one area in a pull-to-refresh list, taking the area id and name from the
 * launching intent. onCreate binds the views, reads the extras and calls initView. initView builds
 * the list and adapter, configures the refresh layout, fires the first load and then wires the
 * item clicks; the clicks need the adapter to exist first. Each list request asks for page `page`
 * with `pageSize` rows, and the result either replaces or extends the adapter data. Follow, like
 * and unlike taps send POST requests carrying the stored session key as authToken, and update the
 * item and its row when the reply code is "1". An inline video in the list is released when its
 * row scrolls off screen and when the activity is destroyed.
 */
package com.landalix.mobile.module.home.club.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.club.adapter.AllPostListAdapter3;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.release.ReleasePostActivity;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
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

import java.util.List;

public class AreaPostActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.iv_public)
    ImageView ivPublic;
    @BindView(R.id.tv_topic)
    TextView tvTopic;

    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;

    /**
     * Page index sent as the pager query value; nothing in this class changes it from 0, so each
     * successful load takes the setNewData branch.
     */
    private int page = 0;
    /**
     * Rows requested per call. It is reset to 100 on the first load and on pull-down, and grows by
     * 50 on each load-more (100, then 150, then 200), so the whole growing list is fetched again
     * from page 0.
     */
    private int pageSize = 100;
    /**
     * Area id from the intent extra "id"; sent as areaId when loading posts and passed on as
     * areaId when opening the post editor.
     */
    private String id;
    /**
     * Area name from the extra "name"; shown as both title and topic, and passed to the editor as
     * areaName.
     */
    private String name;

    private AllPostListAdapter3 adapter;
    /**
     * Set to the list from the latest non-empty successful response; it is still null when the
     * adapter is first built.
     */
    private List<AllPostImgListBean.DataBean.ListBean> list;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Gives a 30 ms buzz on each like or unlike tap.
     */
    private Vibrator vibrator;
    @BindView(R.id.iv_no)
    ImageView iv_no;
    /**
     * Follow button of the most recently clicked row, kept so the async follow callback can hide
     * it.
     */
    private TextView tvAdd;
    /**
     * Like-count text and like container, looked up inside the clicked view once a like or unlike
     * succeeds.
     */
    private TextView tvGiveALike;
    private LinearLayout ll_like;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_post);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this, false, true);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        tvTitle.setText(name);
        tvTopic.setText(name);
        // Runs after ButterKnife.bind and after the extras are read, because the setup uses the
        // bound views and the area id.
        initView();
    }

    private void initView() {
        // Loads the placeholder drawable into the no-data image.
        Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        //初始化展示数据数据
        refreshViewCommunity();
        //下拉控件加载数据数据
        smartRefreshViewCommunity();
        //获取社区数据数据
        getCommunityData(1);
        //帖子的点击事件
        postAdapterClike();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and frees any inline video so playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos();
    }

    //初始化展示数据数据
    private void refreshViewCommunity() {
        // Inflated here, but attached only after the adapter exists further down.
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled views of view type 0 ready for reuse while scrolling.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0,10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the visible range on every scroll so the playing row can be checked
                // against it. For example, with rows 3 to 7 visible and row 9 playing, the video
                // is released unless it is full screen.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //大于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //播放项滑出屏幕且非全屏时释放视频
                    if ((position < firstVisibleItem || position > lastVisibleItem)
                            && !GSYVideoManager.isFullState(AreaPostActivity.this)) {
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds all rows after the release so they are redrawn from the current
                        // data.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        //初始
        adapter = new AllPostListAdapter3(list);
        // The adapter is built from the list field before any request has run; rows arrive later
        // through setNewData or addData.
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    /**
     * 帖子的点击事件
     */
    public void postAdapterClike() {
        //帖子的点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a click reported at position -1, the RecyclerView value for a row that no
            // longer has an adapter position.
            if (position == -1) {
                return;
            }
            AllPostImgListBean.DataBean.ListBean item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);
            //跳转推文详情
            Intent intent = new Intent(this, TwitterDetailActivity.class);
            // The extras for the detail screen are taken straight from the clicked item.
            intent.putExtra("news_id", item.postUuid);
            intent.putExtra("bizType", item.bizType);
            intent.putExtra("userUuid", item.nickname);
            startActivity(intent);
        });
        //子控件的点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AllPostImgListBean.DataBean.ListBean item = (AllPostImgListBean.DataBean.ListBean) adapter.getItem(position);
            // The head image opens that author's profile. Every other child id goes through the
            // chain below, and ids not listed there do nothing.
            if (view.getId() == R.id.riv_head_image) {
                //跳转用户主页
                Intent intent = new Intent(this, OthersActivity.class);
                intent.putExtra("other_user_id", item.userUuid);
                startActivity(intent);
            } else {
                if (view.getId() == R.id.tv_add) {
                    //加关注
                    tvAdd = (TextView) view;
                    requestFollowUser(item, position);
                } else if (view.getId() == R.id.ll_share) {
                    Intent intent = new Intent(this, HomeShareActivity.class);
                    // Passes the whole item as an extra, so the item type has to be Serializable
                    // or Parcelable for this putExtra call to compile.
                    intent.putExtra("news_item", item);
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_like) {
                    //喜欢
                    int isLike = item.isLike;
                    if (isLike == 0) {
                        likePost(item, view);
                        vibrator.vibrate(30);
                    }
                    if (isLike == 1) {
                        cancelLikePost(item, view);
                        vibrator.vibrate(30);
                    }
                } else if (view.getId() == R.id.lin_zhongcao) {
                    // Opens the web page screen with the item's product id and its two link
                    // fields.
                    startActivity(new Intent(this, TbWebViewActivity.class)
                            .putExtra("pord_id", item.pord_id)
                            .putExtra("taobaoLink", item.taobao_link)
                            .putExtra("couponLink", item.coupon_link));
                }
            }
        });
    }

    private void requestFollowUser(AllPostImgListBean.DataBean.ListBean item, int position) {
        // POSTs the author's uuid to followUser; the reply is handled by the listener below.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(item.userUuid).getRequestBody());
        // The token header is added only when a session key is stored, so without a login the
        // request goes out with no authToken.
        String user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(user_session_key)) {
            postRequest.addHeader("authToken", user_session_key);
        }
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                RequestOtherInfoResponse requestOtherInfoResponse = new RequestOtherInfoResponse(s);
                // Any code other than "1" shows the server's message and leaves the row unchanged.
                if (!Utils.isStringEquals(requestOtherInfoResponse.mCode, "1")) {
                    CommonToast.getInstance(requestOtherInfoResponse.mMsg).show();
                } else {
                    //更新item
                    CommonToast.getInstance("关注成功").show();
                    // Marks the item as followed, then reads the flag back from the list field at
                    // the same position; the stored follow button is hidden only if that entry is
                    // 1.
                    item.isFollow = 1;
                    int isFollow = list.get(position).isFollow;
                    if (isFollow == 1) {
                        //关注赋值了，刷新
                        tvAdd.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A network or HTTP failure shows a short toast and changes nothing in the row.
                CommonToast.getInstance(getResources().getString(R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //喜欢帖子
    private void likePost(AllPostImgListBean.DataBean.ListBean item, View v) {
        // POSTs the post uuid to likePostInfo; the row is updated only after a "1" reply.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());
        // Unlike in requestFollowUser, this header is sent even when the stored key is empty.
        postRequest.addHeader("authToken", user_session_key);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {

                    // Both lookups search inside the clicked view, which is the ll_like view
                    // itself, so the container lookup returns that same view.
                    tvGiveALike = v.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = v.findViewById(R.id.ll_like);
                    // The flag is set before the drawable choice and the branch below, so in this
                    // method they always take the liked path.
                    item.isLike = 1;
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null); //设置左图标
                    if (item.isLike == 1) {
                        tvGiveALike.setText(item.likeCount++ + "");
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));

                        // Rebinds every row from the item data so the adapter's rendering matches
                        // the new like state.
                        adapter.notifyDataSetChanged();
                    } else {
                        tvGiveALike.setText(item.likeCount-- + "");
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


    //取消喜欢帖子
    private void cancelLikePost(AllPostImgListBean.DataBean.ListBean item, View v) {
        // Mirrors likePost against cancelLikePostInfo; on success it sets isLike to 0, so the
        // unliked branch below is the one that runs.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(item.postUuid).getRequestBody());
        postRequest.addHeader("authToken", user_session_key);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    tvGiveALike = v.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = v.findViewById(R.id.ll_like);
                    item.isLike = 0;
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null); //设置左图标
                    if (item.isLike == 1) {
                        tvGiveALike.setText(item.likeCount++ + "");
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));

                        adapter.notifyDataSetChanged();
                    } else {
                        tvGiveALike.setText(item.likeCount-- + "");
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


    //下拉控件加载以及初始设置
    private void smartRefreshViewCommunity() {
        // Enables both pull-down refresh and pull-up load-more; each listener only calls
        // getCommunityData with its own state code.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        //设置 Header 为 经典 样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        //设置 Footer 为 球脉冲 样式
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            getCommunityData(2);
            // Closes the header after 500 ms without waiting for the request to return.
            refreshLayout.finishRefresh(500);
        });
        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getCommunityData(3);
            // The footer also closes after a fixed 500 ms, and the list updates whenever the
            // response arrives.
            refreshLayout.finishLoadMore(500);
        });
    }

    //推文的类型获取
    private void getCommunityData(int state) {
        // State 1 is the first load, 2 a pull-down and 3 a load-more. States 1 and 2 reset
        // pageSize to 100, state 3 adds 50, and any other state sends no request.
        switch (state) {
            case 1://第一次加载
                pageSize = 100;
                requestAreaPostData();
                break;
            case 2://下拉刷新
                pageSize = 100;
                requestAreaPostData();
                break;
            case 3://上拉加载更多
                // For example, after two load-mores pageSize is 200, still requested from page 0.
                pageSize = pageSize + 50;
                requestAreaPostData();
                break;
            default:
                break;
        }

    }

    private void requestAreaPostData() {
        // All query values go in the URL and the POST has no body; the user uuid comes from the
        // cached user info.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getAreaPostList" +
                "?pager=" + page + "&pageSize=" + pageSize + "&areaId=" + id + "&userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Post);
        String user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", user_session_key);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.e("TAG", s);
                Gson gson = new Gson();
                AllPostImgListBean allPostListBean = gson.fromJson(s, AllPostImgListBean.class);
                // Only code "1" updates the list; any other code is dropped without a message.
                if (allPostListBean.getCode().equals("1")) {
                    // A null or empty list returns early, so the rows already shown stay as they
                    // are.
                    if (allPostListBean.getData().getList() == null || allPostListBean.getData().getList().size() == 0) {
                        return;
                    }
                    list = allPostListBean.getData().getList();
                    // Page 0 replaces the adapter data; any other page appends to it.
                    if (page == 0) {
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addData(list);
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


    //点击事件
    @OnClick({R.id.iv_back, R.id.iv_public, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back})
    public void onClick(View view) {
        // The back icon and the back container both close the screen. The publish icon opens the
        // post editor for this area with activityType 0.
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.iv_public:
                //发帖
                Intent intent = new Intent(this, ReleasePostActivity.class);
                intent.putExtra("activityType", 0);
                intent.putExtra("areaName", name);
                intent.putExtra("areaId", id);
                startActivity(intent);
                break;
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                //返回
                finish();
                break;
            default:
                break;
        }
    }


}

/*
 * Shows a scrolling list of one club's posts, using the "clubName" intent extra both as the screen
 * title and as a request parameter. onCreate binds the views and then calls initView, which builds
 * the RecyclerView and adapter before setting up the refresh layout and sending the first request.
 * This order means the adapter already exists when the presenter calls back into
 * successCommunityHomePage. Pull-to-refresh resets pageSize to 100 and load-more grows it by 50,
 * and every request sends the current page and pageSize. Taps on items and their child views open
 * detail, profile, share or web screens, while follow and like taps post straight to the API and
 * update the item and the list on success. Video playback is released when the playing row scrolls
 * off screen, and again on destroy.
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
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.club.adapter.AllPostListAdapter3;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.club.mvp.presenter.CommunityHomePagePresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.ICommunityHomePageContract;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FriendsItem;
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
 * The presenter reports results through the contract methods successCommunityHomePage and
 * failureCommunityHomePage, passing the raw response string.
 */
public class ClubPostActivity extends MyBaseActivity implements ICommunityHomePageContract.ICommunityHomePageView{
    @BindView(R.id.mCommunityHomePageRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mCommunityHomePageRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Back-to-top control; the scroll listener hides it while the first visible row is 0 or 1.
     */
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView iv_top1;
    /**
     * Sent as "pager"; successCommunityHomePage replaces the whole list when this is 0 and appends
     * to it otherwise.
     */
    private int page = 0;//页数
    /**
     * Row count per request: set to 100 on first load and on refresh, and grown by 50 on each
     * load-more. For example, 100 becomes 150 and then 200 after two load-mores.
     */
    private int pageSize = 100;
    /**
     * Holds the most recent non-empty list from the server; it is unassigned when the adapter is
     * first built.
     */
    private List<AllPostImgListBean.DataBean.ListBean> list;
    private AllPostListAdapter3 adapter;
    @BindView(R.id.l_noView)
    LinearLayout tvNoView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_no)
    ImageView iv_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_post);
        ButterKnife.bind(this);
        // Used for 30 ms feedback on like and unlike taps, so it must be set before the click
        // listeners can fire.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        StatusUtil.setUseStatusBarColor(this,Color.parseColor("#FFFFFF"),Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        relBg.setBackgroundColor(Color.WHITE);
        // The same extra is read again in requestCommunityHomePageData as the clubName parameter.
        tvTitle.setText(getIntent().getStringExtra("clubName"));
        // Runs after ButterKnife.bind, because initView uses the bound views.
        initView();
    }

    private void refreshViewCommunityHomePage() {
        // Handed to the adapter as its empty view once the adapter exists.
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        //监听recyclerview滑动
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Positions 0 and 1 count as the top, so the button first appears when position 2
                // is the first visible row.
                if (firstVisibleItem <= 1){
                    iv_top1.setVisibility(View.GONE);
                }else {
                    iv_top1.setVisibility(View.VISIBLE);
                }

                // Acts only while the video manager reports a play position of 0 or more.
                if (GSYVideoManager.instance().getPlayPosition() >= 0){
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //播放中的条目滑出屏幕且非全屏时释放视频
                    if ((position < firstVisibleItem || position > lastVisibleItem)
                            && !GSYVideoManager.isFullState(ClubPostActivity.this)){
                        // notifyDataSetChanged rebinds every row after the release.
                        GSYVideoManager.releaseAllVideos();
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
        // list has not been assigned yet, so rows only arrive later through setNewData or addData.
        adapter = new AllPostListAdapter3(list);
        mRecyclerView.setAdapter(adapter);
        iv_top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        // Set after the adapter has been created and attached.
        adapter.setEmptyView(emptyView);
    }

    private void smartRefreshViewCommunityHomePage() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // The header translates with the pull gesture, and the footer below uses a scaling ball
        // animation.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // The request runs asynchronously, so finishRefresh(500) closes the header after 500 ms
        // whether or not the data has arrived.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getCommunityHomePageData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getCommunityHomePageData(3);
            refreshLayout.finishLoadMore(500);
        });
    }


    // 1: 首次打开, 2: 下拉刷新, 3: 加载更多
    private void getCommunityHomePageData(int action) {
        // Actions 1 and 2 behave the same way, and only values 1, 2 and 3 send a request; any
        // other value does nothing.
        switch (action) {
            case 1:
                pageSize = 100;
                requestCommunityHomePageData();
                break;
            case 3:
                // Load-more asks for a larger pageSize rather than a later page, for example 150
                // rows after the first load of 100.
                pageSize += 50;
                requestCommunityHomePageData();
                break;

            case 2:
                pageSize = 100;
                requestCommunityHomePageData();
                break;

        }
    }

    private void requestCommunityHomePageData() {
        /**
         * 社区网络请求
         */
        String clubName = getIntent().getStringExtra("clubName");
        // A new presenter is built for each request, and its results come back through this
        // activity's contract methods.
        CommunityHomePagePresenter mCommunityHomePagePresenter = new CommunityHomePagePresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // The key is "pager", holding the page field, which successCommunityHomePage checks to
        // choose between replacing and appending.
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("clubName",clubName);
        mCommunityHomePagePresenter.communityHomePageList(params);
    }

    private void initView(){
        // Glide is skipped once the activity is finishing.
        if (!this.isFinishing()){
            //通过Glide开源库来实现
            Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
        }
        refreshViewCommunityHomePage();
        smartRefreshViewCommunityHomePage();
        // The first request is sent only after the adapter and refresh listeners exist.
        getCommunityHomePageData(1);
        // Needs the adapter created in refreshViewCommunityHomePage, since it registers listeners
        // on it.
        postAdapterClike();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops all playback so that no video keeps running after the screen closes.
        GSYVideoManager.releaseAllVideos();
    }

    private Vibrator vibrator;
    /**
     * Both fields are looked up again from the tapped view inside every like and unlike callback.
     */
    private TextView tvGiveALike;
    private LinearLayout ll_like;
    public void postAdapterClike(){
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A position of -1 means no valid row, so the tap is ignored.
            if (position == -1)
                return;
            AllPostImgListBean.DataBean.ListBean itemHomePage = (AllPostImgListBean.DataBean.ListBean) adapter1.getItem(position);
            Intent tempIntent = new Intent(this, TwitterDetailActivity.class);
            tempIntent.putExtra("news_id", itemHomePage.postUuid);
            tempIntent.putExtra("bizType", itemHomePage.bizType);
            tempIntent.putExtra("userUuid", itemHomePage.nickname);
            ClubPostActivity.this.startActivity(tempIntent);
        });

        // Child taps are dispatched by the id of the view that was tapped.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            final AllPostImgListBean.DataBean.ListBean item = (AllPostImgListBean.DataBean.ListBean) adapter1.getItem(position);
            if (view.getId() == R.id.riv_head_image) {
                Intent otherIntent = new Intent(this, OthersActivity.class);
                otherIntent.putExtra("other_user_id", item.userUuid);
                startActivity(otherIntent);
            } else if (view.getId() == R.id.tv_add) {
                requestFollowUser(item);
            } else if (view.getId() == R.id.ll_share) {
                Intent intent = new Intent(this, HomeShareActivity.class);
                intent.putExtra("news_item", item);
                startActivity(intent);
            } else if (view.getId() == R.id.ll_like) {//帖子点赞
                // An isLike of 0 sends a like and 1 sends a cancel; any other value sends nothing
                // and gives no vibration.
                int isLike = item.isLike;

                if (isLike == 0) {
                    likePost(item, view);
                    vibrator.vibrate(30);
                }
                if (isLike == 1) {
                    cancelLikePost(item, view);
                    vibrator.vibrate(30);
                }

            }else if (view.getId() == R.id.lin_zhongcao){
                // Passes the product id, the product link and the coupon link from the item to the
                // web screen.
                startActivity(new Intent(this, TbWebViewActivity.class)
                        .putExtra("pord_id",item.pord_id)
                        .putExtra("taobaoLink", item.taobao_link)
                        .putExtra("couponLink",item.coupon_link));
            }
        });
    }


    /**
     * Posts a follow request for the item's userUuid, adding the authToken header only when a
     * session key is stored. On code "1" it marks the item followed, rebinds the list and sends
     * event 30010 with a FriendsItem through EventCenterManager.
     */
    private void requestFollowUser(AllPostImgListBean.DataBean.ListBean item) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        FollowOtherApiParameter parameter = new FollowOtherApiParameter(item.userUuid);
        postRequest.setHttpBody(parameter.getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                RequestOtherInfoResponse responseData = new RequestOtherInfoResponse(data);
                // Any code other than "1" shows the server's message and leaves the item
                // unchanged.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    FriendsItem friendsItem = new FriendsItem();
                    friendsItem.uuid = item.userUuid;
                    friendsItem.followType = 1;
                    item.isFollow = friendsItem.followType;
                    adapter.notifyDataSetChanged();
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30010, friendsItem));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A network failure shows a string resource rather than a server message.
                CommonToast.getInstance(getResources().getString(R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    /**
     * Posts a like for the item's postUuid; unlike requestFollowUser, it always adds the authToken
     * header, even when the stored key is empty.
     */
    private void likePost(AllPostImgListBean.DataBean.ListBean item, View view) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        ItemOperaApiParameter parameter = new ItemOperaApiParameter(item.postUuid);
        postRequest.setHttpBody(parameter.getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    // Looks up the count text and its container inside the child view that was
                    // tapped.
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = (LinearLayout)view.findViewById(R.id.ll_like);
                    item.isLike = 1;
                    // isLike was just set to 1, so this picks iv_xihuan and the first branch below
                    // runs.
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    // setCompoundDrawables draws using the drawable's own bounds, so these are set
                    // to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    if (item.isLike == 1) {
                        // In the liked state the row gets the pressed background and white text,
                        // and then all rows are rebound.
                        tvGiveALike.setText("" + item.likeCount++);
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        adapter.notifyDataSetChanged();
                    } else {
                        tvGiveALike.setText("" + item.likeCount--);
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A code other than "1" shows the server's message and leaves isLike
                    // unchanged.
                    CommonToast.getInstance(responseData.mMsg).show();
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
     * Mirrors likePost against the cancel endpoint. On success it sets isLike to 0, so the else
     * branch below applies the unliked icon, background and grey text.
     */
    private void cancelLikePost(AllPostImgListBean.DataBean.ListBean item, View view) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key","");
        ItemOperaApiParameter parameter = new ItemOperaApiParameter(item.postUuid);
        postRequest.setHttpBody(parameter.getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    tvGiveALike = (TextView) view.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_like_count);
                    ll_like = (LinearLayout)view.findViewById(R.id.ll_like);
                    item.isLike = 0;
                    Drawable drawable = getResources().getDrawable(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable, null, null, null);
                    // isLike was just set to 0, so the else branch is the one that runs here.
                    if (item.isLike == 1) {
                        tvGiveALike.setText("" + item.likeCount++);
                        ll_like.setBackgroundResource(R.drawable.tablayout_item_pressed);
                        tvGiveALike.setTextColor(Color.parseColor("#FFFFFF"));
                        adapter.notifyDataSetChanged();
                    } else {
                        tvGiveALike.setText("" + item.likeCount--);
                        ll_like.setBackgroundResource(R.drawable.iv_unlike_bg);
                        tvGiveALike.setTextColor(Color.parseColor("#999999"));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    CommonToast.getInstance(responseData.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Like and unlike share the same failure message.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Parses the response with Gson and acts only when the code is "1"; any other code leaves the
     * list as it is.
     */
    @Override
    public void successCommunityHomePage(String str) {
        Gson gson = new Gson();
        AllPostImgListBean allPostImgListBean = gson.fromJson(str, AllPostImgListBean.class);
        if (allPostImgListBean.getCode().equals("1")) {
            AllPostImgListBean.DataBean data = allPostImgListBean.getData();
            // An empty or missing list shows the placeholder.
            if (data.getList() == null || data.getList().size() == 0){
                adapter.setNewData(new ArrayList<>());
                tvNoView.setVisibility(View.VISIBLE);
                if (!this.isFinishing()){
                    //通过Glide开源库来实现
                    Glide.with(this).load(R.drawable.iv_default_load).into(iv_no);
                }
                return;
            }
            tvNoView.setVisibility(View.GONE);
            list = data.getList();
            // When page is 0 the adapter's data is replaced; otherwise the new rows are appended
            // after the existing ones.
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
     * Failures leave the current list and placeholder untouched.
     */
    @Override
    public void failureCommunityHomePage(String str) {

    }

    /**
     * Bound to the back control through ButterKnife, and closes the screen.
     */
    @OnClick(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

}

/*
 * Shows a refreshable feed of community posts filtered by one topic tag, with actions on each row
 * to open the post, follow its author, share it and like it. onCreate binds the views and sets the
 * title, then initView sets up the list, the refresh layout and the row listeners, and it sends
 * the first request. Requests go through a TopicPostPresenter, which calls back successTopicPost
 * with JSON that fills the adapter and the communityList field. Like and follow taps send their
 * own POST requests with the stored session token. When the server answers with code "1", they
 * change the tapped item and the row's text view, which is held in tvAdd or tvGiveALike.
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

import java.util.HashMap;
import java.util.List;

public class ClubActivity2 extends MyBaseActivity implements ITopicPostContract.ITopicPostView {
    /**
     * Shown as the page title. The hash-wrapped form on the next line is sent as the topicName
     * filter with every feed request.
     */
    public static String clubMarket = "社团集市";
    public static String clubMarketTop = "#社团集市#";

    /**
     * Nothing here changes page, so every request asks for page 0. Paging is done by growing
     * pageSize instead, which means successTopicPost always takes its replacing branch.
     */
    private int page = 0;
    /**
     * The starting 20 is overwritten to 10 by getCommunityData(1) before any request is sent.
     */
    private int pageSize = 20;

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    /**
     * tvAdd and tvGiveALike hold a view from the row of the latest follow or like tap. The request
     * methods copy them into final locals, so a later tap cannot redirect the response to an
     * earlier request.
     */
    private TextView tvAdd;
    private TextView tvGiveALike;
    /**
     * 设置RecyclerView控件
     */
    @BindView(com.landalix.mobile.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 设置刷新列门和顶部View
     */
    @BindView(com.landalix.mobile.R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(com.landalix.mobile.R.id.tv_noView)
    TextView tvNoView;


    //圈子广场
    private AllCommunityPostAdapter allCommunityPostAdapter;
    /**
     * Holds the list from the latest non-empty response. likePost and cancelLikePost index into it
     * with the adapter position, so it has to line up with the rows the adapter shows.
     */
    private List<CommunityHomePageListBean.DataBean.ListBean> communityList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_club);
        // Binding has to come before the title is set and before initView, because both use the
        // bound views.
        ButterKnife.bind(this);

        //修改状态栏颜色
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText(clubMarket);

        initView();
    }

    private void initView() {
        //社团集市
        refreshViewCommunity();
        smartRefreshViewCommunity();
        getCommunityData(1);
        //点赞分享
        postAdapterClike();

    }

    /**
     * 社团广场列表
     */
    private void refreshViewCommunity() {
        View view = View.inflate(this, com.landalix.mobile.R.layout.list_item_recommend_empty_layout, null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 spare views of view type 0 in the recycle pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //大于0说明有播放，播放窗口滑动到屏幕后释放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // A video still playing at a row outside the visible range is released, and
                    // the adapter is redrawn so that row shows its idle state. Example: with a
                    // video playing at 3 while rows 5 to 9 are visible, the video is released. A
                    // player in full screen is left alone.
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        if (!GSYVideoManager.isFullState(ClubActivity2.this)) {
                            GSYVideoManager.releaseAllVideos();
                            allCommunityPostAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        allCommunityPostAdapter = new AllCommunityPostAdapter();
        allCommunityPostAdapter = new AllCommunityPostAdapter(this);
        mRecyclerView.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(allCommunityPostAdapter);
        allCommunityPostAdapter.setEmptyView(view);
    }

    //点赞和分享
    public void postAdapterClike() {
        allCommunityPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap is ignored when the adapter reports no position (-1).
            if (position == -1) {
                return;
            }
            CommunityHomePageListBean.DataBean.ListBean item = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);
            // Opens the post detail with the post id, its biz type, the product id, both shop
            // links and the club name.
            Intent intent = new Intent(ClubActivity2.this, TwitterDetailActivity.class);
            intent.putExtra("news_id", item.getPostUuid());
            intent.putExtra("bizType", item.getBizType());
            intent.putExtra("pord_id", item.getPord_id())
                    .putExtra("taobaoLink", item.getTaobao_link())
                    .putExtra("couponLink", item.getCoupon_link());
            intent.putExtra("clubName",item.clubName);
            startActivity(intent);

        });
        allCommunityPostAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommunityHomePageListBean.DataBean.ListBean item = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);

            // Child taps are handled by the id of the tapped view. The avatar opens the author's
            // profile, tv_add follows the author, ll_share opens the share popup with the whole
            // item, ll_like toggles the like using the count text inside it, and lin_zhongcao
            // opens the product web page.
            if (view.getId() == com.landalix.mobile.R.id.riv_head_image) {
                Intent intent = new Intent(ClubActivity2.this, OthersActivity.class);
                intent.putExtra("other_user_id", item.getUserUuid());
                startActivity(intent);
            } else if (view.getId() == com.landalix.mobile.R.id.tv_add) {
                // Kept for requestFollowUser, which hides this view once the follow succeeds.
                tvAdd = view.findViewById(com.landalix.mobile.R.id.tv_add);
                requestFollowUser(item,position);
            } else if (view.getId() == com.landalix.mobile.R.id.ll_share) {
                Intent intent = new Intent(ClubActivity2.this, ShareNewsPopupActivityNew.class);
                intent.putExtra("news_item", item); // 分享的内容
                startActivity(intent);

            } else if (view.getId() == com.landalix.mobile.R.id.ll_like) {
                //点赞
                tvGiveALike = view.findViewById(R.id.tv_like_count);
                String uuId = item.getPostUuid();
                // An isLike of 0 sends a like and 1 cancels it. Any other value leaves the tap
                // without a request.
                int isLike = item.getIsLike();
                if (isLike == 0) {//就是没点过赞
                    //点赞网络请求
                    likePost(uuId, position);
                }
                if (isLike == 1) {//点过赞了
                    cancelLikePost(uuId, position);
                }
            } else if (view.getId() == com.landalix.mobile.R.id.lin_zhongcao) {
                Intent intent = new Intent(ClubActivity2.this, TbWebViewActivity.class);
                // Passes the same product id and links as the detail screen gets.
                intent.putExtra("pord_id", item.getPord_id())
                        .putExtra("taobaoLink", item.getTaobao_link())
                        .putExtra("couponLink", item.getCoupon_link());

                startActivity(intent);
            }
        });
    }

    //圈子关注
    private void requestFollowUser(CommunityHomePageListBean.DataBean.ListBean item,int position) {
        // Captured now, so that a later follow tap that overwrites tvAdd does not change which
        // view this response hides.
        final TextView addView = tvAdd;
        StringRequest followRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        followRequest.setMethod(HttpMethods.Post);
        // The request body carries the post author's user id.
        followRequest.setHttpBody(new FollowOtherApiParameter(item.getUserUuid()).getRequestBody());
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The token header is added only when a token is stored. Otherwise the request goes out
        // without it.
        if (!Utils.isStringEmpty(authToken))
            followRequest.addHeader("authToken", authToken);
        followRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                RequestOtherInfoResponse responseData = new RequestOtherInfoResponse(s);
                // Any code other than "1" shows the server's message and leaves the item and the
                // button unchanged.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                } else {
                    CommonToast.getInstance("关注成功").show();
                    item.setIsFollow(1);
                    // Reads the tapped item itself, so a replaced list does not matter.
                    int isFollow = item.getIsFollow();
                    if(isFollow == 1){
                        addView.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A network failure shows a fixed alert and changes nothing on screen.
                CommonToast.getInstance(getResources().getString(com.landalix.mobile.R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();

            }
        });
        LiteHttpManager.getInstance().executeAsync(followRequest);
    }


    //点赞
    private void likePost( String uuId,int postion) {
        // The item is taken before sending, so the callback changes the same object even if a
        // refresh replaces communityList in the meantime. The position has to be inside the
        // current list, or get throws.
        final CommunityHomePageListBean.DataBean.ListBean likeItem = communityList.get(postion);
        final TextView likeView = tvGiveALike;
        StringRequest likePostRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        likePostRequest.setMethod(HttpMethods.Post);
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        likePostRequest.setHttpBody(new ItemOperaApiParameter(uuId).getRequestBody());
        // Here the token header is always set, even when the stored value is empty.
        likePostRequest.addHeader("authToken", authToken);
        likePostRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                } else {
                    // On success the model and the row are changed in place without reloading the
                    // feed. Example: a count of 5 becomes 6, the icon switches to icon_like and
                    // the text reads 6, since the post-increment yields the value before adding.
                    likeItem.setIsLike(1);
                    likeItem.setLikeCount(likeItem.getLikeCount() + 1);
                    Drawable drawable1 = getResources().getDrawable(com.landalix.mobile.R.drawable.icon_like);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    likeView.setCompoundDrawables(drawable1, null, null, null);
                    int num = likeItem.getLikeCount();
                    likeView.setText("" + num++);

                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(likePostRequest);
    }

    //取消点赞
    private void cancelLikePost(String uuId,int postion) {
        // Works like likePost but in reverse: a count of 6 becomes 5, the icon switches to
        // icon_unlike and the text reads 5.
        final CommunityHomePageListBean.DataBean.ListBean likeItem = communityList.get(postion);
        final TextView likeView = tvGiveALike;
        StringRequest cancelLikeRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        cancelLikeRequest.setMethod(HttpMethods.Post);
        String authToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        cancelLikeRequest.setHttpBody(new ItemOperaApiParameter(uuId).getRequestBody());
        cancelLikeRequest.addHeader("authToken", authToken);
        cancelLikeRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                } else {
                    // Only a server code of "1" reaches here, so the local count stays in step
                    // with what the server accepted.
                    likeItem.setIsLike(0);
                    likeItem.setLikeCount(likeItem.getLikeCount() - 1);
                    Drawable drawable1 = getResources().getDrawable(com.landalix.mobile.R.drawable.icon_unlike);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    likeView.setCompoundDrawables(drawable1, null, null, null);
                    int num = likeItem.getLikeCount();
                    likeView.setText("" + num--);

                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(cancelLikeRequest);
    }


    private void smartRefreshViewCommunity() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull to refresh resets pageSize to 10. The request runs asynchronously, so the spinner
        // closes after 500 ms whether or not the response has arrived.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getCommunityData(2);
            refreshlayout.finishRefresh(500);
        });
        // Load more adds 10 to pageSize and fetches page 0 again. The list grows from 10 rows to
        // 20, then 30, and each response replaces the whole list.
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getCommunityData(3);
            refreshlayout.finishLoadMore(500);

        });
    }

    // type: 1 = initial load, 2 = pull to refresh, 3 = load more
    private void getCommunityData(int type) {

        // Types 1 and 2 behave the same. Any other type sends no request.
        switch (type) {
            case 1:
                pageSize = 10;
                requestCommunityData();
                break;
            case 2:
                pageSize = 10;
                requestCommunityData();
                break;
            case 3:
                // Growing pageSize is how more rows are loaded, because page itself stays 0.
                pageSize = pageSize + 10;
                requestCommunityData();
                break;
        }
    }

    //请求数据
    private void requestCommunityData() {
        // A new presenter is made for each request, with this activity as its view, so the results
        // come back through successTopicPost or failureTopicPost.
        TopicPostPresenter mTopicPostPresenter = new TopicPostPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", page + "");
        params.put("pageSize", pageSize + "");
        // The hash-wrapped tag, not the plain title, is what filters the feed.
        params.put("topicName", clubMarketTop);
        mTopicPostPresenter.topicPostList(params);
    }


    @Override
    public void successTopicPost(String result) {
        Gson gson = new Gson();
        // The raw JSON is mapped onto the bean tree, whose list items are the same type the
        // adapter and the click handlers cast to.
        CommunityHomePageListBean mCommunityBean = gson.fromJson(result, CommunityHomePageListBean.class);
        CommunityHomePageListBean.DataBean data = mCommunityBean.getData();
        // A null or empty list only shows the no-content text and keeps the rows already in the
        // adapter. A non-empty list hides that text.
        if (data.getList() != null  && data.getList().size() != 0) {
            tvNoView.setVisibility(View.GONE);
            communityList = data.getList();
            // page stays 0, so this branch always replaces the adapter's data with the response.
            // addData runs only if page holds another value.
            if (page == 0) {
                allCommunityPostAdapter.setNewData(communityList);
                allCommunityPostAdapter.notifyDataSetChanged();
            } else {
                allCommunityPostAdapter.addData(communityList);
                allCommunityPostAdapter.notifyDataSetChanged();
            }
        } else {
            tvNoView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void failureTopicPost(String string) {

    }

    @OnClick({R.id.lin_back})
    public void onViewClicked() {
        // The click reaches here through the listener set up in the view binding class.
        finish();
    }
}

/*
 * Shows a scrolling list of posts filtered by one fixed topic, with pull-to-refresh and load-more,
 * and turns taps on rows into new screens or network actions. onCreate binds the views and calls
 * initView, which builds the RecyclerView and adapter, sets up the refresh layout, asks a
 * TopicPostPresenter for the first page, and then attaches the tap listeners. The presenter
 * reports back through successTopicPost, which parses the JSON, stores the rows in communityList
 * and fills the adapter. Follow, like and unlike taps send POST requests and, in their async
 * callbacks, update the tapped row's data and its view.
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

public class ClubActivity1 extends MyBaseActivity implements ITopicPostContract.ITopicPostView {
    /**
     * Set as the screen title in onCreate.
     */
    public static String clubActivity = "社团活动";
    /**
     * Sent as the topicName filter of every list request; it is the title text wrapped in '#'.
     */
    public static String clubActivityTop = "#社团活动#";
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(com.landalix.mobile.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.landalix.mobile.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.landalix.mobile.R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.landalix.mobile.R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(com.landalix.mobile.R.id.tv_noView)
    TextView tvNoView;

    /**
     * Row views saved at tap time; the follow and like methods copy them into locals before
     * sending, so a later tap that overwrites these fields does not change which view a reply
     * updates.
     */
    private TextView tvAdd, tvGiveALike;
    private AllCommunityPostAdapter allCommunityPostAdapter;
    /**
     * Rows from the last non-empty reply; likePost and CancelLikePost look up the tapped item here
     * by adapter position, so a like tap relies on a reply having arrived.
     */
    private List<CommunityHomePageListBean.DataBean.ListBean> communityList;
    /**
     * Sent as the 'pager' value; successTopicPost replaces the adapter data when it is 0 and
     * appends otherwise.
     */
    private int page = 0;
    /**
     * getCommunityData assigns this before every request, so the starting value is never sent.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_club);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this,
                Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText(clubActivity);
        // initView runs after ButterKnife.bind, because every step in it uses the bound views.
        initView();
    }

    private void initView() {
        // Must come before postAdapterClike, which attaches listeners to the adapter created here.
        refreshViewCommunity();//刷新社团数据
        smartRefreshViewCommunity();//smart刷新
        getCommunityData(1);//社团页面 刷新数据
        postAdapterClike();//响应点击事件
    }

    private void refreshViewCommunity() {
        View emptyView = View.inflate(this, com.landalix.mobile.R.layout.list_item_recommend_empty_layout, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Lets the pool keep up to 10 recycled holders of view type 0.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // A negative play position means no video is tracked, so nothing is checked.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // 当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // If the playing row has left the visible range, e.g. row 2 playing while rows
                    // 5 to 9 show, and the player is not full screen, all videos are released and
                    // the whole list is rebound.
                    if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(ClubActivity1.this)) {
                        GSYVideoManager.releaseAllVideos();
                        allCommunityPostAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        allCommunityPostAdapter = new AllCommunityPostAdapter();
        allCommunityPostAdapter = new AllCommunityPostAdapter(this);
        mRecyclerView.setAdapter(allCommunityPostAdapter);
        // The adapter shows this inflated layout while it holds no rows.
        allCommunityPostAdapter.setEmptyView(emptyView);
    }

    public void postAdapterClike() {
        allCommunityPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            // RecyclerView reports -1 (NO_POSITION) when the tapped row is no longer in the
            // adapter; the tap is then ignored.
            if (position == -1) {
                return;
            }
            //进入item 进入详情页面
            CommunityHomePageListBean.DataBean.ListBean listBean = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);
            Intent intent = new Intent(this, TwitterDetailActivity.class);
            // The detail screen receives the post id, its type, the product fields and the club
            // name.
            intent.putExtra("news_id", listBean.getPostUuid());
            intent.putExtra("bizType", listBean.getBizType());
            //将商品id,链接 传递 商品详情需要使用
            intent.putExtra("pord_id", listBean.getPord_id()).putExtra("taobaoLink", listBean.getTaobao_link()).putExtra("couponLink", listBean.getCoupon_link());
            intent.putExtra("clubName", listBean.clubName);
            startActivity(intent);
        });

        // item子控件点击
        allCommunityPostAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The branch is chosen by the id of the tapped child view; taps on any other child do
            // nothing.
            CommunityHomePageListBean.DataBean.ListBean item = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);
            if (view.getId() == com.landalix.mobile.R.id.riv_head_image) {
                Intent intent = new Intent(this, OthersActivity.class);
                intent.putExtra("other_user_id", item.getUserUuid());
                startActivity(intent);
            } else if (view.getId() == com.landalix.mobile.R.id.tv_add) {
                // The tapped follow button is kept in a field because the reply arrives later. The
                // request keeps the button stored when it is sent, and the callback hides that one.
                tvAdd = (TextView) view.findViewById(com.landalix.mobile.R.id.tv_add);
                requestFollowUser(item, position);
            } else if (view.getId() == com.landalix.mobile.R.id.ll_share) {
                Intent intent = new Intent(this, ShareNewsPopupActivityNew.class);
                intent.putExtra("news_item", item);
                startActivity(intent);
            } else if (view.getId() == com.landalix.mobile.R.id.ll_like) {
                // Saves the like-count text inside the tapped like area for the like callbacks.
                tvGiveALike = (TextView) view.findViewById(R.id.tv_like_count);
                String uuid = item.getPostUuid();
                int isLike = item.getIsLike();
                // isLike 0 sends a like and 1 sends an unlike; any other value sends nothing.
                if (isLike == 0) {
                    likePost(uuid, position);
                }
                if (isLike == 1) {
                    CancelLikePost(uuid, position);
                }
            } else if (view.getId() == com.landalix.mobile.R.id.lin_zhongcao) {
                //商品 跳转到详情h5页面
                startActivity(new Intent(this, TbWebViewActivity.class).putExtra("pord_id", item.getPord_id()).putExtra("taobaoLink", item.getTaobao_link()).putExtra("couponLink", item.getCoupon_link()));
            }
        });
    }

    /**
     * Asks the server to follow the post's author. A reply code of "1" marks the item as followed
     * and hides the follow button that was tapped; any other code shows the server's message. The
     * position argument is not read.
     */
    private void requestFollowUser(CommunityHomePageListBean.DataBean.ListBean item, int position) {
        // Copies the current button so the reply hides the button tapped for this request.
        final TextView followView = tvAdd;
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(item.getUserUuid()).getRequestBody());

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The authToken header is added only when a session key is stored; otherwise the request
        // goes out without it.
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                RequestOtherInfoResponse requestOtherInfoResponse = new RequestOtherInfoResponse(s);
                // Only code "1" counts as success; the server's mMsg text is shown for anything
                // else.
                if (!Utils.isStringEquals(requestOtherInfoResponse.mCode, "1")) {
                    CommonToast.getInstance(requestOtherInfoResponse.mMsg).show();
                } else {
                    CommonToast.getInstance("关注成功").show();
                    //设置列表的关注状态
                    item.setIsFollow(1);
                    //根据item位置进行tv的消失
                    int isFollow = item.getIsFollow();
                    if (isFollow == 1) {
                        followView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Transport failures show a fixed string resource, not a server message.
                CommonToast.getInstance(getResources().getString(com.landalix.mobile.R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Likes a post. On code "1" the item's flag and count always change, but the visible text view
     * is redrawn only if it still shows that same item.
     */
    private void likePost(String uuid, int position) {
        final TextView likeView = tvGiveALike;
        // Takes the item at tap time, so the reply updates this item even if the list changes
        // before it arrives.
        final CommunityHomePageListBean.DataBean.ListBean likeItem = communityList.get(position);
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(uuid).getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    //点赞更新数据
                    likeItem.setIsLike(1);
                    likeItem.setLikeCount(likeItem.getLikeCount() + 1);
                    // Row views are recycled: if the saved view is detached (holder null) or now
                    // shows another item, only the data changes. For example, tap row 3 showing 7
                    // likes and scroll until that view holds row 12; row 3's item becomes 8 and
                    // the view keeps row 12's text.
                    RecyclerView.ViewHolder holder = mRecyclerView.findContainingViewHolder(likeView);
                    if (holder == null || allCommunityPostAdapter.getItem(holder.getAdapterPosition()) != likeItem) {
                        return;
                    }
                    Drawable drawableLeft = getResources().getDrawable(com.landalix.mobile.R.drawable.icon_like);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first; without bounds the icon would not appear.
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    likeView.setCompoundDrawables(drawableLeft, null, null, null);
                    // Concatenating with "" passes text; setText with a bare int would be read as
                    // a resource id.
                    likeView.setText("" + likeItem.getLikeCount());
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
     * Mirror of likePost for removing a like: it calls the cancel endpoint, sets isLike to 0,
     * lowers the count and shows the unlike icon.
     */
    private void CancelLikePost(String uuid, int position) {
        final TextView likeView = tvGiveALike;
        final CommunityHomePageListBean.DataBean.ListBean likeItem = communityList.get(position);
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(uuid).getRequestBody());

        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    //取消点赞更新数据
                    likeItem.setIsLike(0);
                    // Lowers the count by one, e.g. 8 to 7; nothing here keeps it from going below
                    // zero.
                    likeItem.setLikeCount(likeItem.getLikeCount() - 1);
                    RecyclerView.ViewHolder holder = mRecyclerView.findContainingViewHolder(likeView);
                    if (holder == null || allCommunityPostAdapter.getItem(holder.getAdapterPosition()) != likeItem) {
                        return;
                    }
                    Drawable drawableLeft = getResources().getDrawable(com.landalix.mobile.R.drawable.icon_unlike);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    likeView.setCompoundDrawables(drawableLeft, null, null, null);
                    likeView.setText("" + likeItem.getLikeCount());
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
     * 社团页面 smart刷新控件
     */
    private void smartRefreshViewCommunity() {
        mRefreshLayout.setEnableRefresh(true);//启用刷新
        mRefreshLayout.setEnableLoadMore(true);//启用加载
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));//HeaderView 刷新样式
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//FooterView 样式
        //设置刷新事件
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getCommunityData(2);
            // Closes the header after 500 ms, whether or not the list reply has arrived.
            refreshLayout.finishRefresh(500);
        });
        //设置加载事件
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getCommunityData(3);
            // Closes the footer after 500 ms, also without waiting for the reply.
            refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * 获取社团首页的数据 1 首次加载
     * 2刷新
     * 3加载更多
     */
    private void getCommunityData(int type) {
        // Types 1 and 2 reset the size to 10. Type 3 widens it by 10 each time (10, 20, 30...)
        // while pager stays as it is, so load more asks for a larger first page rather than the
        // next one.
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
                pageSize += 10;
                requestCommunityData();
                break;
        }
    }

    /**
     * 请求数据接口
     */
    private void requestCommunityData() {
        // A new presenter is built for each request with this activity as its view, so replies
        // arrive in successTopicPost or failureTopicPost.
        TopicPostPresenter mTopicPostPresenter = new TopicPostPresenter(this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pager", "" + page);
        hashMap.put("pageSize", "" + pageSize);
        hashMap.put("topicName", clubActivityTop);//clubActivityTop 社团活动
        mTopicPostPresenter.topicPostList(hashMap);
    }

    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void successTopicPost(String result) {
        Gson gson = new Gson();
        CommunityHomePageListBean communityHomePageListBean = gson.fromJson(result, CommunityHomePageListBean.class);
        CommunityHomePageListBean.DataBean data = communityHomePageListBean.getData();

        // Returns before communityList or the adapter is touched, so rows from an earlier reply
        // stay in the list beneath the note.
        if (data.getList() == null || data.getList().size() == 0) {
            tvNoView.setVisibility(View.VISIBLE);
            // An empty or missing list shows the empty note.
            return;
        }
        tvNoView.setVisibility(View.GONE);
        communityList = data.getList();
        // With page 0 the reply replaces all rows; with any other value it is appended.
        if (page == 0) {
            allCommunityPostAdapter.setNewData(communityList);
            allCommunityPostAdapter.notifyDataSetChanged();
        } else {
            allCommunityPostAdapter.addData(communityList);
            allCommunityPostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failureTopicPost(String msg) {

    }
}

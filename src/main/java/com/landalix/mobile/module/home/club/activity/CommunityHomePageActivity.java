/*
 * Shows a club's community home page, with a header of club details, follow and sign-in controls,
 * and a pull-to-refresh list of the club's posts that can play videos inline. onCreate reads the
 * club id and logo from the launching intent, builds the list and its header, and asks for the
 * first batch of posts. Every onResume reloads the user's joined clubs and the club detail.
 * Presenter callbacks parse the JSON replies with Gson and fill the header views, while direct
 * LiteHttp requests handle liking, following, signing in and replacing the background image.
 * Shared fields, chiefly data for the club detail and list for the posts, carry these asynchronous
 * replies to the click handlers that read them later.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.image_select.common.Constant;
import com.landalix.mobile.manager.CacheManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.camera.utils.ToastUtils;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.activity.ShareNewsPopupActivityNew;
import com.landalix.mobile.module.home.club.adapter.AllCommunityPostAdapter;
import com.landalix.mobile.module.home.club.bean.ClubDetailBean;
import com.landalix.mobile.module.home.club.bean.ClubSignBean;
import com.landalix.mobile.module.home.club.bean.ClubStatusBean;
import com.landalix.mobile.module.home.club.bean.CommunityHomePageListBean;
import com.landalix.mobile.module.home.club.bean.MyAddClubBean;
import com.landalix.mobile.module.home.club.mvp.parameter.RequestFollowClubApiParameter;
import com.landalix.mobile.module.home.club.mvp.parameter.RequestUpdateClubBgApiParameter;
import com.landalix.mobile.module.home.club.mvp.presenter.ClubDetailPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.ClubSignPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.ClubStatusPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.CommunityHomePagePresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IClubDetailContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IClubSignContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IClubStatusContract;
import com.landalix.mobile.module.home.club.mvp.presenter.ICommunityHomePageContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMemberAuthenticationContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMyAddClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MemberAuthenticationPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.MyAddClubPresenter;
import com.landalix.mobile.module.home.release.popup.CommunityManagePopupActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.module.webview.TbWebViewActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.net.response.RequestOtherInfoResponse;
import com.landalix.mobile.net.response.UpLoadFileResponse;
import com.landalix.mobile.net.response.UserScoredResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.PictureUtils;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityHomePageActivity extends MyBaseActivity
        implements ICommunityHomePageContract.ICommunityHomePageView, IClubDetailContract.IClubDetailView, IClubStatusContract.IClubStatusView, IClubSignContract.IClubSignView, IMyAddClubContract.IMyAddClubView, IMemberAuthenticationContract.IMemberAuthenticationView {

    /**
     * Local path of the picked background image, set in onActivityResult (the crop path if the
     * picker cropped it) and read by uploadImageFile.
     */
    private String mHeadIconPath;
    /**
     * Posts from the most recent list reply; the follow and like callbacks index into it by the
     * adapter position they were clicked at.
     */
    private List<CommunityHomePageListBean.DataBean.ListBean> list;
    private AllCommunityPostAdapter adapter;
    /**
     * Page number sent as "pager"; it is assigned only here, so every list reply takes the page ==
     * 0 branch of successCommunityHomePage.
     */
    private int page = 0;
    private Intent intent;
    private String clubUuid;
    @BindView(com.landalix.mobile.R.id.mCommunityHomePageRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.landalix.mobile.R.id.mCommunityHomePageRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Number of posts asked for: reset to 20 on first load and on refresh, and grown by 20 on each
     * load-more, so the list widens rather than paging forward.
     */
    private int pageSize = 20;
    private String clubName;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_activity;
    private TextView tv_rank;
    private TextView tv_qiandao;
    private TextView tv_announcement;
    /**
     * Club detail rows from successClubDetail; only a non-empty list is ever stored here, so once
     * it is non-null, data.get(0) is present.
     */
    private List<ClubDetailBean.DataBean> data;
    private TextView tv_guanzhu;
    private ImageView iv_header;
    private ImageView iv_bg;
    /**
     * Follow flag from the club-status reply; 1 means followed.
     */
    private int isStatus;
    private String clubLogo;
    private TextView tv_follow;
    private TextView tv_noView;
    private TextView tv_sign_in;
    private TextView tv_add_club;
    /**
     * Header view added to the adapter; every club-detail view except tv_noView is looked up
     * inside it.
     */
    private View header;
    /**
     * View of the follow button that was last clicked, kept so that requestFollowUser's reply can
     * hide it.
     */
    private TextView tvAdd;
    /**
     * Like-count view of the row that was last clicked, kept so that the like or unlike reply can
     * update its icon and number.
     */
    private TextView tvGiveALike;
    /**
     * Back-to-top button, shown once the list has scrolled past its first post.
     */
    @BindView(R.id.iv_top1)
    TextView iv_top1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind after setContentView so that the annotated views exist when
        // initView uses them.
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_community_home_page);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        intent = getIntent();
        // The club id keys the detail and status requests; the list request uses the clubName
        // extra instead.
        clubUuid = intent.getStringExtra("clubUuid");
        clubLogo = intent.getStringExtra("clubLogo");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run asynchronously, so their replies may arrive in either order, and each
        // one updates its own header views.
        requestMyAddClubData();
        requestCommunityDetailData();

    }

    /**
     * Checks whether the user has signed in today and shows the sign-in button only when name, the
     * user's joined club, equals this page's clubName and the reply message does not match the
     * fixed already-signed text.
     */
    private void isSign(String name) {
        // A GET request with the current user's uuid in the query string and the stored session
        // key as the authToken header.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/sign/isSign" + "?userUuid=" + UserInfoData.getInstance().
                getUserInfoItem().uuid);
        postRequest.setMethod(HttpMethods.Get);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {
                super.onSuccess(jsonString, response);
                ResponseData responseData = new ResponseData(jsonString);
                // A reply code other than "1" leaves the button as it was.
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    if (name.equals(clubName)) {
                        if (responseData.mMsg.equals("今天已经签到")) {
                            tv_sign_in.setVisibility(View.GONE);

                        } else {
                            tv_sign_in.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The user belongs to another club, so signing in is not offered on this
                        // page.
                        tv_sign_in.setVisibility(View.GONE);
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
     * Builds the list and header first, because the refresh setup and the item click handlers need
     * the adapter that refreshViewCommunityHomePage creates.
     */
    private void initView() {
        refreshViewCommunityHomePage();
        smartRefreshViewCommunityHomePage();
        getCommunityHomePageData(1);
        postAdapterClike();
    }

    /**
     * Asks the status presenter whether this club is followed; the reply arrives in
     * successClubStatus.
     */
    private void requestClubStatusData() {
        ClubStatusPresenter mClubStatusPresenter = new ClubStatusPresenter(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("clubUuid", clubUuid);
        mClubStatusPresenter.clubStatusList(params);
    }

    private void refreshViewCommunityHomePage() {
        //设置为默认的空布局
        View emptyView = View.inflate(this, com.landalix.mobile.R.layout.list_item_recommend_empty_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so that the list scrolls on its own inside the refresh
        // layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Keeps at most 10 spare views of view type 0 in the recycle pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header and position 1 is the first post, so the back-to-top
                // button is hidden until the first visible position is 2 or higher.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItem <= 1) {
                    iv_top1.setVisibility(View.GONE);
                } else {
                    iv_top1.setVisibility(View.VISIBLE);
                }
                // A non-negative play position is the row whose video is playing; when that row
                // leaves the visible range, say position 3 with rows 5 to 9 on screen, all videos
                // are released and the list is redrawn so the row's player resets, unless the
                // video is in full screen.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        if (!GSYVideoManager.isFullState(CommunityHomePageActivity.this)) {
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        adapter = new AllCommunityPostAdapter();
        adapter = new AllCommunityPostAdapter(CommunityHomePageActivity.this);
        // Inflated without a parent; the adapter attaches it as the list header.
        header = LayoutInflater.from(CommunityHomePageActivity.this).inflate(com.landalix.mobile.R.layout.header_community_homepage_activity, null);
        adapter.addHeaderView(header);
        mRecyclerView.setAdapter(adapter);
        iv_top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        // Keeps the header on screen together with the empty view, so the club details still show
        // when there are no posts.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);
        tv_title = header.findViewById(com.landalix.mobile.R.id.tv_title);
        tv_content = header.findViewById(com.landalix.mobile.R.id.tv_content);
        tv_activity = header.findViewById(com.landalix.mobile.R.id.tv_activity);
        tv_rank = header.findViewById(com.landalix.mobile.R.id.tv_rank);
        tv_qiandao = header.findViewById(com.landalix.mobile.R.id.tv_qiandao);
        tv_announcement = header.findViewById(com.landalix.mobile.R.id.tv_announcement);
        tv_follow = header.findViewById(R.id.tv_follow);
        tv_sign_in = header.findViewById(com.landalix.mobile.R.id.tv_sign_in);
        tv_guanzhu = header.findViewById(com.landalix.mobile.R.id.tv_guanzhu);
        iv_header = header.findViewById(com.landalix.mobile.R.id.iv_header);
        iv_bg = header.findViewById(com.landalix.mobile.R.id.iv_bg);
        // Looked up in the activity layout rather than in the header; it is the no-posts label.
        tv_noView = findViewById(com.landalix.mobile.R.id.tv_noView);
        tv_add_club = header.findViewById(com.landalix.mobile.R.id.tv_add_club);

        header.findViewById(com.landalix.mobile.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header.findViewById(com.landalix.mobile.R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CommunityHomePageActivity.this, CommunityManagePopupActivity.class));
            }
        });
        header.findViewById(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows only after the club detail has loaded and says the club is not yet
                // followed; tapping an already followed club does nothing.
                if (data != null && data.get(0).getIsFollow() == 0) {
                    followClub(clubUuid);
                }
            }
        });
        header.findViewById(com.landalix.mobile.R.id.tv_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSign();
            }
        });
        header.findViewById(com.landalix.mobile.R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The background can only be changed after the detail has loaded.
                if (data == null || data.size() == 0) {
                    return;
                }
                String userUuid = data.get(0).getUserUuid();
                // Only the user whose uuid matches the club's userUuid may pick a new background.
                if (userUuid.equals(UserInfoData.getInstance().getUserInfoItem().uuid)) {

                    updateClubBg();
                }
            }
        });
    }

    /**
     * 更新社区背景
     */
    private void updateClubBg() {
        // Empty preselection, so the picker opens with nothing chosen; the choice comes back to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        List<LocalMedia> selectList = new ArrayList<>();
        // Opens the gallery for exactly one item, images or videos, with a camera option and
        // compression on; onActivityResult uploads the choice only when it is a picture.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(com.landalix.mobile.R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .videoSelectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Registers the row click, which opens the post detail, and the child-view clicks on avatar,
     * follow, share, like and the product link.
     */
    public void postAdapterClike() {
        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Guards against a position of -1 before the adapter is asked for an item.
            if (position == -1) {
                return;
            }
            CommunityHomePageListBean.DataBean.ListBean item = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);

            // The detail screen gets the post's uuid as news_id together with its bizType.
            Intent intent = new Intent(this, TwitterDetailActivity.class);
            intent.putExtra("news_id", item.getPostUuid());
            intent.putExtra("bizType", item.getBizType());
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, childView, position) -> {
            CommunityHomePageListBean.DataBean.ListBean item = (CommunityHomePageListBean.DataBean.ListBean) adapter.getItem(position);
            if (childView.getId() == com.landalix.mobile.R.id.riv_head_image) {
                Intent intent1 = new Intent(this, OthersActivity.class);
                intent1.putExtra("other_user_id", item.getUserUuid());
                startActivity(intent1);
            } else if (childView.getId() == com.landalix.mobile.R.id.tv_add) {
                // Stored in a field because the reply, not this click, hides the button.
                tvAdd = childView.findViewById(com.landalix.mobile.R.id.tv_add);
                requestFollowUser(item, position);
            } else if (childView.getId() == com.landalix.mobile.R.id.ll_share) {
                Intent intent = new Intent(this, ShareNewsPopupActivityNew.class);
                intent.putExtra("news_item", item);
                startActivity(intent);
            } else if (childView.getId() == com.landalix.mobile.R.id.ll_like) {
                // Stored so that the asynchronous like or unlike reply knows which counter to
                // redraw.
                tvGiveALike = childView.findViewById(R.id.tv_like_count);
                String postUuid = item.getPostUuid();
                int isLike = item.getIsLike();
                // isLike 0 likes the post and 1 unlikes it; any other value sends nothing.
                if (isLike == 0) {
                    likePost(postUuid, position);
                }
                if (isLike == 1) {
                    cancelLikePost(postUuid, position);
                }
            } else if (childView.getId() == com.landalix.mobile.R.id.lin_zhongcao) {
                // Passes the product id and both links through to the web view screen.
                startActivity(new Intent(this, TbWebViewActivity.class)
                        .putExtra("pord_id", item.getPord_id())
                        .putExtra("taobaoLink", item.getTaobao_link())
                        .putExtra("couponLink", item.getCoupon_link()));
            }

        });
    }

    /**
     * Follows the author of a post and, on a reply code of "1", marks the post as followed in list
     * and hides the follow button saved in tvAdd.
     */
    private void requestFollowUser(CommunityHomePageListBean.DataBean.ListBean item, int position) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        FollowOtherApiParameter parameter = new FollowOtherApiParameter(item.getUserUuid());
        postRequest.setHttpBody(parameter.getRequestBody());

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The auth header is added only when a session key is stored.
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {

                super.onSuccess(jsonString, response);

                RequestOtherInfoResponse requestOtherInfoResponse = new RequestOtherInfoResponse(jsonString);
                // Any code other than "1" shows the server's message and leaves the row as it was.
                if (!Utils.isStringEquals(requestOtherInfoResponse.mCode, "1")) {
                    CommonToast.getInstance(requestOtherInfoResponse.mMsg).show();
                    return;
                }

                CommonToast.getInstance("关注成功").show();
                list.get(position).setIsFollow(1);
                // The flag was just set to 1, so this check always passes and the button is
                // hidden.
                int isFollow = list.get(position).getIsFollow();
                if (isFollow == 1) {
                    tvAdd.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {

                super.onFailure(e, response);

                CommonToast.getInstance(getResources().getString(com.landalix.mobile.R.string.string_get_fresh_news_fail_alert), Toast.LENGTH_SHORT).show();

            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Likes a post, and on success sets isLike to 1, adds one to the stored count and swaps the
     * icon on the saved counter view.
     */
    private void likePost(String postUuid, int position) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        ItemOperaApiParameter itemOperaApiParameter = new ItemOperaApiParameter(postUuid);
        postRequest.setHttpBody(itemOperaApiParameter.getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {
                super.onSuccess(jsonString, response);

                ResponseData responseData = new ResponseData(jsonString);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    list.get(position).setIsLike(1);
                    // The model is updated first so that the number shown comes from the stored
                    // count.
                    list.get(position).setLikeCount((list.get(position).getLikeCount() + 1));
                    Drawable drawable2 = getResources().getDrawable(com.landalix.mobile.R.drawable.icon_like);
                    // setCompoundDrawables needs explicit bounds; the drawable's own minimum size
                    // is used.
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable2, null, null, null);
                    int likeCount = list.get(position).getLikeCount();
                    // Post-increment yields the value before the increment, so the text is the
                    // stored count: a post at 4 likes is stored and shown as 5.
                    tvGiveALike.setText((likeCount++) + "");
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
     * Mirror of likePost: sets isLike to 0, takes one off the stored count and shows the unlike
     * icon.
     */
    private void cancelLikePost(String postUuid, int position) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        ItemOperaApiParameter itemOperaApiParameter = new ItemOperaApiParameter(postUuid);
        postRequest.setHttpBody(itemOperaApiParameter.getRequestBody());
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {
                super.onSuccess(jsonString, response);

                ResponseData responseData = new ResponseData(jsonString);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    list.get(position).setIsLike(0);
                    list.get(position).setLikeCount((list.get(position).getLikeCount() - 1));
                    Drawable drawable2 = getResources().getDrawable(com.landalix.mobile.R.drawable.icon_unlike);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvGiveALike.setCompoundDrawables(drawable2, null, null, null);
                    int likeCount = list.get(position).getLikeCount();
                    // Post-decrement yields the stored value, so a post going from 5 likes shows
                    // 4.
                    tvGiveALike.setText((likeCount--) + "");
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

    //获取保存图片的目录
    private String getPath() {
        String path = Environment.getExternalStorageDirectory().
                toString() + "/Luban/image/";
        File file = new File(path);
        // The boolean from mkdirs is ignored, so a directory that already exists is fine.
        file.mkdirs();
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = getPath();
        com.orhanobut.logger.Logger.d(path);
        // A cancelled pick leaves the background and mHeadIconPath as they were.
        if (resultCode == RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectList.get(0);
                // Rounds the preview's corners by 50dp converted to pixels, e.g. 150 px at density
                // 3.0.
                CornerTransform transformation = new CornerTransform(this, dip2px(this, 50.0F));
                //四个角都为圆角
                transformation.setExceptCorner(false, false, false, false);

                Glide.with(this).load(localMedia.getPath()).transform(transformation).into(iv_bg);
                // Compares the type check's result with 1, so only picture media go on to upload;
                // the preview above is shown either way.
                boolean isPicture = 1
                        == PictureMimeType.isPictureType(localMedia.getPictureType());

                if (isPicture) {
                    Logger.e("media路径-----》", localMedia.getPath());
                    if (localMedia.isCut()) {
                        mHeadIconPath = localMedia.getCutPath();
                    } else {
                        mHeadIconPath = localMedia.getPath();
                    }
                    // Clears the shared image list held in Constant before the upload starts.
                    Constant.imageList.clear();
                    uploadImageFile();
                }
            }
        }

    }

    /**
     * 上传社区背景图片
     */
    private void uploadImageFile() {
        // No picked path means there is nothing to upload and no dialog is shown.
        if (Utils.isStringEmpty(mHeadIconPath)) {
            return;
        }
        showLoadingDialog();
        UpLoadFileApiParameter param = new UpLoadFileApiParameter();

        MultipartBody body = param.getRequestBody();
        File file2 = new File(mHeadIconPath);
        String pathName = file2.getName();
        // The compressed copy goes into the cache directory, named from the file name without its
        // extension plus "compressImage.jpeg"; for example "bg.png" becomes
        // "bgcompressImage.jpeg".
        String newPath = CacheManager.getInstance().getCacheDirectory() + pathName.substring(0, pathName.lastIndexOf(".")) + "compressImage.jpeg";
        String resultPath = PictureUtils.compressImage(mHeadIconPath, newPath);
        File file = new File(resultPath);
        // When compression produced no file, the original picture is sent instead, still labelled
        // image/jpeg.
        if (file.exists()) {

            body.addPart(new FilePart("file", file, "image/jpeg"));
        } else {
            body.addPart(new FilePart("file", new File(mHeadIconPath), "image/jpeg"));
        }
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(body);

        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {
                super.onSuccess(jsonString, response);

                UpLoadFileResponse resultInfo = new UpLoadFileResponse(jsonString);
                if (Utils.isStringEquals(resultInfo.mCode, "1")) {
                    // Success moves on to the second step, and changeAvatar closes the dialog when
                    // it finishes.
                    changeAvatar(resultInfo.url);
                    CommonToast.getInstance(resultInfo.mMsg, Toast.LENGTH_SHORT).show();

                } else {
                    // A rejected upload ends the chain here, so the dialog is closed on this path.
                    dismissLoadingDialog();
                    CommonToast.getInstance(resultInfo.mMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                dismissLoadingDialog();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

    /**
     * 更新社区背景
     *
     * @param imagePath 已上传图片的地址
     */
    private void changeAvatar(String imagePath) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/updateClubImg");
        postRequest.setMethod(HttpMethods.Post);
        RequestUpdateClubBgApiParameter requestUpdateClubBgApiParameter = new RequestUpdateClubBgApiParameter(data.get(0).getUuid(), imagePath);
        postRequest.setHttpBody(requestUpdateClubBgApiParameter.getRequestBody());

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }

        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {
                super.onSuccess(jsonString, response);
                // The dialog opened in uploadImageFile is closed here whatever the reply code.
                dismissLoadingDialog();
                ResponseData resultInfo = new ResponseData(jsonString);
                if (Utils.isStringEquals(resultInfo.mCode, "1")) {
                    //更新背景成功
                    requestCommunityDetailData();
                    CommonToast.getInstance(resultInfo.mMsg, Toast.LENGTH_SHORT).show();

                } else {
                    //更新背景失败
                    CommonToast.getInstance(resultInfo.mMsg, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                dismissLoadingDialog();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

    /**
     * Follows the club; on success it shows the server message and reloads the detail, whose
     * isFollow value then drives the button text.
     */
    private void followClub(String communityUuid) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/followClub");
        postRequest.setMethod(HttpMethods.Post);
        RequestFollowClubApiParameter requestFollowClubApiParameter = new RequestFollowClubApiParameter(communityUuid);
        postRequest.setHttpBody(requestFollowClubApiParameter.getRequestBody());

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {
                super.onSuccess(jsonString, response);

                ResponseData responseData = new ResponseData(jsonString);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    CommonToast.getInstance(responseData.mMsg).show();
                    requestCommunityDetailData();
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
     * Cancels the club follow; only a failure code gives feedback, through the server message.
     */
    private void cancelFollowClub(String communityUuid) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/club/cancelFollowUser");
        postRequest.setMethod(HttpMethods.Post);
        RequestFollowClubApiParameter requestFollowClubApiParameter = new RequestFollowClubApiParameter(communityUuid);
        postRequest.setHttpBody(requestFollowClubApiParameter.getRequestBody());

        postRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {
                super.onSuccess(jsonString, response);

                ResponseData responseData = new ResponseData(jsonString);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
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
     * Signs the user in for today, and on success reloads the detail so the counters refresh, and
     * hides the sign-in button.
     */
    private void userSign() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/sign/userSign");
        postRequest.setMethod(HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        // The request body comes from UserScoredApiParameter, and the user is identified by the
        // authToken header.
        UserScoredApiParameter userScoredApiParameter = new UserScoredApiParameter();
        postRequest.setHttpBody(userScoredApiParameter.getRequestBody());
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String jsonString, Response<String> response) {
                super.onSuccess(jsonString, response);
                Log.i("bbb", jsonString + "______" + response);

                UserScoredResponse userScoredResponse = new UserScoredResponse(jsonString);
                if (!Utils.isStringEquals(userScoredResponse.mCode, "1")) {
                    CommonToast.getInstance(userScoredResponse.mMsg).show();
                } else {
                    requestCommunityDetailData();
                    tv_sign_in.setVisibility(View.GONE);
                    CommonToast.getInstance(userScoredResponse.mMsg).show();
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
     * Pull-down runs mode 2 and pull-up runs mode 3; each spinner closes after 500 ms whether or
     * not the reply has arrived.
     */
    private void smartRefreshViewCommunityHomePage() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getCommunityHomePageData(2);
            refreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getCommunityHomePageData(3);
            refreshLayout.finishLoadMore(500);
        });
    }


    /**
     * 请求社区帖子数据
     *
     * @param mode 1 初始加载 / 2 刷新 / 3 加载更多
     */
    private void getCommunityHomePageData(int mode) {
        // Modes 1 and 2 both reset the size to 20; mode 3 grows it, so after two load-mores the
        // request asks for 60 posts of page 0 and the reply replaces the whole list.
        switch (mode) {
            case 1:
                //加载初始数据
                pageSize = 20;
                requestCommunityHomePageData();
                break;
            case 2:
                //刷新数据
                pageSize = 20;
                requestCommunityHomePageData();
                break;
            case 3:
                //加载更多数据
                pageSize += 20;
                requestCommunityHomePageData();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the detail presenter for this club by uuid; the reply fills the header in
     * successClubDetail.
     */
    private void requestCommunityDetailData() {
        ClubDetailPresenter mClubDetailPresenter = new ClubDetailPresenter(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uuid", clubUuid);
        mClubDetailPresenter.clubDetailList(params);

    }

    /**
     * Asks the sign presenter with empty params; the reply is handled in successClubSign.
     */
    private void requestClubSignData() {
        ClubSignPresenter mClubSignPresenter = new ClubSignPresenter(this);
        HashMap<String, String> params = new HashMap<String, String>();
        mClubSignPresenter.clubSignList(params);
    }

    private void requestCommunityHomePageData() {
        // Reads the club name from the intent on every call, and isSign compares the joined club's
        // name against this value.
        clubName = intent.getStringExtra("clubName");
        CommunityHomePagePresenter mCommunityHomePagePresenter = new CommunityHomePagePresenter(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pager", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("clubName", clubName);
        mCommunityHomePagePresenter.communityHomePageList(params);

    }

    /**
     * Parses the post list reply; an empty list shows tv_noView and leaves the adapter's rows in
     * place, while a non-empty one becomes list.
     */
    @Override
    public void successCommunityHomePage(String jsonString) {
        Gson gson = new Gson();
        CommunityHomePageListBean communityHomePageListBean = gson.fromJson(jsonString, CommunityHomePageListBean.class);
        CommunityHomePageListBean.DataBean data = communityHomePageListBean.getData();
        // An empty or missing post list shows the no-content view.
        if (data.getList() == null || data.getList().size() == 0) {
            tv_noView.setVisibility(View.VISIBLE);
        } else {
            tv_noView.setVisibility(View.GONE);
            list = data.getList();
            // Because page stays 0, setNewData replaces the rows each time, so a load-more reply
            // holding 40 posts takes the place of the earlier 20.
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
    public void failureCommunityHomePage(String err) {

    }

    /**
     * Parses the club detail and fills the header from the first row; an empty or missing data
     * list returns early and keeps the previous data.
     */
    @Override
    public void successClubDetail(String jsonString) {
        Gson gson = new Gson();
        ClubDetailBean clubDetailBean = gson.fromJson(jsonString, ClubDetailBean.class);
        if (clubDetailBean.getData() == null || clubDetailBean.getData().size() == 0) {
            return;
        }
        data = clubDetailBean.getData();
        tv_title.setText(data.get(0).getName());
        tv_content.setText(data.get(0).getContentText());
        // Numeric fields are joined with an empty string so that setText gets text rather than an
        // int resource id.
        tv_activity.setText(data.get(0).getActivity() + "");
        tv_rank.setText(data.get(0).getRownum() + "");
        tv_qiandao.setText(data.get(0).getQiandao() + "");
        tv_guanzhu.setText(data.get(0).getGuanzhu() + "");
        tv_announcement.setText(data.get(0).getAnnouncement());
        CornerTransform transformation = new CornerTransform(CommunityHomePageActivity.this, dip2px(CommunityHomePageActivity.this, 50.0F));
        //四个角都为圆角
        transformation.setExceptCorner(false, false, false, false);
        // Glide is not given a finishing activity, since the reply can arrive after the user has
        // left.
        if (!isFinishing()) {
            // Image names from the server are prefixed with Constants.IMAGE_LOAD_HEADER to form
            // the load URL; only the avatar gets the rounded corners.
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getPhoto()).transform(transformation).into(iv_header);
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getImg()).into(iv_bg);
        }

        // 0 shows the follow label; any other value shows the followed label.
        if (data.get(0).getIsFollow() == 0) {
            tv_follow.setText("+关注");
        } else {
            tv_follow.setText("已关注");
        }
    }

    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before truncation: 50dp at density
     * 2.75 gives 137.5 + 0.5 = 138 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void failureClubDetail(String err) {

    }

    /**
     * Sets the follow label from the status reply: isStatus 1 shows followed and any other value
     * shows follow.
     */
    @Override
    public void successClubStatus(String jsonString) {
        Gson gson = new Gson();
        ClubStatusBean clubStatusBean = gson.fromJson(jsonString, ClubStatusBean.class);
        if (clubStatusBean.getData() == null || clubStatusBean.getData().size() == 0) {
            return;
        }
        isStatus = clubStatusBean.getData().get(0).getIsStatus();
        if (isStatus == 1) {
            tv_follow.setText("已关注");
        } else {
            tv_follow.setText("+关注");
        }
    }

    @Override
    public void failureClubStatus(String err) {

    }

    /**
     * Shows the sign reply's message as a toast and hides the sign-in button when the message
     * matches the fixed already-signed text.
     */
    @Override
    public void successClubSign(String jsonString) {
        Gson gson = new Gson();
        ClubSignBean clubSignBean = gson.fromJson(jsonString, ClubSignBean.class);
        ToastUtils.l(this, clubSignBean.getMsg());
        if (clubSignBean.getMsg().equals("今天已经签到")) {
            tv_sign_in.setVisibility(View.GONE);

        } else {
            tv_sign_in.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failureClubSign(String err) {

    }

    /**
     * Loads the clubs the user has joined, with empty params; successMyAddClub then decides
     * whether to offer joining or signing in.
     */
    private void requestMyAddClubData() {
        MyAddClubPresenter myAddClubPresenter = new MyAddClubPresenter(this);
        HashMap<String, String> params = new HashMap<String, String>();
        myAddClubPresenter.myAddClubList(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player so that no video keeps playing after the page is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video; only when no full-screen window was open does it
        // close the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video player whenever the page leaves the foreground.
        GSYVideoManager.onPause();
    }

    /**
     * With no joined club, the sign-in button is hidden and the join button is shown; otherwise
     * join is hidden and isSign checks the first joined club's name against this page.
     */
    @Override
    public void successMyAddClub(String jsonString) {
        Gson gson = new Gson();
        MyAddClubBean myAddClubBean = gson.fromJson(jsonString, MyAddClubBean.class);
        if (myAddClubBean.getData() == null || myAddClubBean.getData().size() == 0) {
            tv_sign_in.setVisibility(View.GONE);
            tv_add_club.setVisibility(View.VISIBLE);
            // The listener is set each time this branch runs, replacing any earlier one.
            tv_add_club.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addClub();
                }
            });
            return;
        }
        tv_add_club.setVisibility(View.GONE);
        isSign(myAddClubBean.getData().get(0).getName());
    }


    /**
     * Starts joining by sending this club's name for member authentication; it does nothing until
     * the club detail has loaded.
     */
    private void addClub() {
        if (data == null) {
            return;
        }
        MemberAuthenticationPresenter memberAuthenticationPresenter = new MemberAuthenticationPresenter(this);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("clubName", data.get(0).getName());
        memberAuthenticationPresenter.memberAuthenticationList(params);
    }

    @Override
    public void failureMyAddClub(String err) {

    }

    /**
     * Code "500" and any code other than "1" only show the message; "1" also stores
     * "authentication" = "1" through SPStaticUtils and opens the submission screen.
     */
    @Override
    public void successMemberAuthentication(String jsonString) {
        Gson gson = new Gson();
        ClubSignBean clubSignBean = gson.fromJson(jsonString, ClubSignBean.class);
        String code = clubSignBean.getCode();
        if (code.equals("500")) {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
            return;
        }
        if (code.equals("1")) {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
            SPStaticUtils.put("authentication", "1");
            startActivity(new Intent(this, MemberAuthenticationSubmitActivity.class));
        } else {
            CommonToast.getInstance(clubSignBean.getMsg()).show();
            return;
        }
    }

    @Override
    public void failureMemberAuthentication(String err) {

    }

}

/*
 * Shows a vertically paged feed of recommended videos for the logged-in user and lets them follow
 * authors, like posts, and read and write comments in a bottom dialog. onCreate asks
 * VideoPresenter for the feed, and success parses the JSON into the list behind
 * RecommendVideoDetailAdapter. Page callbacks from the layout manager release the player in an
 * outgoing child view and start the player in child 0. Follow, like and comment taps send POST
 * requests through LiteHttpManager with the stored session token, and their success handlers
 * update the matching list entry and the visible views. The comment dialog shares mCommentList,
 * postUuid, userUuid and the three reply ids, so whatever reply target is set when the user
 * submits decides whether a top-level comment or a reply is posted.
 */
package com.landalix.mobile.module.video.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.VideoCommentAdapter;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.video.IVideoContract;
import com.landalix.mobile.module.video.RecommendData;
import com.landalix.mobile.module.video.VideoEvent;
import com.landalix.mobile.module.video.VideoPresenter;
import com.landalix.mobile.module.video.videoutils.DouyinLayoutManager;
import com.landalix.mobile.module.video.videoutils.OnViewPagerListener;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.net.bean.ReplyItem;
import com.landalix.mobile.net.parameter.AddCommentApiParameter;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.parameter.RequestPostCommentApiParameter;
import com.landalix.mobile.net.parameter.UnFollowOtherApiParameter;
import com.landalix.mobile.net.response.RequestOtherInfoResponse;
import com.landalix.mobile.net.response.RequestPostCommentResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.LengthFilter;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐视频
 */
public class RecommendVideoDetailsActivity extends MyBaseActivity implements IVideoContract.IVideoView, VideoCommentAdapter.Host {
    @BindView(R.id.video_detail_recy)
    RecyclerView videoDetailRecy;
    private String userUuid;
    private RecommendVideoDetailAdapter videoDetailAdapter;
    /**
     * Sent as the "pager" value of the feed request. While it is 0, success rebuilds the adapter
     * instead of appending.
     */
    private int page = 0;
    /**
     * Sent as text, so the feed request asks for a page of "2147483647" items.
     */
    private int pageSize = Integer.MAX_VALUE;
    /**
     * Replaced by each non-empty feed response. The click handlers index this list with the
     * adapter position they receive.
     */
    private List<RecommendData.DataBean.ListBean> list;
    private VideoPresenter mPresenter;
    private DouyinLayoutManager douyinLayoutManager;
    private StandardGSYVideoPlayer standardGSYVideoPlayer;
    private String comment;
    private ImageView commentSubmit;
    private EditText edInput;
    private ListView lvComment;
    private RelativeLayout relativeComment;
    private Dialog dialog;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout llBottom;
    private RelativeLayout mInputLayout;             //回复的整个布局
    public String mReplyCommentId;                   // 二级回复的评论ID;
    public String mReplyToUserId;                    // 二级回复的用户ID
    /**
     * The comment being answered. For a reply to a first-level comment it equals mReplyCommentId;
     * for a reply to a reply it is that reply's own uuid.
     */
    public String mTargetCommentId;
    RecommendVideoDetailsActivity context;
    private VideoCommentAdapter videoCommentAdapter;

    /**
     * Parses the presenter's JSON into RecommendData. A missing or empty list returns before list
     * or the adapter are touched, so the feed on screen stays as it was.
     */
    @Override
    public void success(String result) {
        Gson gson = new Gson();
        RecommendData recommendData = gson.fromJson(result, RecommendData.class);
        RecommendData.DataBean data = recommendData.getData();
        if (data.getList() == null || data.getList().size() == 0) {
            return;
        }
        list = data.getList();
        // A later page is appended to the existing adapter. Page 0, or having no adapter yet,
        // builds a new adapter and layout manager (with their page and tap listeners), which
        // replaces whatever was shown.
        if (videoDetailAdapter != null && page != 0) {
            videoDetailAdapter.addData(list);
            videoDetailAdapter.notifyDataSetChanged();
        } else {
            videoDetailAdapter = new RecommendVideoDetailAdapter(list, this);
            videoDetailAdapter.setNewData(list);
            videoDetailRecy.setAdapter(videoDetailAdapter);
            // initListener must run after this assignment, because it sets the page listener on
            // douyinLayoutManager.
            videoDetailRecy.setLayoutManager(douyinLayoutManager = new DouyinLayoutManager(this, RecyclerView.VERTICAL, false));
            initListener();
            // The new adapter has no child-click handling until refreshView attaches it.
            refreshView();
        }
    }

    /**
     * The post whose comments the dialog shows. It is set when the comment icon is tapped and read
     * by submitComment, submitReply and both comment fetches.
     */
    private String postUuid;

    @Override
    public void failure(String msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_details_recommend);
        ButterKnife.bind(this);
        // A single Dialog is built once and reused. Each comment tap replaces its content view.
        dialog = new Dialog(this, R.style.DialogTheme);
        requestData();
    }

    /**
     * Builds a presenter with this activity as its view and sends userUuid, pager and pageSize as
     * strings.
     */
    private void requestData() {
        //获取登录用户uuid
        mPresenter = new VideoPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("userUuid", UserInfoData.getInstance().getUserInfoItem().uuid);
        map.put("pager", page + "");
        map.put("pageSize", pageSize + "");
        mPresenter.recommendVideo(map);
    }

    /**
     * One child-click listener dispatches on the tapped view's id: follow toggle, comment dialog
     * or like toggle. The position it receives indexes list.
     */
    private void refreshView() {

        videoDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_author_follow:
                        // An isFollow of 0 sends a follow request. Any other value sends an
                        // unfollow request.
                        if (list.get(position).getIsFollow() == 0) {
                            requestFollow(position, list.get(position).getUserUuid(), view);
                        } else {
                            requestCancleFollow(position, list.get(position).getUserUuid(), view);
                        }
                        break;

                    case R.id.image_comment:
                        // A fresh layout is inflated on every tap, and the view fields below are
                        // overwritten, so later callbacks always use the most recently opened
                        // dialog.
                        View dialogView = View.inflate(RecommendVideoDetailsActivity.this, R.layout.commnet_item_diaglog, null);
                        dialog.setContentView(dialogView);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.show();
                        setDialogFullScreen(2);

                        commentSubmit = dialogView.findViewById(R.id.comment_submit);
                        edInput = dialogView.findViewById(R.id.et_input);
                        lvComment = dialogView.findViewById(R.id.lv_comment);
                        relativeComment = dialogView.findViewById(R.id.common_detail_root_lp);
                        mInputLayout = dialogView.findViewById(R.id.rl_input_layout);
                        smartRefreshLayout = dialogView.findViewById(R.id.smartRefreshLayout);
                        llBottom = dialogView.findViewById(R.id.ll_bottom);

                        // postUuid and userUuid must be set before requestComment, because the
                        // request body reads postUuid.
                        postUuid = list.get(position).getPostUuid();
                        userUuid = list.get(position).getUserUuid();
                        requestComment(position);
                        // The adapter wraps mCommentList itself, so the fetch callbacks that
                        // refill that list only need notifyDataSetChanged.
                        videoCommentAdapter = new VideoCommentAdapter(RecommendVideoDetailsActivity.this, mCommentList, list.get(position).getBizType());
                        lvComment.setAdapter(videoCommentAdapter);

                        commentSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                comment = edInput.getText().toString();
                                if (Utils.isStringEmpty(comment)) {
                                    return;
                                }
                                submitCommentOrRely(position, comment);
                                //重置
                                edInput.setText("");
                                HideKeyboard(edInput);
                                // view is the tapped comment icon, and its parent holds the count
                                // label. The label becomes num_length + 1 right away, without
                                // waiting for submitComment's response; if the last fetch returned
                                // 4 comments, it shows 5.
                                TextView tvCommentNum = ((View) view.getParent()).findViewById(R.id.tv_comment_num);
                                tvCommentNum.setText(num_length + 1 + "");

                                dialog.dismiss();

                            }
                        });


                        // Treats a growth of more than 50 px in the root's bottom edge as the
                        // keyboard closing. That clears the reply target, so the next submit is a
                        // top-level comment. For example, oldBottom 1200 and bottom 1800 give 600,
                        // which resets. A zero on either side skips the check on the first layout.
                        relativeComment.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                            // 判断两次底部的距离
                            if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > 50) {
                                resetCommentData();
                                edInput.setText("");
                                edInput.setHint("回复楼主");
                            }
                        });

                        edInput.setFilters(new InputFilter[]{new LengthFilter(120)});
                        // Only IME_ACTION_SEND from et_input is handled. A logged-out user is sent
                        // to LoginActivity instead of posting. Unlike the submit button, this path
                        // neither clears the text nor closes the dialog. Returning false leaves
                        // the action to the default handling.
                        edInput.setOnEditorActionListener((v, actionId, event) -> {
                            if (v.getId() != R.id.et_input) {
                                Logger.d("还好");
                            } else if (actionId == EditorInfo.IME_ACTION_SEND) {
                                if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                                    KeyboardUtils.hideSoftInput(v);
                                }
                                if (!LoginStateManager.isLogin()) {
                                    Intent intent2 = new Intent(mActivity, LoginActivity.class);
                                    startActivity(intent2);
                                } else {
                                    String comment = edInput.getText().toString();
                                    if (!Utils.isStringEmpty(comment)) {
                                        submitCommentOrRely(position, comment);
                                    }
                                }
                            }

                            return false;
                        });
                        bindTopLayout();
                        break;

                    // An isLike of 1 cancels the like and 0 adds one. Any other value sends
                    // nothing.
                    case R.id.tv_follow_num:
                        String uuId = list.get(position).getPostUuid();
                        int isLike = list.get(position).getIsLike();//是否点赞0没点赞  1点赞
                        if (isLike == 1) {
                            cancelLikePost(uuId, position);
                        }
                        if (isLike == 0) {
                            likePost(uuId, position);
                        }

                        break;
                }
            }

        });

    }

    //取消关注
    private void requestCancleFollow(int position, String userUuid, View view) {
        TextView tv_author_follow = view.findViewById(R.id.tv_author_follow);
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/cancelFollowUser");
        postRequest.setMethod(HttpMethods.Post);

        postRequest.setHttpBody(new UnFollowOtherApiParameter(userUuid).getRequestBody());
        String authToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        if (!Utils.isStringEmpty(authToken)) {
            postRequest.addHeader("authToken", authToken);
        }
        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                // Only a code of "1" counts as success. Any other code shows the server message
                // and leaves isFollow and the label unchanged.
                if (!Utils.isStringEquals(responseData.mCode,
                        "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }

                //取消关注成功后发一个事件
                EventBus.getDefault().post(new VideoEvent());
                tv_author_follow.setText("+ 关注");
                list.get(position).setIsFollow(0);
                CommonToast.getInstance("取消关注成功").show();

            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Mirrors requestCancleFollow, but parses the reply as RequestOtherInfoResponse and sets
     * isFollow to 1 on success.
     */
    private void requestFollow(int position, String userUuid, View view) {
        TextView tv_author_follow = view.findViewById(R.id.tv_author_follow);

        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new FollowOtherApiParameter(userUuid).getRequestBody());

        String authToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        if (!Utils.isStringEmpty(authToken)) {
            postRequest.addHeader("authToken", authToken);
        }

        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(final String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestOtherInfoResponse followResponse = new RequestOtherInfoResponse(data);
                if (!Utils.isStringEquals(followResponse.mCode,
                        "1")) {
                    CommonToast.getInstance(followResponse.mMsg).show();
                    return;
                }

                EventBus.getDefault().post(new VideoEvent());

                tv_author_follow.setText("已关注");
                list.get(position).setIsFollow(1);
                CommonToast.getInstance("关注成功").show();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);

    }


    /**
     * Unlike the follow calls, this always adds the authToken header, even when the stored key is
     * empty. The listener is built with App.mContext instead of the activity.
     */
    private void cancelLikePost(String uuid, int position) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String authToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(uuid).getRequestBody());
        postRequest.addHeader("authToken", authToken);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(final String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i("ttt", data + "______" + response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                // On success the entry is marked unliked and its count drops by one (10 becomes
                // 9), and then the whole adapter redraws.
                list.get(position).setIsLike(0);
                list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);

                videoDetailAdapter.notifyDataSetChanged();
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
     * Mirrors cancelLikePost: on success isLike becomes 1 and likeCount rises by one, for example
     * 10 to 11.
     */
    private void likePost(String uuid, int position) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String authToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");

        postRequest.setHttpBody(new ItemOperaApiParameter(uuid).getRequestBody());
        postRequest.addHeader("authToken", authToken);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(final String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i("ttt", data + "______" + response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                list.get(position).setIsLike(1);
                list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);

                videoDetailAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {

    }

    /**
     * An empty mReplyCommentId is what submitCommentOrRely reads as "post a top-level comment".
     */
    private void resetCommentData() {
        mReplyCommentId = "";
        mReplyToUserId = "";
        mTargetCommentId = "";
    }


    public void tryDelete(CommentItem item) {
    }

    public void tryDelete(ReplyItem item) {
    }

    protected void bindTopLayout() {
    }


    /**
     * The number of comments in the last requestComment response. It is read before the response
     * code is checked, and requestPostComments does not update it.
     */
    private int num_length;

    /**
     * 根据条件提交自己和回复
     *
     * @param pos
     * @param comment
     */
    public void submitCommentOrRely(int pos, String comment) {
        // The choice depends only on mReplyCommentId. It is set by setReplyCommentUser or
        // setReplyUser and emptied by resetCommentData.
        if (Utils.isStringEmpty(mReplyCommentId)) { // 提交评论
            submitComment(pos, comment);
        } else { // 回复评论
            submitReply(comment, mReplyCommentId, mTargetCommentId, mReplyToUserId);

        }

    }


    /**
     * 提交评论
     *
     * @param pos
     * @param comments
     */
    private void submitComment(int pos, String comments) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/addPostComment");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new AddCommentApiParameter(postUuid, "",
                "", comments, "1", userUuid).getRequestBody());
        String authToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        if (!Utils.isStringEmpty(authToken)) {
            postRequest.addHeader("authToken", authToken);
        }
        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    CommonToast.getInstance("评论成功").show();
                    // Refetches the comment list on success. The notify right after it redraws the
                    // current list; the fetch callback notifies again when new data arrives.
                    requestComment(pos);
                    videoCommentAdapter.notifyDataSetChanged();

                    //发送通知修改评论数
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30011, userUuid));

                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    /**
     * Requests page mNextPage with a page size of Integer.MAX_VALUE for postUuid, with no token
     * header. It sets mIsRequestComment but never checks it, so it always sends, even while
     * another fetch is running.
     */
    public void requestComment(int pos) {

        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getPostCommentList");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new RequestPostCommentApiParameter(
                (mNextPage + ""), (Integer.MAX_VALUE + ""), postUuid).getRequestBody());

        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(final String data, Response<String> response) {
                super.onSuccess(data, response);
                mIsRequestComment = false;
                RequestPostCommentResponse requestPostCommentResponse = new RequestPostCommentResponse(data);

                // The count is taken from the raw response before the code check, so a failed
                // response still updates num_length.
                num_length = requestPostCommentResponse.commentListItem.list.length;

                Log.e("TAG", "长度1：" + num_length);
                if (!Utils.isStringEquals(requestPostCommentResponse.mCode, "1")) {
                    CommonToast.getInstance(requestPostCommentResponse.mMsg).show();
                    return;
                }

                // Page 0 clears the list first, so a refetch replaces the comments instead of
                // appending duplicates.
                if (mNextPage == 0) {
                    mCommentList.clear();
                }
                Collections.addAll(mCommentList, requestPostCommentResponse.commentListItem.list);
                videoCommentAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                mIsRequestComment = false;
                super.onFailure(e, response);
            }
        });
        mIsRequestComment = true;
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Posts a reply: type "2" with the parent comment, the target comment and the recipient's
     * uuid.
     */
    private void submitReply(String comment, String replyCommentId, String targetCommentId, String replyToUserUuid) {
        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/addPostComment");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new AddCommentApiParameter(postUuid, replyCommentId,
                targetCommentId, comment, "2", replyToUserUuid).getRequestBody());
        String authToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        if (!Utils.isStringEmpty(authToken)) {
            postRequest.addHeader("authToken", authToken);
        }
        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    CommonToast.getInstance("评论成功").show();
                    // The reply target is cleared before refetching, so the next submit defaults
                    // to a top-level comment.
                    resetCommentData();
                    // This goes to the int overload, which does nothing if a comment fetch is
                    // already running.
                    requestPostComments(Integer.MAX_VALUE);
                    videoCommentAdapter.notifyDataSetChanged();
                    //请求服务器获取最新评论数据,发送通知修改评论数
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30011, userUuid));

                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Sets both the dialog window's width and height to MATCH_PARENT and applies them. It is
     * called after show, once the window exists.
     */
    private void setDialogFullScreen(int AllHeight) {
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindow().getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(p);
    }

    /**
     * True from the moment a comment fetch is sent until its callback runs. requestPostComments
     * checks it so that fetches do not overlap.
     */
    private boolean mIsRequestComment;
    /**
     * Final, so the same instance stays shared with each VideoCommentAdapter created in
     * refreshView.
     */
    private final ArrayList<CommentItem> mCommentList = new ArrayList<>();
    /**
     * Page index for comment fetches. At 0, a response replaces mCommentList instead of appending
     * to it.
     */
    private int mNextPage = 0;
    private final int PAGE_SIZE = Integer.MAX_VALUE;


    /**
     * Passing true resets to page 0, so the response replaces the list. Passing false keeps the
     * current page.
     */
    public void requestPostComments(boolean b) {
        if (b) {
            mNextPage = 0;
        }
        requestPostComments(PAGE_SIZE);
    }

    /**
     * 这里只是请求接口，并没有刷新子界面
     *
     * @param pageCount
     */
    private void requestPostComments(int pageCount) {
        if (mIsRequestComment) {
            return;
        }

        final StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getPostCommentList");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new RequestPostCommentApiParameter(
                (mNextPage + ""), (pageCount + ""), postUuid).getRequestBody());

        postRequest.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(final String data, Response<String> response) {
                super.onSuccess(data, response);
                mIsRequestComment = false;
                RequestPostCommentResponse requestPostCommentResponse = new RequestPostCommentResponse(data);
                if (!Utils.isStringEquals(requestPostCommentResponse.mCode, "1")) {
                    CommonToast.getInstance(requestPostCommentResponse.mMsg).show();
                    return;
                }

                if (mNextPage == 0) {
                    mCommentList.clear();

                }

                Collections.addAll(mCommentList, requestPostCommentResponse.commentListItem.list);

                videoCommentAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                mIsRequestComment = false;
                super.onFailure(e, response);
            }
        });
        mIsRequestComment = true;
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    private void initListener() {
        // Positions passed by the layout manager are ignored. Release and play work on indexes of
        // the recycler's attached children, not on adapter positions.
        douyinLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // isNext true releases attached child 0. false releases attached child 1.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Always starts the player in the first attached child, whatever position is
                // reported.
                playVideo(0);
            }
        });
    }

    /**
     * getChildAt counts only the views currently attached to the RecyclerView, so index 0 is the
     * first visible item view.
     */
    private void releaseVideo(int index) {
        StandardGSYVideoPlayer standardGSYVideoPlayer = videoDetailRecy.getChildAt(index).findViewById(R.id.video_player);
        standardGSYVideoPlayer.release();
    }

    /**
     * Keeps the started player in standardGSYVideoPlayer so onDestroy can release it. The
     * thumbnail shows while the video prepares and is hidden once it is ready.
     */
    private void playVideo(int position) {
        View itemView = videoDetailRecy.getChildAt(position);
        standardGSYVideoPlayer = itemView.findViewById(R.id.video_player);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        standardGSYVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                imgThumb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                imgThumb.setVisibility(View.GONE);
            }
        });

        // The player's back button is shown and closes the screen through onBackPressed.
        standardGSYVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        standardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        standardGSYVideoPlayer.startPlayLogic();
        // Tapping the play image calls startPlayLogic again on the same player.
        imgPlay.setOnClickListener(v -> {
            standardGSYVideoPlayer.startPlayLogic();
        });
    }

    /**
     * A logged-out user is sent to LoginActivity, and the reply target stays unchanged. Otherwise
     * the input is set up to answer this first-level comment.
     */
    public void repleyComment(CommentItem item) {
        if (!LoginStateManager.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        setReplyCommentUser(item);
    }

    // 回复一级评论
    private void setReplyCommentUser(CommentItem item) {
        edInput.setHint("回复 " + item.nickname);
        edInput.setFocusable(true);
        edInput.requestFocus();
        edInput.setVisibility(View.VISIBLE);
        ShowKeyboard(edInput);
        mReplyCommentId = item.commentUuid;
        mTargetCommentId = item.commentUuid;
        mReplyToUserId = item.userUuid;
    }

    /**
     * Same login gate as repleyComment, for answering a second-level reply.
     */
    public void replyReply(ReplyItem item) {
        if (!LoginStateManager.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        setReplyUser(item);
    }

    // 回复二级评论
    private void setReplyUser(ReplyItem item) {
        edInput.setHint("回复 " + item.sendNickname);
        edInput.setFocusable(true);
        edInput.requestFocus();
        mInputLayout.setVisibility(View.VISIBLE);
        ShowKeyboard(edInput);
        mReplyCommentId = item.parentCommentUuid;
        mTargetCommentId = item.commentUuid;
        mReplyToUserId = item.sendUserUuid;
    }


    public void requestForumDetail() {
    }

    /**
     * Dismisses a dialog that is still showing and releases the last player started by playVideo.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (standardGSYVideoPlayer != null) {
            standardGSYVideoPlayer.release();
        }
    }


    /**
     * 隐藏软键盘
     */
    private void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    private static void ShowKeyboard(View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);


    }

}

/*
 * Shows a vertically paged list of posts passed in through the launching intent, plays the video
 * on the selected page and releases the page that scrolls away. Like and follow taps on a page
 * post to the server, and a reply code of "1" updates both the shared list entry and the tapped
 * view. A comment tap opens one reused bottom dialog that loads the post's comments into
 * mCommentList. Submissions go through submitCommentOrRely, which sends a top-level comment or a
 * reply depending on the reply ids that setReplyCommentUser, setReplyUser and resetCommentData
 * keep. postUuid, userUuid, the dialog views and the reply ids are shared fields, so the most
 * recent tap decides which post later requests target.
 */
package com.landalix.mobile.module.video.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.AttentionDetailAdapter;
import com.landalix.mobile.adapter.VideoCommentAdapter;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.video.RecommendData;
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
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Passes itself to VideoCommentAdapter as its host, so the comment rows can call the public reply
 * methods below.
 */
public class AttentionDetailsActivity extends MyBaseActivity implements VideoCommentAdapter.Host {
    @BindView(R.id.video_detail_recy)
    RecyclerView videoDetailRecy;
    /**
     * Read from the intent extras and handed to the page adapter, which holds this same list. Like
     * and follow results change its entries in place rather than replacing the list.
     */
    private List<RecommendData.DataBean.ListBean> list;
    /**
     * Its page listener, set in initListener, is what starts and releases playback as the user
     * pages.
     */
    private DouyinLayoutManager douyinLayoutManager;
    private AttentionDetailAdapter videoDetailAdapter;
    /**
     * Holds the player most recently started by playVideo. It stays null until a page is first
     * selected.
     */
    private StandardGSYVideoPlayer standardGSYVideoPlayer;
    /**
     * Count of comments in the last list fetched by requestComment. After a submit the page's
     * comment counter shows this plus one, so 5 loaded comments display as 6. The pages'
     * adapter reads it too.
     */
    public static int num_length;

    /**
     * 下面是关于设置评论布局
     */
    private Dialog dialog;
    /**
     * These dialog views are looked up again on every comment tap, so they always point into the
     * most recently inflated dialog layout.
     */
    private EditText edInput;
    private ImageView commentSubmit;
    /**
     * postUuid is overwritten by both the comment tap and the like tap. Comment loads and submits
     * use whatever value was written last.
     */
    private String comment, postUuid, userUuid;
    /**
     * A reply target. While mReplyCommentId is empty, submitCommentOrRely sends a top-level
     * comment instead of a reply.
     */
    public String mReplyToUserId, mTargetCommentId, mReplyCommentId;
    private VideoCommentAdapter videoCommentAdapter;
    /**
     * Shared with VideoCommentAdapter, so it is filled in place and never reassigned. It is
     * cleared before each page-zero load.
     */
    private final ArrayList<CommentItem> mCommentList = new ArrayList<>();
    /**
     * Only ever set to zero here and in requestPostComments(boolean), so every load asks for the
     * first page and replaces the list.
     */
    private int mNextPage = 0;
    /**
     * Sent as the text "2147483647", so one request asks for every comment of the post.
     */
    private final int PAGE_SIZE = Integer.MAX_VALUE;
    private ListView lvComment;
    /**
     * Set true just before a load is sent and false in both of its callbacks. Only
     * requestPostComments(int) checks it, returning early while a load is in flight.
     */
    private boolean mIsRequestComment = false;
    private SmartRefreshLayout smartRefreshLayout;
    protected LinearLayout mNullCommentLayout;
    private RelativeLayout relativeComment;
    private RelativeLayout mInputLayout;
    private LinearLayout llBottom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        initView();
        initListener();
    }
    private void initView() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Requires the launching intent to carry a serializable list of posts under the "list"
        // key. A missing extras bundle would fail here.
        list = (List<RecommendData.DataBean.ListBean>) extras.getSerializable("list");
        douyinLayoutManager = new DouyinLayoutManager(this, OrientationHelper.VERTICAL, false);
        videoDetailAdapter = new AttentionDetailAdapter(list, this);

        videoDetailRecy.setLayoutManager(douyinLayoutManager);
        videoDetailRecy.setAdapter(videoDetailAdapter);

        // One dialog serves every comment tap. Each tap replaces its content view rather than
        // creating a new dialog.
        dialog = new Dialog(this, R.style.DialogTheme);
        videoDetailAdapter.setOnCommentClickListener(new AttentionDetailAdapter.OnCommentClickListener() {
            @Override
            public void onCommnetListener(AttentionDetailAdapter.ViewHolder holder, int position) {
                View dialogview = View.inflate(AttentionDetailsActivity.this, R.layout.commnet_item_diaglog, null);

                dialog.setContentView(dialogview);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                // The argument has no effect. This makes the bottom dialog fill the screen.
                AttentionDetailsActivity.this.setDialogFullScreen(2);
                commentSubmit = dialogview.findViewById(R.id.comment_submit);
                edInput = dialogview.findViewById(R.id.et_input);
                lvComment = dialogview.findViewById(R.id.lv_comment);
                relativeComment = dialogview.findViewById(R.id.common_detail_root_lp);
                mInputLayout = dialogview.findViewById(R.id.rl_input_layout);
                smartRefreshLayout = dialogview.findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout);
                llBottom = dialogview.findViewById(R.id.ll_bottom);

                // These must be set before requestComment, which builds its request from postUuid.
                postUuid = list.get(position).getPostUuid();
                userUuid = list.get(position).getUserUuid();

                // The response is handled later, asynchronously, and its listener uses
                // videoCommentAdapter, which is created just below.
                requestComment(position);
                // The adapter renders mCommentList directly, so the loads that fill that list only
                // need to call notifyDataSetChanged.
                videoCommentAdapter = new VideoCommentAdapter(AttentionDetailsActivity.this,mCommentList,list.get(position).getBizType());
                lvComment.setAdapter(videoCommentAdapter);
                commentSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        comment = edInput.getText().toString();

                        // Blank input does nothing and leaves the dialog open.
                        if (Utils.isStringEmpty(comment)) {
                            return;
                        }
                        // The request is asynchronous. The counter below is set at once from
                        // num_length and the dialog closes without waiting for the server's reply.
                        AttentionDetailsActivity.this.submitCommentOrRely(comment,position);
                        edInput.setText("");
                        HideKeyboard(edInput);
                        // Uses the holder captured when the dialog opened, so only the page that
                        // was tapped gets the new count.
                        TextView tv_comment_num = holder.itemView.findViewById(R.id.tv_comment_num);
                        tv_comment_num.setText((num_length + 1) + "");
                        //通知评论数更改

                        dialog.dismiss();
                    }
                });


                // Fires when the root grows by more than 50 pixels, for example from 1200 to 1800.
                // It then drops any reply target and restores the post-reply hint. Zero bottoms
                // are skipped so that the first layout pass does not trigger it.
                relativeComment.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // layout grew back (keyboard hidden): reply to the post again

                    if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 50)) {
                        resetCommentData();
                        edInput.setText("");
                        edInput.setHint("回复楼主");
                    }
                });
                // Caps what can be typed in the dialog through LengthFilter with a limit of 120.
                edInput.setFilters(new InputFilter[]{new LengthFilter(120)});
                // The IME send action hides the keyboard and submits a non-blank text. Unlike the
                // submit button, it leaves the text, hint and dialog as they are. Returning false
                // leaves the key's default handling in place.
                edInput.setOnEditorActionListener((v, actionId, event) -> {
                    if (v.getId() == R.id.et_input) {
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                                KeyboardUtils.hideSoftInput(v);
                            }
                            String comment = edInput.getText().toString();
                            if (!Utils.isStringEmpty(comment)) {
                                AttentionDetailsActivity.this.submitCommentOrRely(comment,position);
                            }
                        }
                    } else {
                        // Only the dialog's own input field is expected here. Any other view id is
                        // just logged.
                        Logger.d("还好");
                    }

                    return false;
                });
                // bindTopLayout has an empty body in this class, so this call does nothing here.
                bindTopLayout();


            }


        });
        videoDetailAdapter.setOnClickLikeListeren(new AttentionDetailAdapter.OnClickLikeListeren() {


            @Override
            public void onClickLike(int position, View view) {
                // An isLike of 1 cancels the like and 0 adds one. Any other value sends nothing.
                // This also overwrites the shared postUuid.
                int is_like = list.get(position).getIsLike();
                postUuid = list.get(position).getPostUuid();
                if (is_like == 1) {
                    cancelLikePost(postUuid,position,view);
                }
                if (is_like == 0) {
                   likePost(postUuid,position,view);
                }

            }
        });
        videoDetailAdapter.setOnClickFollowListeren(new AttentionDetailAdapter.OnClickFollowListeren() {
            @Override
            public void onClickFollow(int position, String userUuid, View view) {
                // Follows when isFollow is 0 and unfollows when it is 1. Other values send
                // nothing.
                int is_follow = list.get(position).getIsFollow();
                if (is_follow == 0) {
                    requestFollow(position,userUuid,view);//关注

                }
                if (is_follow == 1) {
                    requestCancleFollow(position,userUuid,view);//取消关注
                }
            }
        });
    }

    /**
     * Posts an unfollow for userUuid, adding the stored session key as authToken only if it is
     * non-empty. A code "1" reply resets the button text and the list entry's isFollow to 0. Any
     * other code shows the server's message.
     */
    private void requestCancleFollow(int position,String userUuid,View view) {
        TextView tv_author_follow = view.findViewById(R.id.tv_author_follow);
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/user/cancelFollowUser");
        request.setMethod(HttpMethods.Post);
        UnFollowOtherApiParameter apiParameter = new UnFollowOtherApiParameter(userUuid);
        request.setHttpBody(apiParameter.getRequestBody());
        String login_user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(login_user_session_key)) {
            request.addHeader("authToken", login_user_session_key);
        }
        // Only onSuccess is overridden, so failures get MyHttpListener's default handling.
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {


                    tv_author_follow.setText("+ 关注");
                    list.get(position).setIsFollow(0);
                    CommonToast.getInstance("取消关注成功").show();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }


    /**
     * Mirror of requestCancleFollow. A code "1" reply sets isFollow to 1 and the button to the
     * followed text. Only mCode and mMsg of the parsed reply are read.
     */
    private void requestFollow(int position, String userUuid, View view) {
        TextView tv_author_follow = view.findViewById(R.id.tv_author_follow);

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/user/followUser");
        request.setMethod(HttpMethods.Post);
        FollowOtherApiParameter apiParameter = new FollowOtherApiParameter(userUuid);
        request.setHttpBody(apiParameter.getRequestBody());
        String login_user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(login_user_session_key)) {
            request.addHeader("authToken", login_user_session_key);
        }
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                RequestOtherInfoResponse responseData = new RequestOtherInfoResponse(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {


                    tv_author_follow.setText("已关注");
                    list.get(position).setIsFollow(1);
                    CommonToast.getInstance("关注成功").show();
                }
            }

            // Adds nothing beyond the parent's failure handling.
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * A response with code "1" is taken as done. It clears isLike, lowers the count (12
     * becomes 11), and swaps in the empty heart.
     */
    private void cancelLikePost(String postUuid, int position, View view) {

        // The view passed in is the tapped page's item view, and this text view shows both the
        // like count and the heart icon.
        TextView tv_follow_num = view.findViewById(R.id.tv_follow_num);
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        request.setMethod(HttpMethods.Post);
        String login_user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        ItemOperaApiParameter apiParameter = new ItemOperaApiParameter(postUuid, list.get(position).getUserUuid());
        request.setHttpBody(apiParameter.getRequestBody());
        // Unlike the follow and comment requests, this adds the header even when the stored
        // session key is empty.
        request.addHeader("authToken", login_user_session_key);
        // Built with the application context rather than this activity.
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i("ttt", data + "______" + response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                list.get(position).setIsLike(0);
                list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);
                // The adapter holds this same list, so rebound pages show the new like state.
                // The tapped view is also updated directly below.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_white_hearts);
                // setCompoundDrawables draws a drawable using its existing bounds, so the bounds
                // are set to its minimum size first, or the icon would not be sized.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_follow_num.setCompoundDrawables(drawable, null, null, null);
                tv_follow_num.setText(list.get(position).getLikeCount() + "");

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Mirror of cancelLikePost. A code "1" reply sets isLike to 1, raises the count (11 becomes
     * 12) and shows the filled heart. Network failures show a generic failure toast.
     */
    private void likePost(String postUuid, int position, View view) {

        TextView tv_follow_num = view.findViewById(R.id.tv_follow_num);
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        request.setMethod(HttpMethods.Post);
        String login_user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        ItemOperaApiParameter apiParameter = new ItemOperaApiParameter(postUuid, list.get(position).getUserUuid());
        request.setHttpBody(apiParameter.getRequestBody());
        request.addHeader("authToken", login_user_session_key);
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i("ttt", data + "______" + response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                list.get(position).setIsLike(1);
                list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_like);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_follow_num.setCompoundDrawables(drawable, null, null, null);
                tv_follow_num.setText(list.get(position).getLikeCount() + "");

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Empty ids make the next submitCommentOrRely send a top-level comment.
     */
    private void resetCommentData() {

        mReplyCommentId = "";
        mReplyToUserId = "";
        mTargetCommentId = "";
    }

    /**
     * Loads the open post's comments for the dialog. Unlike requestPostComments(int), it does not
     * wait on mIsRequestComment, though it sets and clears that flag. The position argument is not
     * read in its body.
     */
    private void requestComment(int position) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getPostCommentList");
        request.setMethod(HttpMethods.Post);

        RequestPostCommentApiParameter apiParameter = new RequestPostCommentApiParameter(mNextPage + "", PAGE_SIZE + "", postUuid);
        request.setHttpBody(apiParameter.getRequestBody());

        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                mIsRequestComment = false;

                RequestPostCommentResponse commentResponse = new RequestPostCommentResponse(data);
                // num_length is taken from the parsed list before the reply code is checked.
                num_length = commentResponse.commentListItem.list.length;
                if (!Utils.isStringEquals(commentResponse.mCode, "1")) {
                    CommonToast.getInstance(commentResponse.mMsg).show();
                } else {
                    // mNextPage is always zero, so each load replaces the whole list.
                    if (mNextPage == 0) {
                        mCommentList.clear();
                    }
                    Collections.addAll(mCommentList, commentResponse.commentListItem.list);
                    videoCommentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                mIsRequestComment = false;
                super.onFailure(e, response);
            }
        });
        mIsRequestComment = true;
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * With no reply target the text becomes a top-level comment. After a tap on a comment or reply
     * row, the stored ids turn it into a reply.
     */
    public void submitCommentOrRely(String comment,int position) {

        if (Utils.isStringEmpty(mReplyCommentId)) {
            submitComment(comment,position);
        } else {
            submitReply(comment, mReplyCommentId, mTargetCommentId, mReplyToUserId);
        }
    }

    /**
     * Sends a reply with type "2". On success it clears the reply target, reloads through
     * requestPostComments(PAGE_SIZE) and raises the comment event. That reload is skipped while
     * another load is still in flight.
     */
    private void submitReply(String comments, String replyCommentId, String targetCommentId, String currReplyUserId) {

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/posting/addPostComment");
        request.setMethod(HttpMethods.Post);

        // Argument order: post, the comment that holds the thread, the comment or reply being
        // answered, the text, the type, and the user being answered.
        AddCommentApiParameter apiParameter = new AddCommentApiParameter(postUuid,
                replyCommentId,
                targetCommentId,
                comments,
                "2",
                currReplyUserId);
        request.setHttpBody(apiParameter.getRequestBody());
        String login_user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(login_user_session_key)) {
            request.addHeader("authToken", login_user_session_key);
        }
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {

                    CommonToast.getInstance("评论成功").show();
                    AttentionDetailsActivity.this.resetCommentData();
                    AttentionDetailsActivity.this.requestPostComments(PAGE_SIZE);
                    //todo 通知列表中单个，列表中的item中评论数加1
                    videoCommentAdapter.notifyDataSetChanged();
                    // Sends the same event code and payload that a top-level comment sends.
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30011, AttentionDetailsActivity.this.userUuid));
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * The argument is ignored. A width and height of MATCH_PARENT make the dialog window fill the
     * screen.
     */
    private void setDialogFullScreen(int position) {
        Window mWindow = dialog.getWindow();
        WindowManager m = this.getWindow().getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = mWindow.getAttributes(); //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(p);
    }

    /**
     * Wires paging events to playback: the page leaving is released and the page selected starts
     * playing.
     */
    private void initListener() {
        douyinLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // getChildAt counts attached child views, not adapter positions. Child 0 is
                // released when moving forward and child 1 when moving back.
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
                // Always plays the first attached child. The selected adapter position is not
                // used.
                playVideo(0);
            }

            @Override
            public void onInitComplete() {
            }
        });
    }


    /**
     * Assumes the child at index exists and contains a video_player view. A missing child would
     * fail here.
     */
    private void releaseVideo(int index) {
        View itemView = videoDetailRecy.getChildAt(index);
        StandardGSYVideoPlayer standardGSYVideoPlayer = itemView.findViewById(R.id.video_player);
        standardGSYVideoPlayer.release();
    }

    /**
     * Starts the player inside the attached child at the given index and stores it in the field,
     * so the lifecycle methods act on it later.
     */
    private void playVideo(int position) {
        View itemView = videoDetailRecy.getChildAt(position);
        standardGSYVideoPlayer = itemView.findViewById(R.id.video_player);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        ImageView imgthunm = itemView.findViewById(R.id.img_thumb);
        // Shows the thumbnail while the video prepares and hides it once playback is ready.
        standardGSYVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                imgthunm.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                imgthunm.setVisibility(View.GONE);
            }
        });
        standardGSYVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        standardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttentionDetailsActivity.this.onBackPressed();
            }
        });
        standardGSYVideoPlayer.startPlayLogic();
        // Tapping the play image pauses a playing video, resumes a paused one and restarts a
        // finished one. Any other player state is ignored.
        imgPlay.setOnClickListener(view -> {
            int currentState = standardGSYVideoPlayer.getCurrentState();
            if (currentState == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                //执行暂停的动作
                standardGSYVideoPlayer.onVideoPause();
            } else if (currentState == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                //继续播放
                standardGSYVideoPlayer.onVideoResume();
            } else if (currentState == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                //重头等待播放
                standardGSYVideoPlayer.startPlayLogic();
            }
        });
    }

    /**
     * Entry point for answering a top-level comment row.
     */
    public void repleyComment(CommentItem item) {
        setReplyCommentUser(item);
    }

    /**
     * Sends a top-level comment with type "1", empty comment ids and the post owner's id. On
     * success it reloads through requestComment, which also refreshes num_length, and raises the
     * comment event.
     */
    private void submitComment(String comments,int position) {

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/posting/addPostComment");
        request.setMethod(HttpMethods.Post);

        AddCommentApiParameter apiParameter = new AddCommentApiParameter(postUuid,
                "",
                "",
                comments,
                "1",
                userUuid);
        request.setHttpBody(apiParameter.getRequestBody());
        String login_user_session_key = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(login_user_session_key)) {
            request.addHeader("authToken", login_user_session_key);
        }
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                } else {
                    CommonToast.getInstance("评论成功").show();

                    requestComment(position);
                    videoCommentAdapter.notifyDataSetChanged();

                    //通知有新的评论出现（by楼主UUID）
                    EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30011, userUuid));
                }
            }

        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * true restarts from page zero before loading.
     */
    public void requestPostComments(boolean b) {
        if (b) {
            mNextPage = 0;

        }
        requestPostComments(PAGE_SIZE);
    }

    /**
     * Returns without sending if a load is already in flight, so concurrent reloads collapse into
     * one.
     */
    private void requestPostComments(int pageSize) {

        if (mIsRequestComment) {
            return;
        }

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getPostCommentList");
        request.setMethod(HttpMethods.Post);

        RequestPostCommentApiParameter apiParameter = new RequestPostCommentApiParameter(mNextPage + "", pageSize + "", postUuid);
        request.setHttpBody(apiParameter.getRequestBody());

        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                mIsRequestComment = false;

                RequestPostCommentResponse commentResponse = new RequestPostCommentResponse(data);
                if (!Utils.isStringEquals(commentResponse.mCode, "1")) {
                    CommonToast.getInstance(commentResponse.mMsg).show();
                } else {
                    if (mNextPage == 0) {
                        mCommentList.clear();
                    }
                    Collections.addAll(mCommentList, commentResponse.commentListItem.list);

                    videoCommentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                mIsRequestComment = false;
                super.onFailure(e, response);
            }
        });
        mIsRequestComment = true;
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 打开软键盘
     */
    private void setReplyCommentUser(CommentItem item) {
        edInput.setHint("回复 " + item.nickname);
        edInput.setFocusable(true);
        edInput.requestFocus();
        edInput.setVisibility(View.VISIBLE);
        ShowKeyboard(edInput);

        // Answering a top-level comment: the thread and the target are both that comment, and the
        // user answered is its author.
        mReplyCommentId = item.commentUuid;
        mTargetCommentId = item.commentUuid;
        mReplyToUserId = item.userUuid;
    }

    public void replyReply(ReplyItem item) {
        setReplyUser(item);
    }

    /**
     * Answering a reply: the thread is the reply's parent comment, the target is the reply itself,
     * and the user answered is the reply's sender. Unlike setReplyCommentUser, this makes the
     * input row visible rather than the field.
     */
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
    private void initData() {

    }

    public void tryDelete(CommentItem item) {

    }

    /**
     * 删除回复
     */
    public void tryDelete(ReplyItem item) {

    }

    /**
     * bind the view in the top
     */
    protected void bindTopLayout() {

    }
    /**
     * Hides the keyboard only when an input method manager exists and reports that it is active.
     */
    private void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Forces the keyboard open for the given view. Unlike HideKeyboard, this does not check the
     * manager for null.
     */
    private static void ShowKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);

    }

    public void requestForumDetail() {

    }
    /**
     * A dialog still showing when the activity is destroyed would leak its window, so it is
     * dismissed first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // standardGSYVideoPlayer is assigned only in playVideo, so these lifecycle calls act only
        // after a page has started playing.
        if (standardGSYVideoPlayer != null) {
            standardGSYVideoPlayer.release();
        }
    }

    /**
     * Pauses only the last started player. Other pages were already released as they scrolled
     * away.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (standardGSYVideoPlayer != null) {
            standardGSYVideoPlayer.onVideoPause();
        }
    }
}

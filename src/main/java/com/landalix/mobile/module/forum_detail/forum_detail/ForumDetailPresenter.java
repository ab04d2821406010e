/*
 * Holds the post uuid and bizType from initData and the last loaded post, and sends every request
 * through the static post helper. requestDetail stores the post that likeOrCancel and sendComment
 * then update in place before calling showPost again; requestComments asks for all comments in one
 * page. Each response is checked for code "1", and the view is reached only while attached,
 * because detachView clears it.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import android.content.Intent;

import com.landalix.mobile.App;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.parameter.AddCommentApiParameter;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.parameter.LikeOperaApiParameter;
import com.landalix.mobile.net.parameter.RequestPostCommentApiParameter;
import com.landalix.mobile.net.response.RequestPostCommentResponse;
import com.landalix.mobile.net.response.RequestPostDetailResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the post ("news_id") and all its comments, likes or unlikes it, and comments on it or
 * replies to a comment for the signed-in user.
 */
public class ForumDetailPresenter implements ForumDetailContract.Presenter {

    private ForumDetailContract.View mView;
    private String mPostUuid;
    private String mBizType;
    private FreshNewItem mPost;

    @Inject
    public ForumDetailPresenter(ForumDetailContract.View view) {
        mView = view;
    }

    /** A POST of the parameters to the path, with the session key; the older post screens share it. */
    public static void post(String path, ApiParameter parameter, MyHttpListener<String> listener) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + path);
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(parameter.getRequestBody());
        // authToken is always sent, as an empty string when no session key is stored.
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(listener);
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /** Form parameters from names and values in turn. */
    public static ApiParameter params(final String... namesAndValues) {
        return new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap map = new ApiParamMap();
                // Names and values are read two at a time, and an odd trailing name has no value
                // and is dropped; for example, ("a","1","b") gives only a=1.
                for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                    map.put(namesAndValues[i], new ApiParamMap.ParamData(namesAndValues[i + 1]));
                }
                return map;
            }
        };
    }

    /** True when the signed-in user wrote it. */
    public static boolean isMine(String userUuid) {
        String me = UserInfoData.getInstance().getUserInfoItem().uuid;
        // An empty own uuid never matches, so when signed out nothing counts as mine.
        return !Utils.isStringEmpty(me) && me.equals(userUuid);
    }

    @Override
    public void initData(Intent intent) {
        mPostUuid = intent.getStringExtra("news_id");
        // bizType is read as whatever type it was put in and turned into text, so both int 3 and
        // String "3" give "3"; a missing extra gives "".
        Object bizType = intent.getExtras() == null ? null : intent.getExtras().get("bizType");
        mBizType = bizType == null ? "" : String.valueOf(bizType);
    }

    public FreshNewItem getPost() {
        return mPost;
    }

    @Override
    public void requestDetail() {
        post("/api/posting/getPostDetail", new ItemOperaApiParameter(mPostUuid), new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestPostDetailResponse detail = new RequestPostDetailResponse(data);
                // Both a failure code and a missing post toast the server message. The post is
                // stored only while a view is attached.
                if (!Utils.isStringEquals(detail.mCode, "1") || detail.freshNewsItem == null) {
                    CommonToast.getInstance(detail.mMsg).show();
                } else if (mView != null) {
                    mPost = detail.freshNewsItem;
                    mView.showPost(mPost);
                }
            }
        });
    }

    @Override
    public void requestComments() {
        // Page "0" with size Integer.MAX_VALUE asks for every comment in one request.
        post("/api/posting/getPostCommentList", new RequestPostCommentApiParameter("0", Integer.MAX_VALUE + "", mPostUuid),
                new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String data, Response<String> response) {
                        super.onSuccess(data, response);
                        RequestPostCommentResponse comments = new RequestPostCommentResponse(data);
                        if (!Utils.isStringEquals(comments.mCode, "1")) {
                            CommonToast.getInstance(comments.mMsg).show();
                        } else if (mView != null) {
                            // The array is copied into a new ArrayList before it goes to the view.
                            List<CommentItem> list = new ArrayList<>(Arrays.asList(comments.commentListItem.list));
                            mView.showComments(list);
                        }
                    }
                });
    }

    @Override
    public void likeOrCancel() {
        if (mPost == null) {
            return;
        }
        // The action follows the current state: isLike 0 sends a like, and anything else a cancel.
        // It is kept final for the callback, which sets the state from it instead of flipping it
        // again.
        final boolean like = mPost.isLike == 0;
        // The post's own bizType is preferred, and 0 falls back to the intent's value.
        ApiParameter parameter = like
                ? new LikeOperaApiParameter(mPost.bizType != 0 ? "" + mPost.bizType : mBizType, mPostUuid)
                : new ItemOperaApiParameter(mPostUuid);
        post(like ? "/api/posting/likePostInfo" : "/api/posting/cancelLikePostInfo", parameter, new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                if (!Utils.isStringEquals(reply.mCode, "1")) {
                    CommonToast.getInstance(reply.mMsg).show();
                    return;
                }
                mPost.isLike = like ? 1 : 0;
                // The count moves by one locally, floored at 0, instead of reloading the post.
                mPost.likeCount = Math.max(0, mPost.likeCount + (like ? 1 : -1));
                if (mView != null) {
                    mView.showPost(mPost);
                }
            }
        });
    }

    @Override
    public void sendComment(String content, CommentItem replyTo) {
        // A reply goes to the commenter, and a comment on the post goes to the post's writer, or
        // to "" when the post hasn't loaded.
        String toUserUuid = replyTo != null ? replyTo.userUuid : mPost == null ? "" : mPost.userUuid;
        // a reply sits under the comment it answers, or under that comment's own parent
        String target = replyTo == null ? "" : Utils.isStringEmpty(replyTo.parentCommentUuid) ? replyTo.commentUuid : replyTo.parentCommentUuid;
        // Type "1" is a comment on the post with empty ids. Type "2" is a reply carrying the
        // answered comment's uuid and the target above; for example, answering reply R under
        // comment C sends R's uuid with C as parent.
        AddCommentApiParameter parameter = new AddCommentApiParameter(mPostUuid, replyTo == null ? "" : replyTo.commentUuid,
                target, content, replyTo == null ? "1" : "2", toUserUuid);
        post("/api/posting/addPostComment", parameter, new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                // The server message is toasted on success as well as failure.
                CommonToast.getInstance(reply.mMsg).show();
                if (!Utils.isStringEquals(reply.mCode, "1") || mView == null) {
                    return;
                }
                if (mPost != null) {
                    // The count is bumped locally so the header updates before the comments
                    // reload.
                    mPost.commentCount++;
                    mView.showPost(mPost);
                }
                mView.onCommentSent();
                requestComments();
                // Event code 30011 with the post uuid is sent through EventCenterManager after a
                // kept comment.
                EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30011, mPostUuid));
            }
        });
    }

    @Override
    public void detachView() {
        // From here on, each callback finds mView null and skips the UI.
        mView = null;
    }
}

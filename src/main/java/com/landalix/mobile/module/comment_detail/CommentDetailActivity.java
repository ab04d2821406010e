/*
 * Loads one comment with its replies from getCommentDetail and shows them; a reply goes through
 * addPostComment and, on success, resets the input and reloads the detail. mComment is set only by
 * a successful load and gates replying. mReplyTo, set by tapping a reply, decides whom a new reply
 * answers until a send succeeds. Both requests are built by post, which attaches the stored
 * session key when there is one, and pull-to-refresh calls the same reload.
 */
package com.landalix.mobile.module.comment_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.ComReplyAdapter;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.net.bean.ReplyItem;
import com.landalix.mobile.net.parameter.AddCommentApiParameter;
import com.landalix.mobile.net.response.RequestCommentDetailResponse;
import com.landalix.mobile.pulltorefresh.XScrollView;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.ListViewForScrollView;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A comment (extra "comment_id") of a post ("news_id") with the replies under it; a signed-in
 * reader replies to the comment, or to a reply after tapping it. "activity_type", "renderType"
 * and "bizType" say where it was opened from and are not needed here.
 */
public class CommentDetailActivity extends MyBaseActivity {

    EditText mCommentDetailCommentInput;
    TextView mCommentDetailCommentSubmit;
    RelativeLayout mCommentDetailBottomInputLp;
    RelativeLayout mCommentDetailRoot;
    XScrollView mCommentDetailCommentScrollView;
    TitleBarView mTitleBar;
    SmartRefreshLayout mRefreshLayout;

    private String mPostUuid;
    private String mCommentUuid;
    private CommentItem mComment;
    private final List<ReplyItem> mReplies = new ArrayList<>();
    private ComReplyAdapter mAdapter;
    /** The reply answered (its uuid and writer), or null for the comment itself. */
    private ReplyItem mReplyTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        // ButterKnife fills the view fields here, and they are used right below, so this must stay
        // before any of them.
        ButterKnife.bind(this);
        mPostUuid = getIntent().getStringExtra("news_id");
        mCommentUuid = getIntent().getStringExtra("comment_id");
        mTitleBar.setTitle(getString(R.string.messages_comment_detail));
        // The inner scroll view's own pull actions are turned off so only the SmartRefreshLayout
        // refreshes. It offers no load-more, as the replies come in the detail response.
        mCommentDetailCommentScrollView.setPullRefreshEnable(false);
        mCommentDetailCommentScrollView.setPullLoadEnable(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> requestDetail());

        mAdapter = new ComReplyAdapter(this, mReplies, R.layout.reply_item);
        // The position indexes mReplies, the list the adapter was built on, so the tapped reply is
        // read straight from it and its writer's nickname goes into the hint.
        mAdapter.setOnCommentClickListenern((replyNickName, commentUuid, parentCommentUuid, position) -> {
            mReplyTo = mReplies.get(position);
            mCommentDetailCommentInput.setHint(getString(R.string.messages_reply_to, mReplyTo.sendNickname));
        });
        ((ListViewForScrollView) findViewById(R.id.lv_reply)).setAdapter(mAdapter);
        requestDetail();
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() != R.id.m_comment_detail_comment_submit) {
            return;
        }
        String text = mCommentDetailCommentInput.getText().toString().trim();
        // The login check comes first, so a signed-out tap opens login even with empty text. A tap
        // before any comment has loaded does nothing.
        if (!LoginStateManager.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (text.isEmpty()) {
            CommonToast.getInstance(getString(R.string.messages_reply_empty)).show();
        } else if (mComment != null) {
            reply(text);
        }
    }

    /**
     * Builds a POST to ApiContant.URL_HEAD plus the path, with the parameters' body. The authToken
     * header is added only when a session key is stored.
     */
    private static StringRequest post(String path, ApiParameter parameter) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + path);
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(parameter.getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            request.addHeader("authToken", sessionKey);
        }
        return request;
    }

    private void requestDetail() {
        StringRequest request = post("/api/posting/getCommentDetail", new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap params = new ApiParamMap();
                params.put("commentUuid", new ApiParamMap.ParamData(mCommentUuid));
                return params;
            }
        });
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // The refresh indicator is stopped for every successful response, including one
                // without a comment.
                super.onSuccess(data, response);
                mRefreshLayout.finishRefresh();
                RequestCommentDetailResponse detail = new RequestCommentDetailResponse(data);
                // A response without a comment keeps what is already shown and only toasts the
                // server message.
                if (detail.commentItem == null) {
                    CommonToast.getInstance(detail.mMsg).show();
                    return;
                }
                mComment = detail.commentItem;
                bindComment();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void bindComment() {
        ((TextView) findViewById(R.id.tv_nickname)).setText(mComment.nickname);
        ((TextView) findViewById(R.id.tv_time)).setText(Utils.getFormattedTimeString(mComment.createTime));
        ((TextView) findViewById(R.id.tv_content)).setText(mComment.contentText);
        ImageView photo = findViewById(R.id.iv_photo);
        // An empty photo path shows the default head. Otherwise the path is appended to
        // IMAGE_LOAD_HEADER and loaded round, with the default head as placeholder.
        if (Utils.isStringEmpty(mComment.photo)) {
            photo.setImageResource(R.mipmap.default_head_);
        } else {
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + mComment.photo)
                    .placeholder(R.mipmap.default_head_).circleCrop().into(photo);
        }
        // The list is replaced, not appended, since each load brings the comment's whole reply
        // array. A null replyList leaves it empty and shows tv_no_reply.
        mReplies.clear();
        if (mComment.replyList != null) {
            mReplies.addAll(Arrays.asList(mComment.replyList));
        }
        mAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_no_reply).setVisibility(mReplies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A reply (type "2") under the comment, to its writer or to the reply tapped. */
    private void reply(String text) {
        // With no reply tapped, the reply targets the comment and its writer; with one tapped, it
        // targets that reply's uuid and sender. The parent is always mCommentUuid, so the new
        // reply lands under this comment. For example, tapping B's reply sends B's reply uuid as
        // replyCommentId and B's uuid as the receiver.
        String replyCommentId = mReplyTo == null ? mCommentUuid : mReplyTo.commentUuid;
        String toUserUuid = mReplyTo == null ? mComment.userUuid : mReplyTo.sendUserUuid;
        StringRequest request = post("/api/posting/addPostComment",
                new AddCommentApiParameter(mPostUuid, replyCommentId, mCommentUuid, text, "2", toUserUuid));
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData reply = new ResponseData(data);
                // Only code "1" counts as success. Anything else toasts the message and keeps the
                // text and reply target, so the reader can send again.
                if (!Utils.isStringEquals(reply.mCode, "1")) {
                    CommonToast.getInstance(reply.mMsg).show();
                    return;
                }
                mCommentDetailCommentInput.setText("");
                mCommentDetailCommentInput.setHint(R.string.messages_reply_hint);
                // Clearing mReplyTo makes the next reply answer the comment itself again.
                mReplyTo = null;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mCommentDetailCommentInput.getWindowToken(), 0);
                }
                // The new reply is shown by reloading from the server, not by inserting it
                // locally.
                requestDetail();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}

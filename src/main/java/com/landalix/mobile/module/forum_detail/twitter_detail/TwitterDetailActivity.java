/*
 * Shows one post with its comments and lets a signed-in reader comment on it and like or unlike
 * it. onCreate reads the extras and builds a ListView whose header holds the post, then fires the
 * detail and comment requests side by side. The detail reply fills mPost and binds the header;
 * comments arrive on their own into mCommentList, which the adapter reads by reference. Comment
 * and like taps go through onViewClicked, which sends signed-out readers to login. Their replies
 * update mPost's counters locally and rebind them, and a good comment also reloads the list.
 */
package com.landalix.mobile.module.forum_detail.twitter_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.adapter.NineGridViewClickAdapterImpNews;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.net.ApiContant;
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
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A post (extra "news_id" = its uuid): author, text, pictures, like and comment counts, its
 * comments; a signed-in reader comments and likes. Extras "bizType" (the like's type until the
 * post is loaded) and "clubName" (the title when set); "userUuid", "pord_id", "taobaoLink" and
 * "couponLink" are sent by some feeds but not needed here (the author comes with the post).
 */
public class TwitterDetailActivity extends MyBaseActivity {

    /** Every comment in one page, as the other comment lists ask. */
    private static final int PAGE_SIZE = Integer.MAX_VALUE;

    private String mPostUuid;
    /**
     * bizType as text, empty when the extra is absent; a like uses it only while the loaded post's
     * own bizType is 0.
     */
    private String mBizType;
    /**
     * Null until the detail reply succeeds; like taps and bindCounts check it.
     */
    private FreshNewItem mPost;
    private final List<CommentItem> mCommentList = new ArrayList<>();
    /**
     * True while a comment request is in flight, so a second call is dropped instead of stacking
     * requests.
     */
    private boolean mIsRequestComment = false;

    private TitleBarView mTitleBar;
    private ListView mCommentListView;
    private EditText mInputEdit;
    private ImageView mLikeImage;
    private TextView mLikeCount;
    private View mHeader;
    private CommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter_detail);

        Intent intent = getIntent();
        mPostUuid = intent.getStringExtra("news_id");
        // The extra is read as any type, not only a String, so a number put by the sender still
        // comes through; String.valueOf turns 5 into "5".
        Object bizType = intent.getExtras() == null ? null : intent.getExtras().get("bizType");
        mBizType = bizType == null ? "" : String.valueOf(bizType);

        mTitleBar = findViewById(R.id.title_bar);
        String clubName = intent.getStringExtra("clubName");
        mTitleBar.setTitle(Utils.isStringEmpty(clubName) ? getString(R.string.twitter_detail_title) : clubName);

        mCommentListView = findViewById(R.id.lv_comment);
        mHeader = LayoutInflater.from(this).inflate(R.layout.twitter_detail_header, mCommentListView, false);
        // The header stays INVISIBLE, keeping its space, until bindPost has a post to show.
        // Passing false to addHeaderView makes it unselectable.
        mHeader.setVisibility(View.INVISIBLE);
        mCommentListView.addHeaderView(mHeader, null, false);
        // The adapter holds mCommentList itself, so the comment reply refills that list and only
        // notifies.
        mAdapter = new CommentAdapter(this, mCommentList);
        mCommentListView.setAdapter(mAdapter);

        mInputEdit = findViewById(R.id.et_input);
        mLikeImage = findViewById(R.id.iv_like);
        mLikeCount = findViewById(R.id.tv_like_count);
        findViewById(R.id.m_common_detail_comment_submit).setOnClickListener(this::onViewClicked);
        mLikeImage.setOnClickListener(this::onViewClicked);
        mLikeCount.setOnClickListener(this::onViewClicked);

        // Both requests run at once. The comment count and the empty marker live in the header,
        // while the list fills independently of the post.
        requestPostDetail();
        requestPostComments();
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_common_detail_comment_submit) {
            // The text is trimmed, so input of only spaces counts as empty.
            String comment = mInputEdit.getText().toString().trim();
            // Login is checked before the empty test, so a signed-out reader goes to the login
            // screen whatever was typed.
            if (!LoginStateManager.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else if (Utils.isStringEmpty(comment)) {
                CommonToast.getInstance(getString(R.string.twitter_detail_empty_comment)).show();
            } else {
                submitComment(comment);
            }
        } else if (id == R.id.iv_like || id == R.id.tv_like_count) {
            if (!LoginStateManager.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else if (mPost != null) {
                likeOrCancel(mPost.isLike == 0);
            }
        }
    }

    /** A POST to the path with the session key, when there is one. */
    private static StringRequest post(String path, ApiParameter parameter) {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + path);
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(parameter.getRequestBody());
        // A stored session key goes in the authToken header; an empty value adds no header at all.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            request.addHeader("authToken", sessionKey);
        }
        return request;
    }

    private void requestPostDetail() {
        StringRequest request = post("/api/posting/getPostDetail", new ItemOperaApiParameter(mPostUuid));
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestPostDetailResponse detail = new RequestPostDetailResponse(data);
                // A reply whose code is not "1", or that lacks the post, shows the server message
                // and leaves the header hidden.
                if (!Utils.isStringEquals(detail.mCode, "1") || detail.freshNewsItem == null) {
                    CommonToast.getInstance(detail.mMsg).show();
                    return;
                }
                mPost = detail.freshNewsItem;
                bindPost();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void bindPost() {
        mHeader.setVisibility(View.VISIBLE);
        ImageView photo = mHeader.findViewById(R.id.iv_photo);
        // The photo falls back to the avatar; when both are empty Glide is not called and the view
        // keeps what the layout sets.
        String photoUrl = Utils.isStringEmpty(mPost.photo) ? mPost.avatar : mPost.photo;
        if (!Utils.isStringEmpty(photoUrl)) {
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + photoUrl)
                    .placeholder(R.mipmap.default_head_).circleCrop().into(photo);
        }
        ((TextView) mHeader.findViewById(R.id.tv_nickname)).setText(mPost.nickname);
        ((TextView) mHeader.findViewById(R.id.tv_time)).setText(Utils.getFormattedTimeString(mPost.createTime));

        // the title, then the body (description, else the text)
        String body = Utils.isStringEmpty(mPost.description) ? mPost.contentText : mPost.description;
        TextView title = mHeader.findViewById(R.id.tv_title);
        title.setText(mPost.title);
        // The title is hidden when it is empty or equals the body, so a post whose title repeats
        // its text shows that text once.
        title.setVisibility(Utils.isStringEmpty(mPost.title) || Utils.isStringEquals(mPost.title, body) ? View.GONE : View.VISIBLE);
        ((TextView) mHeader.findViewById(R.id.tv_content)).setText(body);

        NineGridView nineGrid = mHeader.findViewById(R.id.nineGrid);
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (!Utils.isStringEmpty(mPost.imgs)) {
            // imgs is a comma-separated list of paths. Blank pieces are dropped, and each kept
            // path is trimmed and prefixed for both thumbnail and full size, e.g. "a.jpg, ,b.jpg"
            // gives two images.
            for (String url : mPost.imgs.split(",")) {
                if (!url.trim().isEmpty()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + url.trim());
                    info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + url.trim());
                    imageInfo.add(info);
                }
            }
        }
        // With no pictures the grid is hidden and no adapter is set.
        nineGrid.setVisibility(imageInfo.isEmpty() ? View.GONE : View.VISIBLE);
        if (!imageInfo.isEmpty()) {
            nineGrid.setAdapter(new NineGridViewClickAdapterImpNews(this, imageInfo, mPost));
        }
        bindCounts();
    }

    private void bindCounts() {
        // Also called after comment and like replies; before the post loads there are no counts to
        // show.
        if (mPost == null) {
            return;
        }
        ((TextView) mHeader.findViewById(R.id.tv_comment_count))
                .setText(getString(R.string.twitter_detail_comment_count, mPost.commentCount));
        mLikeCount.setText(Utils.formateNumber(mPost.likeCount));
        // isLike 0 picks the empty icon; any other value shows the liked one.
        mLikeImage.setImageResource(mPost.isLike == 0 ? R.mipmap.iv_no_xihuan : R.mipmap.iv_xihuan);
    }

    private void requestPostComments() {
        // A call made while one is pending is dropped, not queued; the flag clears on success and
        // on failure alike.
        if (mIsRequestComment) {
            return;
        }
        StringRequest request = post("/api/posting/getPostCommentList",
                new RequestPostCommentApiParameter("0", PAGE_SIZE + "", mPostUuid));
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // The flag clears before the code check, so a rejected reply still allows the next
                // load.
                mIsRequestComment = false;
                RequestPostCommentResponse comments = new RequestPostCommentResponse(data);
                if (!Utils.isStringEquals(comments.mCode, "1")) {
                    CommonToast.getInstance(comments.mMsg).show();
                    return;
                }
                // The list is cleared and refilled, not appended, because every request fetches
                // all comments; the header's empty marker follows the new size.
                mCommentList.clear();
                Collections.addAll(mCommentList, comments.commentListItem.list);
                mAdapter.notifyDataSetChanged();
                mHeader.findViewById(R.id.tv_no_comment).setVisibility(mCommentList.isEmpty() ? View.VISIBLE : View.GONE);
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

    /** A comment on the post (type "1"), addressed to its author. */
    private void submitComment(String comment) {
        // Before the post loads, the author uuid is sent empty, and the same value goes with the
        // event after a good reply.
        String authorUuid = mPost == null ? "" : mPost.userUuid;
        StringRequest request = post("/api/posting/addPostComment",
                new AddCommentApiParameter(mPostUuid, "", "", comment, "1", authorUuid));
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                CommonToast.getInstance(getString(R.string.twitter_detail_comment_ok)).show();
                mInputEdit.setText("");
                hideKeyboard();
                if (mPost != null) {
                    // The count is raised locally instead of reloading the post, then bound; the
                    // list itself is fetched again below.
                    mPost.commentCount++;
                    bindCounts();
                }
                requestPostComments();
                // a new comment on the post of this author
                EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(30011, authorUuid));
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void likeOrCancel(boolean like) {
        // Liking sends the loaded post's bizType, falling back to the extra's value when the post
        // reports 0; unliking needs only the uuid.
        StringRequest request = like
                ? post("/api/posting/likePostInfo", new LikeOperaApiParameter(mPost.bizType != 0 ? "" + mPost.bizType : mBizType, mPostUuid))
                : post("/api/posting/cancelLikePostInfo", new ItemOperaApiParameter(mPostUuid));
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                // Local state changes only on a good reply. likeCount is floored at 0, so an
                // unlike on a zero count never shows -1.
                mPost.isLike = like ? 1 : 0;
                mPost.likeCount = Math.max(0, mPost.likeCount + (like ? 1 : -1));
                bindCounts();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when the service
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInputEdit.getWindowToken(), 0);
        }
    }

    /** The comment rows (ForumDetailActivity's too); a reply names whom it answers. */
    public static class CommentAdapter extends BaseAdapter {
        private final Context mContext;
        private final List<CommentItem> mList;

        public CommentAdapter(Context context, List<CommentItem> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CommentItem getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound in full, avatar included, so no text or image from an
            // earlier comment stays.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.twitter_detail_comment_item, parent, false);
            // A comment with a parentCommentUuid is shown through the reply_to format with the
            // addressee's nickname; otherwise its text alone is shown.
            CommentItem item = getItem(position);
            ((TextView) view.findViewById(R.id.tv_nickname)).setText(item.nickname);
            ((TextView) view.findViewById(R.id.tv_content)).setText(Utils.isStringEmpty(item.parentCommentUuid)
                    ? item.contentText : mContext.getString(R.string.forum_detail_reply_to, item.toNickname, item.contentText));
            ((TextView) view.findViewById(R.id.tv_time)).setText(Utils.getFormattedTimeString(item.createTime));
            ImageView photo = view.findViewById(R.id.iv_photo);
            // An empty photo sets the default image directly instead of going through Glide,
            // replacing a recycled row's old avatar.
            if (Utils.isStringEmpty(item.photo)) {
                photo.setImageResource(R.mipmap.default_head_);
            } else {
                Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.photo)
                        .placeholder(R.mipmap.default_head_).circleCrop().into(photo);
            }
            return view;
        }
    }
}

/*
 * Shows a post with its comments in a list whose header holds the post, and sends likes, comments
 * and replies through the injected ForumDetailPresenter, which calls showPost, showComments and
 * onCommentSent back. The presenter keeps the loaded post, read via getPost, and sharing, rating,
 * the menu and result handling do nothing until it has come. mReplyTo holds the comment being
 * answered between a tap and a successful send. Menu and comment-delete screens are opened for a
 * result, and their answers update the presenter's post in place or close this screen.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.news.SelectDeleteCommentActivity;
import com.landalix.mobile.activity.news.SelectEditOrDeleteNewsActivity;
import com.landalix.mobile.activity.news.ShareNewsPopupActivity;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.forum_detail.rate_list.RateListActivity;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.home.adapter.NineGridViewClickAdapterImpNews;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.news.marking.MarkingActivity;
import com.landalix.mobile.module.news.select_collect_or_report.SelectCollectOrReportActivity;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A post of the square (extras "news_id", "bizType"): the post, its comments, like, comment and
 * reply (a tap on another's comment), share. A tap on one's own comment offers to delete it; the
 * title bar's menu offers edit and delete for one's own post, collect and report for another's. A
 * post about a place (bizType 6, 7) is rated and its ratings listed.
 */
public class ForumDetailActivity extends MyBaseActivity implements ForumDetailContract.View {

    /**
     * Request codes that tell onActivityResult which screen answered.
     */
    private static final int REQUEST_MENU = 3101;
    private static final int REQUEST_DELETE_COMMENT = 3102;

    @Inject
    ForumDetailPresenter mPresenter;

    ImageView mShareButton;
    TitleBarView mTitleBar;
    EditText mInputEdit;
    RelativeLayout mInputLayout;
    LinearLayout mCommonDetailBottomLp;
    ListView mCommentList;
    RelativeLayout mRootLayout;
    ImageView mCommonDetailBottomOperaLp1LikeImage;
    ImageView mIv_photo;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mCommonDetailCommentSubmit;

    private View mHeader;
    private TextView mLikeCount;
    private final List<CommentItem> mComments = new ArrayList<>();
    private TwitterDetailActivity.CommentAdapter mAdapter;
    /** The comment a reply answers, null for a comment on the post. */
    private CommentItem mReplyTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_detail);
        ButterKnife.bind(this);
        // Injection has to happen before mPresenter is used at the end of onCreate.
        DaggerForumDetailPresenterComponent.builder()
                .forumDetailPresenterModule(new ForumDetailPresenterModule(this)).build().inject(this);
        mTitleBar.setTitle(getString(R.string.forum_detail_title));
        // The menu button is live at once, but openMenu does nothing until the post has loaded,
        // since it needs the writer.
        mTitleBar.registerRightImage(R.drawable.forum_detail_more, v -> openMenu());
        mLikeCount = findViewById(R.id.tv_like_count);
        mLikeCount.setOnClickListener(this::onViewClicked);
        // The bottom bar shows the signed-in user's photo; with none, the view keeps its layout
        // image.
        String photo = UserInfoData.getInstance().getUserInfoItem().photo;
        if (!Utils.isStringEmpty(photo)) {
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + photo).placeholder(R.mipmap.default_head_).circleCrop().into(mIv_photo);
        }

        // The header is inflated against the list without attaching and stays INVISIBLE until
        // bindPost shows it. It is added as a non-selectable header, so item clicks come only from
        // comments.
        mHeader = LayoutInflater.from(this).inflate(R.layout.forum_detail_header, mCommentList, false);
        mHeader.setVisibility(View.INVISIBLE);
        mHeader.findViewById(R.id.tv_rate).setOnClickListener(this::onViewClicked);
        mHeader.findViewById(R.id.tv_rate_list).setOnClickListener(this::onViewClicked);
        mCommentList.addHeaderView(mHeader, null, false);
        mAdapter = new TwitterDetailActivity.CommentAdapter(this, mComments);
        mCommentList.setAdapter(mAdapter);
        // getItemAtPosition accounts for the header row, so the cast gets the comment itself
        // rather than an index into mComments shifted by one.
        mCommentList.setOnItemClickListener((parent, view, position, id) -> onCommentClicked((CommentItem) parent.getItemAtPosition(position)));

        mSmartRefreshLayout.setEnableLoadMore(false);
        // A refresh reloads both the post and its comments, and closes the indicator after 500 ms
        // without waiting for either response.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestDetail();
            mPresenter.requestComments();
            refreshLayout.finishRefresh(500);
        });
        // initData must run first, as both requests use the post uuid it reads from the intent.
        mPresenter.initData(getIntent());
        mPresenter.requestDetail();
        mPresenter.requestComments();
    }

    /**
     * Opens the login screen when signed out and then returns the login state, which is false in
     * that case.
     */
    private boolean signedIn() {
        if (!LoginStateManager.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return LoginStateManager.isLogin();
    }

    @Override
    public void onViewClicked(View view) {
        FreshNewItem post = mPresenter.getPost();
        int id = view.getId();
        if (id == R.id.m_common_detail_comment_submit) {
            String content = mInputEdit.getText().toString().trim();
            // The text is trimmed before the check, so blank input counts as empty. A null
            // mReplyTo makes the send a comment on the post.
            if (!signedIn()) {
                return;
            }
            if (Utils.isStringEmpty(content)) {
                CommonToast.getInstance(getString(R.string.twitter_detail_empty_comment)).show();
            } else {
                mPresenter.sendComment(content, mReplyTo);
            }
        } else if (id == R.id.iv_like || id == R.id.tv_like_count) {
            if (signedIn()) {
                mPresenter.likeOrCancel();
            }
        } else if (post == null) {
            // Comment and like are handled above this check, but sharing and rating need the
            // loaded post, so they are ignored before it arrives.
            return;
        } else if (id == R.id.iv_share) {
            startActivity(new Intent(this, ShareNewsPopupActivity.class).putExtra("news_item", post));
        } else if (id == R.id.tv_rate) {
            startActivity(new Intent(this, MarkingActivity.class).putExtra("news_id", post.postUuid));
        } else if (id == R.id.tv_rate_list) {
            startActivity(new Intent(this, RateListActivity.class).putExtra("news_id", post.postUuid));
        }
    }

    /** Edit or delete one's own post; collect or report another's. */
    private void openMenu() {
        FreshNewItem post = mPresenter.getPost();
        if (post != null) {
            // isMine compares the writer with the signed-in user's uuid, so a signed-out reader
            // always gets collect or report.
            Class<?> menu = ForumDetailPresenter.isMine(post.userUuid) ? SelectEditOrDeleteNewsActivity.class : SelectCollectOrReportActivity.class;
            startActivityForResult(new Intent(this, menu).putExtra("news_item", post), REQUEST_MENU);
        }
    }

    private void onCommentClicked(CommentItem comment) {
        // Tapping one's own comment offers deletion, with the post uuid taken from the intent so
        // this works before the post loads. Tapping another's comment makes it the reply target
        // and focuses the input.
        if (ForumDetailPresenter.isMine(comment.userUuid)) {
            startActivityForResult(new Intent(this, SelectDeleteCommentActivity.class)
                    .putExtra("news_id", getIntent().getStringExtra("news_id")).putExtra("comment_id", comment.commentUuid), REQUEST_DELETE_COMMENT);
        } else {
            mReplyTo = comment;
            mInputEdit.setHint(getString(R.string.forum_detail_reply_hint, comment.nickname));
            mInputEdit.requestFocus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FreshNewItem post = mPresenter.getPost();
        // Cancelled screens, results without data, and results arriving before the post has loaded
        // are ignored.
        if (resultCode != RESULT_OK || data == null || post == null) {
            return;
        }
        // A menu result that deleted the post closes this screen. Otherwise only the collect state
        // is taken, keeping the current value when the extra is absent.
        if (requestCode == REQUEST_MENU && data.getBooleanExtra("deleted", false)) {
            finish();
        } else if (requestCode == REQUEST_MENU) {
            post.isCollect = data.getIntExtra("isCollect", post.isCollect);
        } else if (requestCode == REQUEST_DELETE_COMMENT) {
            // The count drops by the number deleted, floored at 0; for example, 3 comments with
            // deleteCount 5 show 0. The comments are then reloaded.
            post.commentCount = Math.max(0, post.commentCount - data.getIntExtra("deleteCount", 0));
            showPost(post);
            mPresenter.requestComments();
        }
    }

    /** Shows the post in a twitter_detail_header (the participation detail shows it so too). */
    public static void bindPost(Activity activity, View header, FreshNewItem post) {
        // Reveals a header that may still be invisible from onCreate.
        header.setVisibility(View.VISIBLE);
        ImageView photo = header.findViewById(R.id.iv_photo);
        // The post's photo is preferred over avatar. With neither, the image view is left
        // unchanged.
        String photoUrl = Utils.isStringEmpty(post.photo) ? post.avatar : post.photo;
        if (!Utils.isStringEmpty(photoUrl)) {
            Glide.with(activity).load(Constants.IMAGE_LOAD_HEADER + photoUrl).placeholder(R.mipmap.default_head_).circleCrop().into(photo);
        }
        ((TextView) header.findViewById(R.id.tv_nickname)).setText(post.nickname);
        ((TextView) header.findViewById(R.id.tv_time)).setText(Utils.getFormattedTimeString(post.createTime));
        // description wins over contentText. The title is hidden when it is empty or equal to the
        // body, so the same text never shows twice.
        String body = Utils.isStringEmpty(post.description) ? post.contentText : post.description;
        TextView title = header.findViewById(R.id.tv_title);
        title.setText(post.title);
        title.setVisibility(Utils.isStringEmpty(post.title) || Utils.isStringEquals(post.title, body) ? View.GONE : View.VISIBLE);
        ((TextView) header.findViewById(R.id.tv_content)).setText(body);
        NineGridView nineGrid = header.findViewById(R.id.nineGrid);
        ArrayList<ImageInfo> pictures = new ArrayList<>();
        // imgs is a comma-separated list of paths, and each path is trimmed and prefixed with
        // IMAGE_LOAD_HEADER for both thumbnail and full image. For example, "a.jpg, b.jpg" gives
        // two pictures, while an empty string gives none and hides the grid.
        for (String url : Utils.isStringEmpty(post.imgs) ? new String[0] : post.imgs.split(",")) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(Constants.IMAGE_LOAD_HEADER + url.trim());
            info.setBigImageUrl(Constants.IMAGE_LOAD_HEADER + url.trim());
            pictures.add(info);
        }
        nineGrid.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        if (!pictures.isEmpty()) {
            nineGrid.setAdapter(new NineGridViewClickAdapterImpNews(activity, pictures, post));
        }
        ((TextView) header.findViewById(R.id.tv_comment_count)).setText(activity.getString(R.string.twitter_detail_comment_count, post.commentCount));
    }

    @Override
    public void showPost(FreshNewItem post) {
        bindPost(this, mHeader, post);
        // Only bizType 6 or 7 shows the rating row.
        boolean place = post.bizType == 6 || post.bizType == 7;
        mHeader.findViewById(R.id.ll_rate).setVisibility(place ? View.VISIBLE : View.GONE);
        ((TextView) mHeader.findViewById(R.id.tv_place)).setText(post.placeName);
        mLikeCount.setText(Utils.formateNumber(post.likeCount));
        // isLike 0 shows the not-liked icon, and any other value shows the liked one.
        mCommonDetailBottomOperaLp1LikeImage.setImageResource(post.isLike == 0 ? R.mipmap.iv_no_xihuan : R.mipmap.iv_xihuan);
    }

    @Override
    public void showComments(List<CommentItem> comments) {
        // The list is replaced whole, as requestComments fetches every comment at once; an empty
        // result shows tv_no_comment in the header.
        mComments.clear();
        mComments.addAll(comments);
        mAdapter.notifyDataSetChanged();
        mHeader.findViewById(R.id.tv_no_comment).setVisibility(mComments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCommentSent() {
        // Restoring the hint and clearing mReplyTo make the next send a comment on the post again;
        // the keyboard is then hidden.
        mInputEdit.setText("");
        mInputEdit.setHint(R.string.twitter_detail_input_hint);
        mReplyTo = null;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInputEdit.getWindowToken(), 0);
        }
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaching clears the presenter's view, so responses arriving later skip the UI.
        mPresenter.detachView();
        super.onDestroy();
    }
}

/*
 * Shows one event post using ForumDetailPresenter, with this activity acting as its view. onCreate
 * binds the views, inserts the detail header hidden into linLayout, sets the back, share and
 * participate clicks, then has the presenter read the intent before it requests the detail.
 * showPost fills the header through ForumDetailActivity.bindPost and shows the participate button
 * only when the post has an event uuid. The comment callbacks are left empty, and the presenter is
 * detached in onDestroy.
 */
package com.landalix.mobile.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.news.ShareNewsPopupActivity;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailActivity;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailContract;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.module.home.release.post.ShopMallReleasePostActivity;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.utils.Utils;

import java.util.List;

/**
 * A post about an event (extra "news_id"), read through the forum detail's presenter: the post,
 * share, and 参与活动 (when it belongs to an event), which opens the link post screen to post about
 * that event too.
 */
public class ParticipationDetailsActivity extends MyBaseActivity implements ForumDetailContract.View {

    /**
     * Set in onCreate through the members injector, not by a component.
     */
    ForumDetailPresenter mPresenter;

    /**
     * These four fields are filled by ButterKnife.bind in onCreate; no code may use them before
     * that call.
     */
    Button participateActivity;
    ImageView rankBack;
    ImageView rankShare;
    LinearLayout linLayout;

    /**
     * The forum detail header, kept so showPost can fill it in later.
     */
    private View mPostView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participation_details);
        // Must come after setContentView, because the bindings look the views up in that layout.
        ButterKnife.bind(this);
        // The presenter is built directly with this activity as its view, and must exist before
        // the click handlers and calls below use it.
        ParticipationDetailsActivity_MembersInjector.injectMPresenter(this, new ForumDetailPresenter(this));
        mPostView = LayoutInflater.from(this).inflate(R.layout.twitter_detail_header, linLayout, false);
        // INVISIBLE keeps the header's space in the layout but hides empty views until showPost
        // binds it.
        mPostView.setVisibility(View.INVISIBLE);
        linLayout.addView(mPostView);
        rankBack.setOnClickListener(v -> finish());
        rankShare.setOnClickListener(v -> {
            // Share does nothing until the presenter has a post, so early taps are ignored.
            if (mPresenter.getPost() != null) {
                startActivity(new Intent(this, ShareNewsPopupActivity.class).putExtra("news_item", mPresenter.getPost()));
            }
        });
        participateActivity.setOnClickListener(v -> {
            // A user who is not logged in goes to the login screen instead.
            if (!LoginStateManager.isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                // Opens the post form with activityType 1 and the current post's event uuid.
                startActivity(new Intent(this, ShopMallReleasePostActivity.class).putExtra("activityType", 1)
                        .putExtra("activityUuid", mPresenter.getPost().activityUuid));
            }
        });
        // initData must read the intent before requestDetail, which relies on it to know which
        // post to load.
        mPresenter.initData(getIntent());
        mPresenter.requestDetail();
    }

    @Override
    public void showPost(FreshNewItem post) {
        ForumDetailActivity.bindPost(this, mPostView, post);
        // GONE when activityUuid is empty, so only posts tied to an event offer to take part.
        participateActivity.setVisibility(Utils.isStringEmpty(post.activityUuid) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showComments(List<CommentItem> comments) {
    }

    @Override
    public void onCommentSent() {
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The presenter is told to detach while the activity is still alive, before
        // super.onDestroy.
        mPresenter.detachView();
        super.onDestroy();
    }
}

/*
 * Shows another user's profile header, a follow button and two pages (their posts and an empty
 * second tab) in a ViewPager under one pull-to-refresh layout. The user uuid from the intent is
 * read once. OthersPresenter uses it to load the header and change following, and
 * OthersPostFragment reads it back through getUserUuid. Pull-to-refresh reloads the header and the
 * first post page, and load-more asks the post fragment for its next page. The presenter and the
 * fragment both end the refresh animation through stopLoadMoreAndRefresh.
 */
package com.landalix.mobile.module.others.new_others;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.others.news.OthersPostFragment;
import com.landalix.mobile.module.others.stuff.OthersStuffFragment;
import com.landalix.mobile.net.bean.OtherInfoItem;
import com.landalix.mobile.utils.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：他人主页（个人信息、TA的帖子、TA的闲置，关注）。Extra "other_user_id": the user's uuid
 * ("bizType" from the notices is not needed here).
 */
public class OthersActivity extends MyBaseActivity implements OthersContract.View, View.OnClickListener {

    public static final String EXTRA_OTHER_USER_ID = "other_user_id";

    @Inject
    OthersPresenter mPresenter;

    private String mUserUuid;
    /**
     * Current follow state, set only through setFollowState; the follow button sends its opposite,
     * so a tap while followed asks to unfollow.
     */
    private boolean mIsFollow;

    private SmartRefreshLayout mRefreshLayout;
    private ImageView mHeadImage;
    private TextView mNameText;
    private TextView mPostCountText;
    private TextView mFollowCountText;
    private TextView mFansCountText;
    private TextView mFollowButton;
    private ViewPager mViewPager;
    /**
     * Kept so the refresh listeners can ask it for pages; the stuff fragment needs no such handle.
     */
    private OthersPostFragment mPostFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);

        DaggerOthersPresenterComponent.builder().othersPresenterModule(new OthersPresenterModule(this)).build().inject(this);

        mUserUuid = getIntent().getStringExtra(EXTRA_OTHER_USER_ID);
        // A missing extra becomes an empty string, so the request URLs carry an empty uuid rather
        // than the text "null".
        if (mUserUuid == null) {
            mUserUuid = "";
        }

        mRefreshLayout = findViewById(R.id.m_others_refresh);
        mHeadImage = findViewById(R.id.m_others_head);
        mNameText = findViewById(R.id.m_others_name);
        mPostCountText = findViewById(R.id.m_others_post_count);
        mFollowCountText = findViewById(R.id.m_others_follow_count);
        mFansCountText = findViewById(R.id.m_others_fans_count);
        mFollowButton = findViewById(R.id.m_others_follow_btn);
        mViewPager = findViewById(R.id.m_others_view_pager);

        // One listener serves all four views; onClick forwards to onViewClicked, which picks the
        // action by view id.
        for (int id : new int[] {R.id.m_others_back, R.id.m_others_follow_btn, R.id.m_others_tab_post, R.id.m_others_tab_stuff}) {
            findViewById(id).setOnClickListener(this);
        }

        mPostFragment = new OthersPostFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mPostFragment);
        fragments.add(new OthersStuffFragment());
        // The page order here, posts then stuff, is the order the tab clicks rely on when they
        // select item 0 and item 1.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList(getString(R.string.string_others_tab_post), getString(R.string.string_others_tab_stuff))));

        // A refresh reloads both the header and the first page of posts (reset true), and either
        // reply ends the refresh animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestOtherInfo(mUserUuid);
            mPostFragment.requestPostList(true);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPostFragment.requestPostList(false));

        // Only the header is asked for here; the post fragment loads its first page itself when it
        // is lazily shown.
        mPresenter.requestOtherInfo(mUserUuid);
    }

    /** The uuid of the user this page shows. */
    public String getUserUuid() {
        return mUserUuid;
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_others_back) {
            finish();
        } else if (id == R.id.m_others_follow_btn) {
            mPresenter.changeFollow(mUserUuid, !mIsFollow);
        } else if (id == R.id.m_others_tab_post) {
            mViewPager.setCurrentItem(0);
        } else if (id == R.id.m_others_tab_stuff) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void showOtherInfo(OtherInfoItem item) {
        mNameText.setText(item.nickname);
        mPostCountText.setText(getString(R.string.string_others_post_count, item.postCount));
        mFollowCountText.setText(getString(R.string.string_others_follow_count, item.followCount));
        mFansCountText.setText(getString(R.string.string_others_fans_count, item.fansCount));
        // Follow state comes from the server's isFollow, where 1 means followed.
        setFollowState(item.isFollow == 1);
        // With no photo, the head image keeps whatever the layout gives it.
        if (item.photo != null && !item.photo.isEmpty()) {
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + item.photo).into(mHeadImage);
        }
    }

    @Override
    public void setFollowState(boolean isFollow) {
        mIsFollow = isFollow;
        mFollowButton.setText(isFollow ? R.string.string_others_followed : R.string.string_others_follow);
    }

    @Override
    public void stopLoadMoreAndRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}

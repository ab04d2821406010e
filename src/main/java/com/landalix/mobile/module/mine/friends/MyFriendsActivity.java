/*
 * List screen shared by follows and fans. The presenter reads the intent to choose which list to
 * show, and the title, count text and empty view follow presenter.isFans(). SmartRefreshLayout's
 * pull-down and pull-up both call requestList, with false for a reload and true for the next page.
 * Follow changes sent as EVENT_FOLLOW_CHANGED are forwarded to the presenter while the screen
 * lives.
 */
package com.landalix.mobile.module.mine.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.mine.search_friends.SearchFriendsActivity;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

/**
 * 我的关注 or, with EXTRA_TYPE = TYPE_FANS, 我的粉丝: the users, how many, and a search box that
 * opens the user search. Pull down reloads, pull up loads the next page.
 */
public class MyFriendsActivity extends MyBaseActivity implements MyFriendsContract.View,
        EventCenterManager.OnHandleEventListener {

    /**
     * Intent extra key; its value is TYPE_FOLLOW or TYPE_FANS.
     */
    public static final String EXTRA_TYPE = "friends_type";
    public static final String TYPE_FOLLOW = "follow";
    public static final String TYPE_FANS = "fans";

    @Inject
    MyFriendsPresenter mPresenter;

    ImageView mMyFriendsBackImage;
    LinearLayout mMyFriendsSearchEdit;
    RecyclerView mMyFriendsList;
    LinearLayout mMyFriendsNullLp;
    TitleBarView mTitleBar;
    SmartRefreshLayout mRefreshLayout;
    TextView tvNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        ButterKnife.bind(this);
        // Injection has to happen before initData and isFans below use mPresenter.
        DaggerMyFriendsPresenterComponent.builder().myFriendsPresenterModule(new MyFriendsPresenterModule(this)).build().inject(this);
        EventCenterManager.addEventListener(MyFriendsPresenter.EVENT_FOLLOW_CHANGED, this);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.requestList(false));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.requestList(true));
        // initData reads the intent, so it must run before isFans is asked for the title.
        mPresenter.initData(getIntent());
        mTitleBar.setTitle(mPresenter.isFans() ? "我的粉丝" : "我的关注");
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_my_friends_back_image) {
            finish();
        } else if (id == R.id.m_my_friends_search_edit) {
            startActivity(new Intent(this, SearchFriendsActivity.class));
        }
    }

    @Override
    public void onHandleEvent(EventCenterManager.EventMessage eventMessage) {
        mPresenter.handleEvent(eventMessage);
    }

    @Override
    public RecyclerView getListView() {
        return mMyFriendsList;
    }

    @Override
    public void stopRefreshAndLoadMore() {
        // Both finish calls run because either gesture may be the one in progress.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /** status: how many users the list has in all; none shows the empty view. */
    @Override
    public void updateView(int status) {
        // Example: a status of 0 shows the empty view and 共关注了0人; for fans, 12 hides it and shows
        // 共有12位粉丝.
        mMyFriendsNullLp.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        tvNotice.setText(mPresenter.isFans() ? "共有" + status + "位粉丝" : "共关注了" + status + "人");
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Removing the listener and detaching stops events and late replies from reaching this
        // destroyed screen.
        EventCenterManager.deleteEventListener(MyFriendsPresenter.EVENT_FOLLOW_CHANGED, this);
        mPresenter.detachView();
        super.onDestroy();
    }
}

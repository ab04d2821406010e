/*
 * Searches users by the text in the search box. The presenter is injected with this screen as its
 * view, fills the result list it gets through getListView, and reports through updateView whether
 * anything was found. Follow changes announced through EventCenterManager are passed on to the
 * presenter's handleEvent.
 */
package com.landalix.mobile.module.mine.search_friends;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.mine.friends.MyFriendsPresenter;
import com.landalix.mobile.widget.ClearEditText;

import javax.inject.Inject;

/**
 * 搜索用户: type a nickname and search (the keyboard's search key); the users found, each with
 * the follow button; none found shows the empty view. 取消 closes the screen.
 */
public class SearchFriendsActivity extends MyBaseActivity implements SearchFriendsContract.View,
        EventCenterManager.OnHandleEventListener {

    @Inject
    SearchFriendsPresenter mPresenter;

    TextView mSearchFriendsCancel;
    ClearEditText mSearchFriendsSearchEdit;
    RelativeLayout mSearchFriendsTopLp;
    IRecyclerView mSearchFriendsList;
    ImageView mImageView;
    LinearLayout mSearchFriendsNullLp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friends);
        ButterKnife.bind(this);
        DaggerSearchFriendsPresenterComponent.builder()
                .searchFriendsPresenterModule(new SearchFriendsPresenterModule(this)).build().inject(this);
        // Registered here and removed in onDestroy, so follow changes made elsewhere reach this
        // screen's presenter only while the screen exists.
        EventCenterManager.addEventListener(MyFriendsPresenter.EVENT_FOLLOW_CHANGED, this);
        mSearchFriendsSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key starts a search and is consumed; other editor actions return
            // false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.doSearch(v.getText().toString());
                return true;
            }
            return false;
        });
        // Runs after the listeners are in place, with the intent that opened the screen.
        mPresenter.initData(getIntent());
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_search_friends_cancel) {
            finish();
        }
    }

    @Override
    public void onHandleEvent(EventCenterManager.EventMessage eventMessage) {
        mPresenter.handleEvent(eventMessage);
    }

    /** isHaveList 0: nothing found, the empty view shows. */
    @Override
    public void updateView(int isHaveList) {
        // Any value other than 0 hides the empty view.
        mSearchFriendsNullLp.setVisibility(isHaveList == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public IRecyclerView getListView() {
        return mSearchFriendsList;
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Removed before the presenter is detached, so no event reaches it after its view has been
        // dropped.
        EventCenterManager.deleteEventListener(MyFriendsPresenter.EVENT_FOLLOW_CHANGED, this);
        mPresenter.detachView();
        super.onDestroy();
    }
}

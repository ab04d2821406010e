/*
 * Shows the community list sheet and reacts to community changes. onCreate injects the presenter,
 * subscribes to EVENT_COMMUNITY_CHANGED and only then lets the presenter fill the list. Each
 * change event is passed to the presenter to redraw the mark.
 */
package com.landalix.mobile.module.mine.change_community;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;

import javax.inject.Inject;

/**
 * 切换小区: a sheet listing the communities, the user's own marked; a tap makes it the user's.
 * It stays open (the mark moves) until closed.
 */
public class ChangeCommunityActivity extends MyBaseActivity implements ChangeCommunityContract.View,
        EventCenterManager.OnHandleEventListener {

    @Inject
    ChangeCommunityPresenter mPresenter;

    TextView mChangeCommunityTitle;
    ImageView mChangeCommunityCloseImage;
    RecyclerView mChangeCommunityListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_community);
        ButterKnife.bind(this);
        // Must come before the next two lines, which both use mPresenter.
        DaggerChangeCommunityPresenterComponent.builder()
                .changeCommunityPresenterModule(new ChangeCommunityPresenterModule(this)).build().inject(this);
        // Subscribes before initData, so a change made from this sheet already reaches
        // onHandleEvent.
        EventCenterManager.addEventListener(ChangeCommunityPresenter.EVENT_COMMUNITY_CHANGED, this);
        mPresenter.initData();
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_change_community_close_image) {
            finish();
        }
    }

    @Override
    public void onHandleEvent(EventCenterManager.EventMessage eventMessage) {
        mPresenter.handleEvent(eventMessage);
    }

    @Override
    public RecyclerView getListView() {
        return mChangeCommunityListView;
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before detaching, so no event reaches the presenter after its view is
        // cleared.
        EventCenterManager.deleteEventListener(ChangeCommunityPresenter.EVENT_COMMUNITY_CHANGED, this);
        mPresenter.detachView();
        super.onDestroy();
    }
}

/*
 * A lazily loaded fragment that shows the collected stuff. It binds its views, has Dagger build
 * the presenter with itself as the view, and subscribes to the collect and uncollect events, which
 * it hands straight to the presenter. The first request for data is made in lazyLoad, not in
 * createView. After that the presenter drives the list and calls back here to stop the spinners
 * and to show or hide the empty view.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;

import javax.inject.Inject;

/**
 * 收藏的闲置 (MyCollectionActivity's second page): the stuff I collected; a piece opens its post.
 */
public class CollectStuffFragment extends LazyLoadBaseFragment implements CollectStuffContract.View,
        EventCenterManager.OnHandleEventListener {

    @Inject
    CollectStuffPresenter mPresenter;

    IRecyclerView mCollectStuffList;
    LinearLayout mCollectStuffNullLp;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collect_stuff;
    }

    @Override
    public void createView() {
        ButterKnife.bind(this, mRootView);
        // Injection has to come before initData below, because mPresenter stays null until inject
        // runs.
        DaggerCollectStuffPresenterComponent.builder()
                .collectStuffPresenterModule(new CollectStuffPresenterModule(this)).build().inject(this);
        EventCenterManager.addEventListener(CollectStuffPresenter.EVENT_COLLECTED, this);
        EventCenterManager.addEventListener(CollectStuffPresenter.EVENT_UNCOLLECTED, this);
        // initData creates the adapter and sets the refresh and load-more listeners, so the
        // adapter already exists when the first reply arrives.
        mPresenter.initData();
    }

    @Override
    public void lazyLoad() {
        // Passing true asks for page 0, so every lazy load starts from the first page.
        mPresenter.requestStuffList(true);
    }

    @Override
    public void onHandleEvent(EventCenterManager.EventMessage eventMessage) {
        mPresenter.handleEvent(eventMessage);
    }

    @Override
    public void stopLoadMoreAndRefresh() {
        mCollectStuffList.setRefreshing(false);
        mCollectStuffList.setLoadingMore(false);
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return mCollectStuffList;
    }

    /** The rows changed (position: the one taken out, or -1): none left shows the empty view. */
    @Override
    public void updateView(int position) {
        // The position is not used here: visibility depends only on whether the adapter's rows are
        // empty.
        mCollectStuffNullLp.setVisibility(mPresenter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getDefaultContext() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        // Removing both listeners stops the event center from calling into this fragment after it
        // is gone; detachView clears the presenter's view, so replies that arrive later are
        // dropped.
        EventCenterManager.deleteEventListener(CollectStuffPresenter.EVENT_COLLECTED, this);
        EventCenterManager.deleteEventListener(CollectStuffPresenter.EVENT_UNCOLLECTED, this);
        // mPresenter is set only once createView has injected it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}

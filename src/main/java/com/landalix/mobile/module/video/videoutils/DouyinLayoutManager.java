/*
 * Turns a RecyclerView into a pager that moves one item at a time: a PagerSnapHelper snaps scrolls
 * to whole items, and this manager reports paging events to an OnViewPagerListener. It records the
 * latest scroll delta and passes its sign with each child that detaches. Whenever scrolling goes
 * idle it reports the snapped item as selected. It fires onInitComplete and a posted
 * onPageSelected once, on the first layout that has both children and a listener.
 */
package com.landalix.mobile.module.video.videoutils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out one item per screen and snaps to whole pages. The listener hears when the first page
 * is laid out (and then that it is selected), when a page leaves the screen (and in which
 * direction the list moved), and which page the list settles on.
 */
public class DouyinLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    private RecyclerView mRecyclerView;
    /**
     * Last dy or dx requested. onPageRelease receives true when this value is zero or positive.
     */
    private int mLastDelta;
    /**
     * Set once, so the init callbacks fire a single time for each manager.
     */
    private boolean mInitDone;

    public DouyinLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper is attached once for each new RecyclerView.
        if (mRecyclerView != view) {
            mRecyclerView = view;
            mSnapHelper.attachToRecyclerView(view);
        }
        // The listener is removed first, so repeated attaches never register it twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeOnChildAttachStateChangeListener(this);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!mInitDone && getChildCount() > 0 && mListener != null) {
            mInitDone = true;
            mListener.onInitComplete();
            // the first page shown counts as selected (after this layout pass)
            int first = getPosition(getChildAt(0));
            // Posted, so the selection is reported after the current layout pass. The flag is true
            // when the first shown item is also the last item, as in a one-item list.
            mRecyclerView.post(() -> mListener.onPageSelected(first, first == getItemCount() - 1));
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign of this value is used later.
        mLastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mLastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Each time scrolling settles, the view the snap helper would snap to is reported. A drag
        // that snaps back reports the same page again.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            View snap = mSnapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                mListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mListener != null) {
            // The direction comes from the last scroll call and the position from the detaching
            // child. This runs for each child that leaves the RecyclerView.
            mListener.onPageRelease(mLastDelta >= 0, getPosition(view));
        }
    }
}

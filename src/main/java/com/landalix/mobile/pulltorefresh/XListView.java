/*
 * Adds pull-to-refresh and load-more to a ListView by making a PullHeader the first row and a
 * LoadMoreFooter the last. onTouchEvent tracks finger movement to resize the header, and on
 * release it starts a refresh when the header was pulled past its content height. A scroll that
 * goes idle at the last row, or a tap on the footer, starts a load-more. mPullRefreshing and
 * mPullLoading keep each action from starting twice until the owner's stop call clears them, and
 * startLoadMore returns early during a refresh.
 */
package com.landalix.mobile.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView with pull-down refresh and load-more at its end (when the last row shows, or on a
 * tap of the footer). Both are on until turned off; the listener hears them, and the owner calls
 * stopRefresh / stopLoadMore when the data is in. The header and footer rows report id -1 to
 * item clicks.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger distance is divided by this, so a 90 px drag opens the header by 50 px.
     */
    private static final float PULL_RATIO = 1.8f;

    private final PullHeader mHeader;
    private final LoadMoreFooter mFooter;
    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    /**
     * -1 means no tracked position; it is reset on up or cancel so the next gesture starts fresh.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers through super because the override below only stores the caller's listener,
        // which the scroll callbacks then forward to.
        super.setOnScrollListener(this);
        mHeader = new PullHeader(context);
        // Not selectable, so the header row can't be clicked or chosen as an item.
        addHeaderView(mHeader, null, false);
        mFooter = new LoadMoreFooter(context);
        mFooter.setOnClickListener(v -> startLoadMore());
        addFooterView(mFooter, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // During a refresh the header keeps its height; stopRefresh slides it away later.
        if (!enable && !mPullRefreshing) {
            mHeader.setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooter.show(enable);
    }

    /** Ends a refresh: the header slides away. */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeader.setState(PullHeader.STATE_NORMAL);
            mHeader.animateTo(0);
        }
    }

    /** Ends a load-more, so the next one can start. */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooter.setState(LoadMoreFooter.STATE_NORMAL);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The pull acts only at the top: the first row is visible, the header is not
                // pushed above the top edge, and the header is already open or the finger moves
                // down, so an upward drag can close it again.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (mHeader.getVisibleHeight() > 0 || dy > 0) && mHeader.getTop() >= 0) {
                    mHeader.setVisibleHeight((int) (mHeader.getVisibleHeight() + dy / PULL_RATIO));
                    if (!mPullRefreshing) {
                        mHeader.setState(mHeader.getVisibleHeight() > mHeader.getContentHeight()
                                ? PullHeader.STATE_READY : PullHeader.STATE_NORMAL);
                    }
                    // Keeps the list pinned at the top while the header grows.
                    setSelection(0);
                    // The list gets a cancelled copy instead of the move, so it drops its own
                    // scroll or press handling while the header consumes this move.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && mHeader.getVisibleHeight() > 0) {
                    if (mEnablePullRefresh && !mPullRefreshing
                            && mHeader.getVisibleHeight() > mHeader.getContentHeight()) {
                        startRefresh();
                    }
                    // Runs after startRefresh so the refresh flag picks the target: content height
                    // while refreshing, else zero.
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeader.setState(PullHeader.STATE_REFRESHING);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void resetHeaderHeight() {
        int height = mHeader.getVisibleHeight();
        // While refreshing, a header no taller than the hint is left as it is rather than grown
        // back. Example: with a content height of 112 px, a release at 80 px during a refresh
        // keeps 80 px.
        if (mPullRefreshing && height <= mHeader.getContentHeight()) {
            return;
        }
        mHeader.animateTo(mPullRefreshing ? mHeader.getContentHeight() : 0);
    }

    private void startLoadMore() {
        // Ignored when load-more is off, already loading or refreshing; a second idle scroll or
        // tap before stopLoadMore does nothing.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooter.setState(LoadMoreFooter.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}

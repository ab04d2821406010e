/*
 * Wraps a ScrollView's content in a vertical LinearLayout, with a PullHeader above it and a
 * LoadMoreFooter below it; the wrapper takes the inflated child in onFinishInflate, or a view
 * passed to setView. A touch move at scroll position zero resizes the header, and releasing past
 * its content height starts a refresh, after which the header settles at content height until
 * stopRefresh. Scrolling down to the wrapper's bottom, or tapping the footer, starts a load-more.
 * The two in-progress flags block repeats until the owner's stop calls clear them.
 */
package com.landalix.mobile.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView with pull-down refresh and load-more when scrolled to its end. Its one child from
 * the layout is wrapped between a header and a footer. The owner calls stopRefresh /
 * stopLoadMore when the data is in.
 */
public class XScrollView extends ScrollView {

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_RATIO = 1.8f;

    private final PullHeader mHeader;
    private final LoadMoreFooter mFooter;
    private final LinearLayout mLayout;
    private IXScrollViewListener mListener;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    private float mLastY = -1;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fills the viewport so that short content still makes the wrapper at least as tall as the
        // view.
        setFillViewport(true);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mHeader = new PullHeader(context);
        mFooter = new LoadMoreFooter(context);
        mFooter.setOnClickListener(v -> startLoadMore());
        mLayout.addView(mHeader, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLayout.addView(mFooter, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // removeAllViews detaches the inflated child so it can move into the wrapper, since a
        // ScrollView takes one direct child.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        if (content != null) {
            setView(content);
        } else {
            // With no inflated child, the wrapper holds only the header and the footer.
            super.addView(mLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Puts the content between header and footer. */
    public void setView(View content) {
        // The wrapper is attached on the first call only; later calls swap the content.
        if (mLayout.getParent() == null) {
            super.addView(mLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Three children means header, old content and footer; index 1 is the old content.
        if (mLayout.getChildCount() == 3) {
            mLayout.removeViewAt(1);
        }
        // A view can have only one parent, so it is detached from any old one first.
        if (content.getParent() != null) {
            ((android.view.ViewGroup) content.getParent()).removeView(content);
        }
        mLayout.addView(content, 1);
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable && !mPullRefreshing) {
            mHeader.setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooter.show(enable);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeader.setState(PullHeader.STATE_NORMAL);
            mHeader.animateTo(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooter.setState(LoadMoreFooter.STATE_NORMAL);
        }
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
                // Pulling at scroll zero while the header is open or the finger moves down;
                // returning true keeps ScrollView from scrolling on this move.
                if (mEnablePullRefresh && getScrollY() == 0 && (mHeader.getVisibleHeight() > 0 || dy > 0)) {
                    mHeader.setVisibleHeight((int) (mHeader.getVisibleHeight() + dy / PULL_RATIO));
                    if (!mPullRefreshing) {
                        mHeader.setState(mHeader.getVisibleHeight() > mHeader.getContentHeight()
                                ? PullHeader.STATE_READY : PullHeader.STATE_NORMAL);
                    }
                    return true;
                }
                break;
            default:
                mLastY = -1;
                if (mHeader.getVisibleHeight() > 0) {
                    if (mEnablePullRefresh && !mPullRefreshing
                            && mHeader.getVisibleHeight() > mHeader.getContentHeight()) {
                        mPullRefreshing = true;
                        mHeader.setState(PullHeader.STATE_REFRESHING);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                    // Example, content height 112 px: a release at 150 px that starts a refresh
                    // slides back to 112, a release at 80 px during a refresh stays at 80, and a
                    // release with no refresh slides to 0.
                    if (!mPullRefreshing || mHeader.getVisibleHeight() > mHeader.getContentHeight()) {
                        mHeader.animateTo(mPullRefreshing ? mHeader.getContentHeight() : 0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Load-more fires when scrolling down and the scroll offset plus the view height reaches
        // the wrapper's height, that is, its bottom comes into view.
        if (t > oldt && t + getHeight() >= mLayout.getHeight()) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        // Ignored when load-more is off, already loading or refreshing, so repeated scroll changes
        // at the bottom call onLoadMore once until stopLoadMore.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooter.setState(LoadMoreFooter.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }
}

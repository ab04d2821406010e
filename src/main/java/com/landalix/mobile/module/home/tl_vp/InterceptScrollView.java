/*
 * A vertical scroller that leaves sideways drags to its children and reports its scroll offsets to
 * an optional listener. onInterceptTouchEvent records where each gesture starts. During a move it
 * passes the decision to ScrollView only once the drag has gone farther up or down than the touch
 * slop and farther than sideways; otherwise the child keeps the touch. onScrollChanged forwards
 * each offset change after ScrollView has handled it.
 */
package com.landalix.mobile.module.home.tl_vp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to a listener and takes over a touch only when it
 * moves mostly up or down, leaving sideways swipes to the pager inside it.
 */
public class InterceptScrollView extends ScrollView {

    public interface ScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * The distance in pixels a finger must move before a drag counts, scaled for this device.
     */
    private final int mTouchSlop;
    private ScrollChangedListener mListener;
    /**
     * Start point of the current gesture, set on each ACTION_DOWN and compared against on every
     * move.
     */
    private float mDownX;
    private float mDownY;

    public InterceptScrollView(Context context) {
        this(context, null);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // ScrollView still sees the down event so it can start tracking the gesture, but
                // false keeps it with the child for now.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Example with a slop of 8: a move of dx 3, dy 12 goes to ScrollView, which may
                // take the gesture over; a move of dx 20, dy 12 stays with the child.
                if (dy > mTouchSlop && dy > dx) {
                    return super.onInterceptTouchEvent(ev);
                }
                return false;
            default:
                // Up, cancel and pointer events go to ScrollView unchanged.
                return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; with none set, only ScrollView's own handling runs.
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}

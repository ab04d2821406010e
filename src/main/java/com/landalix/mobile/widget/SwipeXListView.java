/*
 * On each down, records where the touch started and which data row is under it. Once a move goes
 * far enough left, and mostly sideways, the list takes the gesture, either by intercepting it or,
 * when it already owns the touch, by cancelling its own handling. From then on the row follows the
 * finger. On up the row snaps back, and the listener is told if the row went past a third of its
 * width.
 */
package com.landalix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.landalix.mobile.pulltorefresh.XListView;

/**
 * XListView whose rows can be swiped left to delete: a row follows the finger, and let go past
 * a third of its width it is reported to the delete listener (by adapter position), which
 * removes it from the data. A shorter swipe slides the row back.
 */
public class SwipeXListView extends XListView {

    public interface OnSwipeDeleteListener {
        void onSwipeDelete(int position);
    }

    /**
     * Distance a move must cover before it counts as a swipe.
     */
    private final int mTouchSlop;
    private OnSwipeDeleteListener mListener;
    private float mDownX;
    private float mDownY;
    /**
     * List position including headers, as returned by pointToPosition.
     */
    private int mDownPosition = INVALID_POSITION;
    private View mSwipeRow;
    private boolean mSwiping;

    public SwipeXListView(Context context) {
        this(context, null);
    }

    public SwipeXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeDeleteListener(OnSwipeDeleteListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                // Child views are indexed from the first visible position. Headers, footers and
                // gaps between rows give null, so no swipe starts on them.
                mSwipeRow = isDataRow(mDownPosition) ? getChildAt(mDownPosition - getFirstVisiblePosition()) : null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsSwipe(ev)) {
                    mSwiping = true;
                    // Intercepting sends the child a cancel and routes the rest of the gesture to
                    // onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no child took the down, moves arrive here directly. A copy of the event turned into
        // a cancel ends the list's own scroll or press before swiping begins.
        if (!mSwiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            mSwiping = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSwiping) {
            return super.onTouchEvent(ev);
        }
        // Clamped at 0, so the row only moves left.
        float dx = Math.min(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mSwipeRow.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A row 900 px wide needs more than 300 px of left travel on up; a cancel never
                // deletes.
                boolean delete = ev.getActionMasked() == MotionEvent.ACTION_UP && -dx > mSwipeRow.getWidth() / 3f;
                mSwipeRow.setTranslationX(0);
                mSwiping = false;
                if (delete && mListener != null) {
                    // Takes out the header rows to give the adapter position: with one header,
                    // list position 4 is reported as 3.
                    mListener.onSwipeDelete(mDownPosition - getHeaderViewsCount());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean startsSwipe(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // With a slop of 16, dx -40 and dy 15 start a swipe (40 > 30), but dy 25 would not.
        return mSwipeRow != null && dx < -mTouchSlop && Math.abs(dx) > 2 * Math.abs(dy);
    }

    private boolean isDataRow(int position) {
        // Only rows between the headers and the footers count.
        return position != INVALID_POSITION && position >= getHeaderViewsCount()
                && position < getCount() - getFooterViewsCount();
    }
}

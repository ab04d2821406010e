/*
 * Grows and shrinks a header whose visible part is the height of an inner frame, starting at zero.
 * The owner feeds pull distance through setVisibleHeight and picks a state by comparing that
 * height with getContentHeight. It then calls animateTo to settle the header, and the hint text
 * follows the state.
 */
package com.landalix.mobile.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-to-refresh header of XListView and XScrollView: it shows as much of itself as the
 * list is pulled down, and its hint says what letting go will do.
 */
class PullHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private final FrameLayout mContainer;
    private final TextView mHint;
    private final int mContentHeight;
    /**
     * -1 matches no state, so the constructor's setState(STATE_NORMAL) gets past the equality
     * check and sets the text.
     */
    private int mState = -1;
    private ValueAnimator mAnimator;

    PullHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Full hint height, 56 dp in pixels; the owners treat a pull beyond it as ready to
        // refresh.
        mContentHeight = (int) (56 * getResources().getDisplayMetrics().density + 0.5f);
        mContainer = new FrameLayout(context);
        mHint = new TextView(context);
        mHint.setGravity(Gravity.CENTER);
        mHint.setTextColor(Color.parseColor("#999999"));
        // Bottom gravity in a frame that starts at zero height means a partly open frame shows the
        // lower part of the hint.
        mContainer.addView(mHint, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mContentHeight, Gravity.BOTTOM));
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    int getContentHeight() {
        return mContentHeight;
    }

    int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        // A negative height from an upward drag is clamped to zero.
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
    }

    /** Slides to the given height. */
    void animateTo(int height) {
        // A running slide is cancelled first so an older animator can't keep writing the height.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), height);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> setVisibleHeight((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    int getState() {
        return mState;
    }

    void setState(int state) {
        if (state == mState) {
            return;
        }
        mState = state;
        if (state == STATE_READY) {
            mHint.setText("松开刷新");
        } else if (state == STATE_REFRESHING) {
            mHint.setText("正在刷新...");
        } else {
            mHint.setText("下拉刷新");
        }
    }
}

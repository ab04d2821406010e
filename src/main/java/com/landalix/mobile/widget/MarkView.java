/*
 * Lays out five ImageViews with a 4 dp gap between them. mScore, the count of lit stars, is
 * redrawn by showScore after every change. Touches map the finger's x to the rightmost star whose
 * left edge it has passed, and feed that count through setScore.
 */
package com.landalix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landalix.mobile.R;

/**
 * A row of five stars showing a score from 0 to 5. While enabled, a tap or a drag over the stars
 * sets the score; disabled, it only shows one.
 */
public class MarkView extends LinearLayout {

    public static final int MAX = 5;

    /**
     * Kept within 0..MAX; stars 0 to mScore-1 are lit.
     */
    private int mScore;

    public MarkView(Context context) {
        this(context, null);
    }

    public MarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int gap = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < MAX; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            addView(star, lp);
        }
        showScore();
    }

    public int getScore() {
        return mScore;
    }

    /** Shows the score rounded to whole stars, kept within 0..5. */
    public void setScore(double score) {
        // 3.5 rounds to 4, 7.2 to 5 and -1 to 0.
        mScore = (int) Math.max(0, Math.min(MAX, Math.round(score)));
        showScore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The scan runs from the rightmost star down, and the first star whose left edge is at
            // or left of the finger wins: a finger between the left edges of the third and fourth
            // stars gives 3. Left of the first star nothing matches, and the score stays as it
            // was.
            for (int i = MAX - 1; i >= 0; i--) {
                if (event.getX() >= getChildAt(i).getLeft()) {
                    setScore(i + 1);
                    break;
                }
            }
            // Keeps a scrolling parent from taking over the drag once it has started.
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        // Other actions, such as cancel, go to the default handling.
        return super.onTouchEvent(event);
    }

    private void showScore() {
        for (int i = 0; i < MAX; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mScore ? R.drawable.widget_star_on : R.drawable.widget_star_off);
        }
    }
}

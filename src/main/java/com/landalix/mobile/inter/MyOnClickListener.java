package com.landalix.mobile.inter;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click coming less than a second after the last one it passed on;
 * subclasses handle the click in performRealClick.
 */
public abstract class MyOnClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 1000;

    private long mLastClickTime = -1;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime >= 0 && now >= mLastClickTime && now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        performRealClick(v);
    }

    protected abstract void performRealClick(View v);
}

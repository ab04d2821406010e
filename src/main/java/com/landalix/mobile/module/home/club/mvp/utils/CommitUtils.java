package com.landalix.mobile.module.home.club.mvp.utils;

import android.os.SystemClock;

/**
 * Guards submit buttons against repeated taps. Despite the names, both return true when the tap
 * may go on (the first one, or one far enough after the last that went on) and false for a tap
 * that comes too soon.
 */
public class CommitUtils {

    /** Gap between two submits (isFastClick). */
    public static final long MIN_DELAY = 1000;
    /** Gap between two submits of a video (isFastClick2), which take longer to send. */
    public static final long MIN_DELAY_2 = 3000;

    private static long lastClickTime = -1;
    private static long lastClickTime2 = -1;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < MIN_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static synchronized boolean isFastClick2() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime2 >= 0 && now >= lastClickTime2 && now - lastClickTime2 < MIN_DELAY_2) {
            return false;
        }
        lastClickTime2 = now;
        return true;
    }
}

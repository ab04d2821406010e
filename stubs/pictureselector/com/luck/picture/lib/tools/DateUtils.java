// Stand-in written for this project, replacing part of PictureSelector 2.x (com.luck.picture.lib); see the class comment.
package com.luck.picture.lib.tools;

import java.util.Locale;

/**
 * Stand-in written for this project, replacing tools.DateUtils of PictureSelector 2.x (com.luck.picture.lib).
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** A duration in ms as "mm:ss" (or "h:mm:ss" from one hour). */
    public static String timeParse(long duration) {
        long seconds = Math.max(0, Math.round(duration / 1000.0));
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }
}

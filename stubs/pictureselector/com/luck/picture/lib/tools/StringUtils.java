// Stand-in written for this project, replacing part of PictureSelector 2.x (com.luck.picture.lib); see the class comment.
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Stand-in written for this project, replacing tools.StringUtils of PictureSelector 2.x (com.luck.picture.lib).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Puts the drawable beside the text: index 0 left, 1 top, 2 right, 3 bottom. */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] d = new Drawable[4];
        d[Math.max(0, Math.min(3, index))] = drawable;
        v.setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }
}

/*
 * Converts dp to whole pixels: dp times the screen density, plus 0.5 to round, so 10 dp at density
 * 2.75 gives 28.
 */
package com.landalix.mobile.module.home.tl_vp;

import android.content.Context;

/**
 * dp to px.
 */
public class DpUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

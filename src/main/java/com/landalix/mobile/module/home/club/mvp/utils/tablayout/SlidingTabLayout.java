package com.landalix.mobile.module.home.club.mvp.utils.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of flyco's tab layout under the name these screens import; it is
 * {@link com.flyco.tablayout.SlidingTabLayout}.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.landalix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older name of the title bar; it is the same view as {@link TitleBarView}.
 */
public class CommonTitleBar extends TitleBarView {

    public CommonTitleBar(Context context) {
        super(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.landalix.mobile.module.home.club.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The post editor's text field: a REditText whose objects are #topics#.
 */
public class TEditText extends REditText {

    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

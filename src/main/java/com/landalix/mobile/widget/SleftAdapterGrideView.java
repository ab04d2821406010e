package com.landalix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView as tall as all its rows, so it can sit inside a scrolling view.
 */
public class SleftAdapterGrideView extends GridView {

    public SleftAdapterGrideView(Context context) {
        super(context);
    }

    public SleftAdapterGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleftAdapterGrideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

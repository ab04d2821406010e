// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.DotsView;

/**
 * Stand-in written for this project, replacing BallPulseFooter of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): a footer row of three dots, filled while loading (no pulse
 * animation).
 */
public class BallPulseFooter extends DotsView implements RefreshFooter {

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs, Color.TRANSPARENT, Color.parseColor("#999999"), 3);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        setActive(state == RefreshState.Loading);
    }
}

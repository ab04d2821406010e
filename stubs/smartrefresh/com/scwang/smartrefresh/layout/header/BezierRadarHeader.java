// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.DotsView;

/**
 * Stand-in written for this project, replacing BezierRadarHeader of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): a coloured header band with one dot, filled while refreshing. No
 * curve or radar drawing; horizontal drag is only recorded.
 */
public class BezierRadarHeader extends DotsView implements RefreshHeader {

    private boolean mEnableHorizontalDrag;

    public BezierRadarHeader(Context context) {
        this(context, null);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#3F51B5"), Color.WHITE, 1);
    }

    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        mEnableHorizontalDrag = enable;
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        setActive(state == RefreshState.Refreshing);
    }
}

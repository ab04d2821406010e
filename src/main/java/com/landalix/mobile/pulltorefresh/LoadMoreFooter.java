/*
 * Builds a one-row footer whose text says whether a load-more is running; the owning list or
 * scroll view sets its state when loading starts and ends, and shows or hides the row when
 * load-more is turned on or off.
 */
package com.landalix.mobile.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The load-more footer of XListView and XScrollView; hidden, it takes no room.
 */
class LoadMoreFooter extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;

    private final TextView mHint;

    LoadMoreFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mHint = new TextView(context);
        mHint.setGravity(Gravity.CENTER);
        mHint.setTextColor(Color.parseColor("#999999"));
        // 48 dp rounded to whole pixels; at density 2.0 this is (int) (96 + 0.5) = 96 px.
        int h = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);
        addView(mHint, new LayoutParams(LayoutParams.MATCH_PARENT, h));
        setState(STATE_NORMAL);
    }

    void setState(int state) {
        mHint.setText(state == STATE_LOADING ? "正在加载..." : "查看更多");
    }

    void show(boolean show) {
        mHint.setVisibility(show ? VISIBLE : GONE);
    }
}

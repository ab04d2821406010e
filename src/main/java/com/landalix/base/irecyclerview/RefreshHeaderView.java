/*
 * A centered text view, 56 dp tall, whose hint follows the refresh cycle. It shows a pull hint at
 * rest, a release hint once a pull reaches the height given to onStart, a refreshing text, then a
 * done text, and returns to the pull hint on reset.
 */
package com.landalix.base.irecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * IRecyclerView's refresh header: a hint that follows the refresh cycle.
 */
class RefreshHeaderView extends TextView implements RefreshTrigger {

    private int mHeight;

    RefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setHeight((int) (56 * getResources().getDisplayMetrics().density + 0.5f));
        setText("下拉刷新");
    }

    @Override
    public void onStart(boolean automatic, int height, int extra) {
        mHeight = height;
    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        if (!isComplete) {
            // With mHeight 112, a pull of 120 switches to the release hint.
            setText(moved >= mHeight ? "松开刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onRefresh() {
        setText("正在刷新...");
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        setText("下拉刷新");
    }
}

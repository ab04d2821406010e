// Stand-in written for this project, replacing part of BaseRecyclerViewAdapterHelper 2.x (com.chad.library); see the class comment.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in written for this project, replacing listener.OnItemChildClickListener of BRVAH 2.x
 * (com.chad.library): a RecyclerView touch listener that turns a tap on a row's child view
 * registered with BaseViewHolder.addOnClickListener into onItemChildClick(adapter, child,
 * data index), which by default hands on to onSimpleItemChildClick. It consumes no touch.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull final RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    tap(rv, ev);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    /**
     * Only the tap itself reaches a child here: the touched child is never given a pressed state
     * or hotspot, whereas BRVAH's own listener base (SimpleClickListener) shows the child as
     * pressed while it is touched.
     */
    private void tap(RecyclerView rv, MotionEvent e) {
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        if (!(holder instanceof BaseViewHolder)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        int[] rvLoc = new int[2];
        rv.getLocationOnScreen(rvLoc);
        int x = (int) e.getX() + rvLoc[0];
        int y = (int) e.getY() + rvLoc[1];
        for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = row.findViewById(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            int[] loc = new int[2];
            child.getLocationOnScreen(loc);
            Rect r = new Rect(loc[0], loc[1], loc[0] + child.getWidth(), loc[1] + child.getHeight());
            if (r.contains(x, y)) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

package com.landalix.mobile.module.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * What the home tests read off the lists (the server and waiting come from TestServer).
 */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The data size of the list's adapter (0 while it shows its empty view). */
    static int rows(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = adapter(list);
        return adapter == null ? 0 : adapter.getData().size();
    }

    /** The text of the view with that id in the list's laid-out row of the data index. */
    static String rowText(RecyclerView list, int index, int viewId) {
        View row = rowView(list, index);
        return row == null ? null : ((TextView) row.findViewById(viewId)).getText().toString();
    }

    static View rowView(RecyclerView list, int index) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + adapter(list).getHeaderLayoutCount());
        return holder == null ? null : holder.itemView;
    }

    /** True when the list shows its empty view: no data and one laid-out row of the empty type. */
    static boolean showsEmptyView(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = adapter(list);
        return adapter != null && adapter.getData().isEmpty() && adapter.getItemCount() == 1
                && adapter.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW
                && list.getChildCount() == 1 && list.getChildAt(0).isShown()
                && ((ViewGroup) list.getChildAt(0)).getChildCount() > 0;
    }
}

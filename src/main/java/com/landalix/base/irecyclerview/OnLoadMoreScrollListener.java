/*
 * Fires a load-more hook when a RecyclerView stops scrolling while its last adapter item is laid
 * out. Subclasses supply onLoadMore. onScrollStateChanged calls canTriggerLoadMore, which compares
 * positions, only once the list is idle and has laid-out children.
 */
package com.landalix.base.irecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = 0;

        if (layoutManager != null) {
            visibleItemCount = layoutManager.getChildCount();
        }

        boolean loadMore = false;
        // The child-count test runs before canTriggerLoadMore, so canTriggerLoadMore never asks
        // for the child at index -1 of an empty layout.
        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && canTriggerLoadMore(recyclerView)) {
            loadMore = true;
        }

        if (loadMore) {
            onLoadMore(recyclerView);
        }

    }

    private boolean canTriggerLoadMore(RecyclerView recyclerView) {

        View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        int lastChildPosition = recyclerView.getChildLayoutPosition(lastChild);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int itemCount = 0;
        if(layoutManager != null){
            itemCount = layoutManager.getItemCount();
        }

        // With 20 items, a last child at position 19 gives 19 == 19 and loads more; a last child
        // at 17 does not.
        return itemCount - 1 == lastChildPosition;
    }

    protected abstract void onLoadMore(RecyclerView recyclerView);

}

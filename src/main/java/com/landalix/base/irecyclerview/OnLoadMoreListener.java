package com.landalix.base.irecyclerview;

/**
 * Callback for loading more items automatically, with no arguments passed.
 */
public interface OnLoadMoreListener {
    /**
     * auto load more
     */
    void onLoadMore();
}

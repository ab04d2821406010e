package com.landalix.base.irecyclerview;

/**
 * Callback for a pull-down refresh; the implementer does the refresh work.
 */
public interface OnRefreshListener {
    /**
     * pull down refresh
     */
    void onRefresh();
}

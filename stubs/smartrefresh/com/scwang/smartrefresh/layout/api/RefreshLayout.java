// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in written for this project, replacing RefreshLayout of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): what a refresh or load-more listener is handed to end the run.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    /** Ends a running refresh after the given delay in ms. */
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    /** Ends a running load-more after the given delay in ms. */
    RefreshLayout finishLoadMore(int delayed);

    /** Ends a running load-more and stops further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}

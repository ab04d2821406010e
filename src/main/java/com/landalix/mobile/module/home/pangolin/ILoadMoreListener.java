/*
 * Single-method listener for a request to load further items.
 */
package com.landalix.mobile.module.home.pangolin;

public interface ILoadMoreListener {

    /**
     * 加载更多
     */
    void onLoadMore();
}

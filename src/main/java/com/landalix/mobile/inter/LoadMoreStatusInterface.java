/*
 * Reports how a load-more request ended: finished, with whether more remains, or failed.
 */
package com.landalix.mobile.inter;

public interface LoadMoreStatusInterface {
    void onFinishLoadMore(boolean hasMore); //加载完成是否有更多的标记
    void onLoadMoreError();
}

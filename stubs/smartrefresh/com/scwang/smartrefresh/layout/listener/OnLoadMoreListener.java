// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in written for this project, replacing OnLoadMoreListener of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): called when a pull up at the end of the content is released past
 * the footer.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}

// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in written for this project, replacing OnRefreshListener of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): called when a pull down is released past the header.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}

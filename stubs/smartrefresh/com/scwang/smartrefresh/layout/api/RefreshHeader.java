// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in written for this project, replacing RefreshHeader of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): the view shown above the content while it is pulled down.
 */
public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** Told of each change of the layout's refresh state. */
    void onStateChanged(RefreshState state);
}

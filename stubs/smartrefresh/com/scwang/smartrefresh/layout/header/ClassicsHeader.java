// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.TextRefreshView;

/**
 * Stand-in written for this project, replacing ClassicsHeader of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): a header row whose text follows the pull (pull, release, refreshing).
 */
public class ClassicsHeader extends TextRefreshView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle.setText("下拉可以刷新");
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitle.setText("正在刷新...");
                break;
            default:
                mTitle.setText("下拉可以刷新");
        }
    }
}

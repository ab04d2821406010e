// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.TextRefreshView;

/**
 * Stand-in written for this project, replacing ClassicsFooter of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): a footer row whose text follows the pull (pull, release, loading,
 * no more data).
 */
public class ClassicsFooter extends TextRefreshView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle.setText("上拉加载更多");
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToLoad:
                mTitle.setText("释放立即加载");
                break;
            case Loading:
                mTitle.setText("正在加载...");
                break;
            case NoMoreData:
                mTitle.setText("没有更多数据了");
                break;
            default:
                mTitle.setText("上拉加载更多");
        }
    }
}

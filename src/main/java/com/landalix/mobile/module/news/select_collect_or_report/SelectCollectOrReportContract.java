/*
 * Pairs the presenter and view interfaces of one screen. The presenter takes the starting Intent,
 * collects, or opens the report page, and the view shows the collected state through
 * updateCollectView.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import android.content.Intent;

import com.landalix.mobile.module.BaseContract;

class SelectCollectOrReportContract {
    interface Presenter extends BaseContract.Presenter {
        void initData(Intent intent); //初始化数据

        void doCollect();  // 执行收藏

        void goReportActivity();//执行跳转至举报页面
    }

    interface View extends BaseContract.View {
        void updateCollectView(boolean isCollected);
    }
}

/*
 * Declares the pair of interfaces the help screen's view and presenter implement: the view hands
 * out its RecyclerView and the presenter offers initData to set up the data.
 */
package com.landalix.mobile.module.settings.help;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.module.BaseContract;

class HelpContract {
    /**
     * View实现类必须要实现此接口
     */
    interface View extends BaseContract.View {
        /**
         * 列表
         */
        RecyclerView getListView();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * 初始化总数据
         */
        void initData();
    }
}

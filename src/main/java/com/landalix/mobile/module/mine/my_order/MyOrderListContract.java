/*
 * The calls MyOrderListActivity and MyOrderListPresenter make on each other for the paged order
 * list.
 */
package com.landalix.mobile.module.mine.my_order;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.module.BaseContract;

/**
 * Pairs my points orders screen with its presenter.
 */
class MyOrderListContract {

    interface View extends BaseContract.View {
        RecyclerView getListView();

        void stopRefreshAndLoadMore();

        /**
         * True when the list holds no orders after a load; the activity then shows its empty
         * layout.
         */
        void updateView(boolean isEmpty);
    }

    interface Presenter extends BaseContract.Presenter {
        void initData();

        void requestList(boolean isLoadMore);
    }
}

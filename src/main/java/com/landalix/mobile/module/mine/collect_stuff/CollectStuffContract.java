/*
 * Pairs a list view, which exposes its IRecyclerView, stops load-more and refresh, and updates a
 * single position, with a presenter that initialises data, requests the list with a refresh flag
 * and handles event messages.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.BaseContract;

class CollectStuffContract {
    interface View extends BaseContract.View {
        void stopLoadMoreAndRefresh();

        IRecyclerView getRecyclerView();

        void updateView(int position);
    }

    interface Presenter extends BaseContract.Presenter {
        void initData();

        void requestStuffList(boolean refresh);

        void handleEvent(EventCenterManager.EventMessage msg);
    }
}

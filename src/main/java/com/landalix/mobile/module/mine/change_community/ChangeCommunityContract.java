/*
 * Pairs a presenter that offers initData and handleEvent for EventCenterManager messages with a
 * view that hands out its list RecyclerView.
 */
package com.landalix.mobile.module.mine.change_community;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.BaseContract;

class ChangeCommunityContract {
    interface Presenter extends BaseContract.Presenter {

        void initData();

        void handleEvent(EventCenterManager.EventMessage message);
    }

    interface View extends BaseContract.View {

        RecyclerView getListView();
    }
}

/*
 * Defines both sides of the friends screen's view–presenter pair. The View exposes its list, stops
 * refresh and load-more, and shows a status code. The Presenter takes the launch Intent, requests
 * the list and handles event messages.
 */
package com.landalix.mobile.module.mine.friends;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.BaseContract;

class MyFriendsContract {
    interface View extends BaseContract.View {
        RecyclerView getListView();
        void stopRefreshAndLoadMore();
        void updateView(int status);
    }

    interface Presenter extends BaseContract.Presenter {
        void initData(Intent intent);
        void requestList(boolean isLoadMore);
        void handleEvent(EventCenterManager.EventMessage eventMessage);
    }
}

/*
 * Declares the view and presenter pair for the search-friends screen. The presenter takes search
 * keywords, list requests, the starting intent and app-wide event messages; the view reports list
 * state back through updateView and exposes its list widget.
 */
package com.landalix.mobile.module.mine.search_friends;

import android.content.Intent;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.BaseContract;

class SearchFriendsContract {

  interface View extends BaseContract.View {
    void updateView(int isHaveList);
    /**
     * The presenter reaches the list widget through the view rather than holding its own
     * reference.
     */
    IRecyclerView getListView();
  }

  interface Presenter extends BaseContract.Presenter {
    void doSearch(String keyword);
    void requestList(boolean isRefresh);
    void initData(Intent intent);
    void handleEvent(EventCenterManager.EventMessage msg);
  }
}

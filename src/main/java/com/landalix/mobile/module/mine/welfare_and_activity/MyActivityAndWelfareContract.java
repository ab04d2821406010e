/*
 * Declares the view and presenter contract for this screen: the view exposes its list and a page
 * update hook, while the presenter adds nothing to the base contract.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import com.landalix.mobile.module.BaseContract;
import com.landalix.mobile.pulltorefresh.XRecyclerView;

class MyActivityAndWelfareContract implements BaseContract {

    interface View extends BaseContract.View {
        XRecyclerView getMainList();

        void updatePage(boolean isLoadMore);
    }

    interface Presenter extends BaseContract.Presenter {

    }
}

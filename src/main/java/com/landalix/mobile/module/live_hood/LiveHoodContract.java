/*
 * Pairs a presenter that offers initData with a view that hands out its RecyclerView.
 */
package com.landalix.mobile.module.live_hood;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.module.BaseContract;

class LiveHoodContract {
    interface Presenter extends BaseContract.Presenter {

        void initData();

    }

    interface View extends BaseContract.View {

        RecyclerView getRecyclerView();
    }
}

/*
 * Pairs the market-search view and presenter interfaces: the presenter requests stuff lists,
 * either fresh or as another page, and the view takes a number to update with and stops its
 * loading indicators.
 */
package com.landalix.mobile.module.found.market_search;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.module.BaseContract;

class MarketSearchContract {
    interface View extends BaseContract.View {
        IRecyclerView getRecyclerView();

        void updateView(int num);

        void stopLoadMoreAndRefresh();
    }

    interface Presenter extends BaseContract.Presenter {
        void initData();

        void requestStuffList(boolean isLoadMore);
    }
}

/*
 * Dagger module that keeps the screen it is constructed with and provides it wherever
 * MarketSearchContract.View is injected, such as the presenter's constructor.
 */
package com.landalix.mobile.module.found.market_search;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class MarketSearchPresenterModule {

    private final MarketSearchContract.View mView;

    public MarketSearchPresenterModule(MarketSearchContract.View view) {
        mView = view;
    }

    @Provides
    MarketSearchContract.View providesMarketSearchContractView() {
        return mView;
    }
}

/*
 * Dagger module handing the view given at construction to RateListPresenter's injected constructor
 * as its RateListContract.View.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the rating list to its presenter.
 */
@Module
public class RateListPresenterModule {

    private final RateListContract.View mView;

    public RateListPresenterModule(RateListContract.View view) {
        mView = view;
    }

    @Provides
    RateListContract.View providesRateListContractView() {
        return mView;
    }
}

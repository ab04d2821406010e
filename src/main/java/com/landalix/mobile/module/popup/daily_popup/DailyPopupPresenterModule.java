/*
 * Dagger module that supplies the daily popup view given to its constructor wherever the graph
 * asks for a DailyPopupContract.View.
 */
package com.landalix.mobile.module.popup.daily_popup;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the popup to its presenter.
 */
@Module
public class DailyPopupPresenterModule {

    private final DailyPopupContract.View mView;

    public DailyPopupPresenterModule(DailyPopupContract.View view) {
        mView = view;
    }

    @Provides
    DailyPopupContract.View providesDailyPopupContractView() {
        return mView;
    }
}

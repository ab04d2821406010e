/*
 * Holds the screen passed in at construction and supplies it to Dagger wherever a
 * StartOptionContract.View is injected.
 */
package com.landalix.mobile.module.start_forum.start_option;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the choice sheet to its presenter.
 */
@Module
public class StartOptionPresenterModule {

    private final StartOptionContract.View mView;

    public StartOptionPresenterModule(StartOptionContract.View view) {
        mView = view;
    }

    /**
     * Every request gets this same stored view.
     */
    @Provides
    StartOptionContract.View providesStartOptionContractView() {
        return mView;
    }
}

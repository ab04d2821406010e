/*
 * Dagger module that hands the component the view given to its constructor, so the live presenter
 * is built around the activity that made the module.
 */
package com.landalix.mobile.module.start_forum.start_live;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the live note editor to its presenter.
 */
@Module
public class StartLivePresenterModule {

    private final StartLiveContract.View mView;

    public StartLivePresenterModule(StartLiveContract.View view) {
        mView = view;
    }

    @Provides
    StartLiveContract.View providesStartLiveContractView() {
        return mView;
    }
}

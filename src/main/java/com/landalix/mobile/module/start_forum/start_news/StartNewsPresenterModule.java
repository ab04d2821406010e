/*
 * Dagger module that hands the component the view given to its constructor, so the news presenter
 * is built around the activity that made the module.
 */
package com.landalix.mobile.module.start_forum.start_news;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the news editor to its presenter.
 */
@Module
public class StartNewsPresenterModule {

    private final StartNewsContract.View mView;

    public StartNewsPresenterModule(StartNewsContract.View view) {
        mView = view;
    }

    @Provides
    StartNewsContract.View providesStartNewsContractView() {
        return mView;
    }
}

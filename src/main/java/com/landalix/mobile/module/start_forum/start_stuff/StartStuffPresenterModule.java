/*
 * Dagger module that gives the activity, typed as StartStuffContract.View, to
 * StartStuffPresenter's @Inject constructor. The activity builds the module with itself in
 * onCreate.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the stuff editor to its presenter.
 */
@Module
public class StartStuffPresenterModule {

    private final StartStuffContract.View mView;

    public StartStuffPresenterModule(StartStuffContract.View view) {
        mView = view;
    }

    @Provides
    StartStuffContract.View providesStartStuffContractView() {
        return mView;
    }
}

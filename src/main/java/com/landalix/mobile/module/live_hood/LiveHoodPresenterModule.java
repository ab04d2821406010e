/*
 * Dagger module that keeps the view passed to its constructor and provides it as
 * LiveHoodContract.View for the presenter's injected constructor.
 */
package com.landalix.mobile.module.live_hood;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class LiveHoodPresenterModule {

    private final LiveHoodContract.View mView;

    public LiveHoodPresenterModule(LiveHoodContract.View view) {
        mView = view;
    }

    @Provides
    LiveHoodContract.View providesLiveHoodContractView() {
        return mView;
    }
}

/*
 * Dagger module that hands the activity passed to its constructor to ChangeNamePresenter as its
 * ChangeNameContract.View.
 */
package com.landalix.mobile.module.settings.change_name;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class ChangeNamePresenterModule {

    private final ChangeNameContract.View mView;

    public ChangeNamePresenterModule(ChangeNameContract.View view) {
        mView = view;
    }

    @Provides
    ChangeNameContract.View providesChangeNameContractView() {
        return mView;
    }
}

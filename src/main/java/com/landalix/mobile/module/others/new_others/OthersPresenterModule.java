package com.landalix.mobile.module.others.new_others;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the other user's screen to its presenter.
 */
@Module
public class OthersPresenterModule {

    private final OthersContract.View mView;

    public OthersPresenterModule(OthersContract.View view) {
        mView = view;
    }

    @Provides
    OthersContract.View providesOthersContractView() {
        return mView;
    }
}

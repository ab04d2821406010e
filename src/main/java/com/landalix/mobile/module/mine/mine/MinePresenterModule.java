/*
 * Dagger module that supplies the mine page, given when the module is built, wherever
 * MinePresenter's constructor asks for a MineContract.View.
 */
package com.landalix.mobile.module.mine.mine;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the mine page to its presenter.
 */
@Module
public class MinePresenterModule {

    private final MineContract.View mView;

    public MinePresenterModule(MineContract.View view) {
        mView = view;
    }

    @Provides
    MineContract.View providesMineContractView() {
        return mView;
    }
}

/*
 * Dagger module that gives the my publish presenter the screen passed to its constructor wherever
 * MinePublishContract.View is injected.
 */
package com.landalix.mobile.module.mine.my_publish;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the my posts screen to its presenter.
 */
@Module
public class MinePublishPresenterModule {

    private final MinePublishContract.View mView;

    public MinePublishPresenterModule(MinePublishContract.View view) {
        mView = view;
    }

    @Provides
    MinePublishContract.View providesMinePublishContractView() {
        return mView;
    }
}

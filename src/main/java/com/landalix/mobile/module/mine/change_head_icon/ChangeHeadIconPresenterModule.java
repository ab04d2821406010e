/*
 * Dagger module that supplies the view passed to its constructor wherever a
 * ChangeHeadIconContract.View is injected, so the presenter is built around that screen.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the head icon screen to its presenter.
 */
@Module
public class ChangeHeadIconPresenterModule {

    private final ChangeHeadIconContract.View mView;

    public ChangeHeadIconPresenterModule(ChangeHeadIconContract.View view) {
        mView = view;
    }

    @Provides
    ChangeHeadIconContract.View providesChangeHeadIconContractView() {
        return mView;
    }
}

/*
 * Supplies Dagger with the view passed to the constructor, so ResetPasswordPresenter's injected
 * constructor receives the activity that built this module.
 */
package com.landalix.mobile.module.settings.reset_password;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class ResetPasswordPresenterModule {

    private final ResetPasswordContract.View mView;

    public ResetPasswordPresenterModule(ResetPasswordContract.View view) {
        mView = view;
    }

    @Provides
    ResetPasswordContract.View providesResetPasswordContractView() {
        return mView;
    }
}

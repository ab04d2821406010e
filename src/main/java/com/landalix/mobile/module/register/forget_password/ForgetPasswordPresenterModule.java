/*
 * Dagger module that supplies the View given to its constructor, so the presenter's @Inject
 * constructor receives that same screen.
 */
package com.landalix.mobile.module.register.forget_password;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the forgotten-password screen to its presenter.
 */
@Module
public class ForgetPasswordPresenterModule {

    private final ForgetPasswordContract.View mView;

    public ForgetPasswordPresenterModule(ForgetPasswordContract.View view) {
        mView = view;
    }

    @Provides
    ForgetPasswordContract.View providesForgetPasswordContractView() {
        return mView;
    }
}

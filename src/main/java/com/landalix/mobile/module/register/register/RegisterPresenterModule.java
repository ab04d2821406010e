/*
 * Dagger module that supplies the View given to its constructor, so RegisterPresenter's @Inject
 * constructor receives that screen.
 */
package com.landalix.mobile.module.register.register;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the sign-up screen to its presenter.
 */
@Module
public class RegisterPresenterModule {

    private final RegisterContract.View mView;

    public RegisterPresenterModule(RegisterContract.View view) {
        mView = view;
    }

    @Provides
    RegisterContract.View providesRegisterContractView() {
        return mView;
    }
}

/*
 * A Dagger module that hands the login screen, given at construction, to anything needing a
 * LoginContract.View, such as LoginPresenter's constructor.
 */
package com.landalix.mobile.module.login;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the login screen to its presenter.
 */
@Module
public class LoginPresenterModule {

    private final LoginContract.View mView;

    public LoginPresenterModule(LoginContract.View view) {
        mView = view;
    }

    @Provides
    LoginContract.View providesLoginContractView() {
        return mView;
    }
}

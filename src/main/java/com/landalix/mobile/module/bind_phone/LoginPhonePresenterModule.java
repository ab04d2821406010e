/*
 * Dagger module that holds the bind-phone view given at construction and provides it wherever the
 * graph needs a LoginBindPhoneContract.View.
 */
package com.landalix.mobile.module.bind_phone;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the bind-phone screen to its presenter.
 */
@Module
public class LoginPhonePresenterModule {

    private final LoginBindPhoneContract.View mView;

    public LoginPhonePresenterModule(LoginBindPhoneContract.View view) {
        mView = view;
    }

    @Provides
    LoginBindPhoneContract.View providesBindPhoneContractView() {
        return mView;
    }
}

/*
 * Dagger module that provides the activity passed to its constructor as the BindPhoneContract.View
 * that BindPhonePresenter's constructor takes.
 */
package com.landalix.mobile.module.settings.bind_phone;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class BindPhonePresenterModule {

    private final BindPhoneContract.View mView;

    public BindPhonePresenterModule(BindPhoneContract.View view) {
        mView = view;
    }

    @Provides
    BindPhoneContract.View providesBindPhoneContractView() {
        return mView;
    }
}

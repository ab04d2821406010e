/*
 * Dagger module that supplies the activity passed to its constructor wherever AboutContract.View
 * is injected, such as AboutPresenter's constructor.
 */
package com.landalix.mobile.module.settings.about;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class AboutPresenterModule {

    private final AboutContract.View mView;

    public AboutPresenterModule(AboutContract.View view) {
        mView = view;
    }

    @Provides
    AboutContract.View providesAboutContractView() {
        return mView;
    }
}

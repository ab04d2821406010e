/*
 * Dagger module that gives HelpPresenter's constructor the activity passed in here as its
 * HelpContract.View.
 */
package com.landalix.mobile.module.settings.help;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class HelpPresenterModule {

    private final HelpContract.View mView;

    public HelpPresenterModule(HelpContract.View view) {
        mView = view;
    }

    @Provides
    HelpContract.View providesHelpContractView() {
        return mView;
    }
}

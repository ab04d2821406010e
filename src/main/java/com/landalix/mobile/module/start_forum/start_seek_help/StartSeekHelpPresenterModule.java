/*
 * Dagger module that supplies the seek-help activity, typed as StartSeekHelpContract.View, to the
 * StartSeekHelpPresenter constructor.
 */
package com.landalix.mobile.module.start_forum.start_seek_help;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the seek-help editor to its presenter.
 */
@Module
public class StartSeekHelpPresenterModule {

    private final StartSeekHelpContract.View mView;

    public StartSeekHelpPresenterModule(StartSeekHelpContract.View view) {
        mView = view;
    }

    /**
     * Dagger binds by return type, so the method name has no effect.
     */
    @Provides
    StartSeekHelpContract.View providesStartPostContractView() {
        return mView;
    }
}

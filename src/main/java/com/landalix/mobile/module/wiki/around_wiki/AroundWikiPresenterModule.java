/*
 * Dagger module that supplies the screen passed to its constructor as the View the presenter's
 * @Inject constructor needs.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class AroundWikiPresenterModule {

    private final AroundWikiContract.View mView;

    public AroundWikiPresenterModule(AroundWikiContract.View view) {
        mView = view;
    }

    @Provides
    AroundWikiContract.View providesAroundWikiContractView() {
        return mView;
    }
}

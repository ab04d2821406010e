/*
 * Dagger module that gives the presenter's @Inject constructor the screen it was built with. Each
 * onCreate builds a new module for its own activity.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class WikiPositionPresenterModule {

    private final WikiPositionContract.View mView;

    public WikiPositionPresenterModule(WikiPositionContract.View view) {
        mView = view;
    }

    @Provides
    WikiPositionContract.View providesWikiPositionContractView() {
        return mView;
    }
}

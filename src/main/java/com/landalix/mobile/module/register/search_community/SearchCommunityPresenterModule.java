/*
 * Holds the screen passed in at construction and returns it whenever Dagger needs a
 * SearchCommunityContract.View for the presenter.
 */
package com.landalix.mobile.module.register.search_community;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the community search screen to its presenter.
 */
@Module
public class SearchCommunityPresenterModule {

    private final SearchCommunityContract.View mView;

    public SearchCommunityPresenterModule(SearchCommunityContract.View view) {
        mView = view;
    }

    /**
     * Returns that one stored instance on every request.
     */
    @Provides
    SearchCommunityContract.View providesSearchCommunityContractView() {
        return mView;
    }
}

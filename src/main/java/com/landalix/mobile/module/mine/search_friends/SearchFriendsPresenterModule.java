/*
 * Dagger module that supplies the search screen's view, given to its constructor, wherever
 * SearchFriendsPresenter's constructor asks for SearchFriendsContract.View.
 */
package com.landalix.mobile.module.mine.search_friends;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the user search screen to its presenter.
 */
@Module
public class SearchFriendsPresenterModule {

    private final SearchFriendsContract.View mView;

    public SearchFriendsPresenterModule(SearchFriendsContract.View view) {
        mView = view;
    }

    @Provides
    SearchFriendsContract.View providesSearchFriendsContractView() {
        return mView;
    }
}

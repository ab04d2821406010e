/*
 * Dagger module that keeps the view given to its constructor and supplies it wherever
 * NewsFragmentContract.View is injected, so the presenter is built with that view.
 */
package com.landalix.mobile.module.news.news;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the square to its presenter.
 */
@Module
public class NewsFragmentPresenterModule {

    private final NewsFragmentContract.View mView;

    public NewsFragmentPresenterModule(NewsFragmentContract.View view) {
        mView = view;
    }

    @Provides
    NewsFragmentContract.View providesNewsFragmentContractView() {
        return mView;
    }
}

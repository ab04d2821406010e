/*
 * Writes a NewsFragmentPresenter into a NewsFragment's mPresenter field. injectMembers pulls a
 * fresh presenter from the Provider on each call. The static injectMPresenter accepts a presenter
 * built elsewhere, as DaggerNewsFragmentPresenterComponent does.
 */
package com.landalix.mobile.module.news.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
    private final Provider<NewsFragmentPresenter> mPresenterProvider;

    public NewsFragment_MembersInjector(Provider<NewsFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewsFragment> create(Provider<NewsFragmentPresenter> mPresenterProvider) {
        return new NewsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(NewsFragment instance, NewsFragmentPresenter mPresenter) {
        // Assigns the field directly from another class, so mPresenter must not be private in
        // NewsFragment.
        instance.mPresenter = mPresenter;
    }
}

/*
 * Creates a new NewsFragmentPresenter on every get(), using the view the provider returns at that
 * moment. newInstance takes a plain Object and casts it, so passing anything other than a
 * NewsFragmentContract.View throws ClassCastException.
 */
package com.landalix.mobile.module.news.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFragmentPresenter_Factory implements Factory<NewsFragmentPresenter> {
    private final Provider<NewsFragmentContract.View> mViewProvider;

    public NewsFragmentPresenter_Factory(Provider<NewsFragmentContract.View> mViewProvider) {
        this.mViewProvider = mViewProvider;
    }

    @Override
    public NewsFragmentPresenter get() {
        return new NewsFragmentPresenter(this.mViewProvider.get());
    }

    public static NewsFragmentPresenter_Factory create(Provider<NewsFragmentContract.View> mViewProvider) {
        return new NewsFragmentPresenter_Factory(mViewProvider);
    }

    public static NewsFragmentPresenter newInstance(Object mView) {
        return new NewsFragmentPresenter((NewsFragmentContract.View) mView);
    }
}

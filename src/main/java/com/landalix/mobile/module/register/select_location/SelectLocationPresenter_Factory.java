/*
 * Builds SelectLocationPresenter instances from a provider of the contract view, and get takes a
 * fresh view for each presenter it makes.
 */
package com.landalix.mobile.module.register.select_location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLocationPresenter_Factory implements Factory<SelectLocationPresenter> {
    private final Provider<SelectLocationContract.View> mViewProvider;

    public SelectLocationPresenter_Factory(Provider<SelectLocationContract.View> mViewProvider) {
        this.mViewProvider = mViewProvider;
    }

    @Override
    public SelectLocationPresenter get() {
        // Each call makes a new view lookup and a new presenter, and nothing is cached.
        return new SelectLocationPresenter(mViewProvider.get());
    }

    public static SelectLocationPresenter_Factory create(Provider<SelectLocationContract.View> mViewProvider) {
        return new SelectLocationPresenter_Factory(mViewProvider);
    }

    /**
     * Takes an Object and casts it, so any argument that is not a SelectLocationContract.View
     * throws ClassCastException here.
     */
    public static SelectLocationPresenter newInstance(Object mView) {
        return new SelectLocationPresenter((SelectLocationContract.View) mView);
    }
}

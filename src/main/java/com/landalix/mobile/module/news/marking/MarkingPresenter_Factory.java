/*
 * Creates a new MarkingPresenter on every get(), passing in whatever view the provider returns at
 * that moment. newInstance accepts an untyped Object and casts it, so any argument that is not a
 * MarkingContract.View fails with ClassCastException.
 */
package com.landalix.mobile.module.news.marking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkingPresenter_Factory implements Factory<MarkingPresenter> {
    private final Provider<MarkingContract.View> mViewProvider;

    public MarkingPresenter_Factory(Provider<MarkingContract.View> mViewProvider) {
        this.mViewProvider = mViewProvider;
    }

    @Override
    public MarkingPresenter get() {
        return new MarkingPresenter(this.mViewProvider.get());
    }

    public static MarkingPresenter_Factory create(Provider<MarkingContract.View> mViewProvider) {
        return new MarkingPresenter_Factory(mViewProvider);
    }

    public static MarkingPresenter newInstance(Object mView) {
        return new MarkingPresenter((MarkingContract.View) mView);
    }
}

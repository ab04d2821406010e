/*
 * Writes a MarkingPresenter into a MarkingActivity's mPresenter field. injectMembers pulls a fresh
 * presenter from the Provider on each call. The static injectMPresenter lets a caller assign a
 * presenter it has already built, which is what DaggerMarkingPresenterComponent does.
 */
package com.landalix.mobile.module.news.marking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkingActivity_MembersInjector implements MembersInjector<MarkingActivity> {
    private final Provider<MarkingPresenter> mPresenterProvider;

    public MarkingActivity_MembersInjector(Provider<MarkingPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MarkingActivity> create(Provider<MarkingPresenter> mPresenterProvider) {
        return new MarkingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MarkingActivity instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(MarkingActivity instance, MarkingPresenter mPresenter) {
        // Assigns the field directly from another class, so mPresenter must not be private in
        // MarkingActivity.
        instance.mPresenter = mPresenter;
    }
}

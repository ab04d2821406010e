/*
 * Writes a StartLivePresenter into the activity's mPresenter field in one of two ways:
 * injectMembers takes it from a Provider, and the static injectMPresenter takes it directly, which
 * is the path the component uses.
 */
package com.landalix.mobile.module.start_forum.start_live;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartLiveActivity_MembersInjector implements MembersInjector<StartLiveActivity> {
  private final Provider<StartLivePresenter> mPresenterProvider;

  public StartLiveActivity_MembersInjector(Provider<StartLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartLiveActivity> create(Provider<StartLivePresenter> mPresenterProvider) {
    return new StartLiveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartLiveActivity instance) {
    // Each call asks the provider again, so the activity gets whatever that provider yields at
    // that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartLiveActivity instance, StartLivePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the presenter field on a StartOptionActivity. injectMembers takes the presenter from a
 * stored Provider, while the static injectMPresenter takes one handed in directly, which is how
 * the component uses it.
 */
package com.landalix.mobile.module.start_forum.start_option;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartOptionActivity_MembersInjector implements MembersInjector<StartOptionActivity> {
  private final Provider<StartOptionPresenter> mPresenterProvider;

  public StartOptionActivity_MembersInjector(Provider<StartOptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartOptionActivity> create(
      Provider<StartOptionPresenter> mPresenterProvider) {
    return new StartOptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartOptionActivity instance) {
    // Asks the provider for a presenter on every injection; whether that presenter is new depends
    // on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartOptionActivity instance, StartOptionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

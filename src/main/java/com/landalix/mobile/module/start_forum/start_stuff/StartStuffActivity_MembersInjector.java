/*
 * Writes a StartStuffPresenter into StartStuffActivity's mPresenter field. injectMembers takes it
 * from a held Provider, while the component calls the static injectMPresenter directly.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartStuffActivity_MembersInjector implements MembersInjector<StartStuffActivity> {
  private final Provider<StartStuffPresenter> mPresenterProvider;

  public StartStuffActivity_MembersInjector(Provider<StartStuffPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartStuffActivity> create(
      Provider<StartStuffPresenter> mPresenterProvider) {
    return new StartStuffActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartStuffActivity instance) {
    // The provider is asked once per injected activity, so whether activities share a presenter
    // depends on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartStuffActivity instance,
      StartStuffPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

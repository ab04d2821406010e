/*
 * Writes a MinePublishPresenter into MinePublishActivity's mPresenter field. injectMembers does
 * this with a presenter from a Provider, and the component calls the static injectMPresenter
 * directly with a presenter it has just built.
 */
package com.landalix.mobile.module.mine.my_publish;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePublishActivity_MembersInjector implements MembersInjector<MinePublishActivity> {
  private final Provider<MinePublishPresenter> mPresenterProvider;

  public MinePublishActivity_MembersInjector(Provider<MinePublishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MinePublishActivity> create(
      Provider<MinePublishPresenter> mPresenterProvider) {
    return new MinePublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MinePublishActivity instance) {
    // The provider is asked again on every call, so whether activities share a presenter depends
    // only on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MinePublishActivity instance,
      MinePublishPresenter mPresenter) {
    // Plain field assignment, so mPresenter must not be private, and each injection overwrites the
    // previous value.
    instance.mPresenter = mPresenter;
  }
}

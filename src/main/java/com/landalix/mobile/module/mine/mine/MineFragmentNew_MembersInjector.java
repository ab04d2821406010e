/*
 * Assigns a MinePresenter to a MineFragmentNew's mPresenter field. injectMembers takes it from a
 * Provider, while the static injectMPresenter lets the component pass one in directly.
 */
package com.landalix.mobile.module.mine.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentNew_MembersInjector implements MembersInjector<MineFragmentNew> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragmentNew_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragmentNew> create(Provider<MinePresenter> mPresenterProvider
      ) {
    return new MineFragmentNew_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragmentNew instance) {
    // Pulls one presenter per injection; whether it is new or shared depends on the provider given
    // at construction.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineFragmentNew instance, MinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

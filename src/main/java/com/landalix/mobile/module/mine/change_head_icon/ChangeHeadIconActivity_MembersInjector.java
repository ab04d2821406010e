/*
 * Sets the activity's mPresenter field in one of two ways: injectMembers pulls a value from the
 * held Provider, while the static injectMPresenter takes a presenter that a component has already
 * built and assigns it directly.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeHeadIconActivity_MembersInjector implements MembersInjector<ChangeHeadIconActivity> {
  private final Provider<ChangeHeadIconPresenter> mPresenterProvider;

  public ChangeHeadIconActivity_MembersInjector(Provider<ChangeHeadIconPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeHeadIconActivity> create(
      Provider<ChangeHeadIconPresenter> mPresenterProvider) {
    return new ChangeHeadIconActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeHeadIconActivity instance) {
    // Each call asks the provider again, so whether repeated injections share one presenter
    // depends only on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChangeHeadIconActivity instance,
      ChangeHeadIconPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

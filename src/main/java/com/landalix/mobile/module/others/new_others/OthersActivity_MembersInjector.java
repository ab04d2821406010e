/*
 * Assigns an OthersPresenter to OthersActivity.mPresenter, either from a Provider in injectMembers
 * or from a given value in the static injectMPresenter.
 */
package com.landalix.mobile.module.others.new_others;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OthersActivity_MembersInjector implements MembersInjector<OthersActivity> {
  private final Provider<OthersPresenter> mPresenterProvider;

  public OthersActivity_MembersInjector(Provider<OthersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OthersActivity> create(
      Provider<OthersPresenter> mPresenterProvider) {
    return new OthersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OthersActivity instance) {
    // Asks the provider once per injection, and the provider decides whether the presenter is new
    // or shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OthersActivity instance, OthersPresenter mPresenter) {
    // Direct field write, so mPresenter must be visible in this package, and any earlier value is
    // overwritten.
    instance.mPresenter = mPresenter;
  }
}

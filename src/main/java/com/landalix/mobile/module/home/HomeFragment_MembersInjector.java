/*
 * Assigns a HomeFragment's mPresenter in one of two ways: injectMembers takes a presenter from the
 * provider, and the static injectMPresenter takes the one the home component has just built.
 */
package com.landalix.mobile.module.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeFragment instance, HomeFragmentPresenter mPresenter) {
    // A plain field write, so the field must not be private; it only has to be visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}

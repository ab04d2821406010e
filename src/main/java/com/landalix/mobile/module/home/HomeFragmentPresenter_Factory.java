/*
 * Creates a HomeFragmentPresenter per request, taking its view from the supplied provider in get()
 * or directly as the argument to newInstance.
 */
package com.landalix.mobile.module.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final Provider<HomeFragmentContract.View> mViewProvider;

  public HomeFragmentPresenter_Factory(Provider<HomeFragmentContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // The provider is called on every request, so each presenter gets whatever view the provider
    // returns at that moment.
    return new HomeFragmentPresenter(mViewProvider.get());
  }

  public static HomeFragmentPresenter_Factory create(
      Provider<HomeFragmentContract.View> mViewProvider) {
    return new HomeFragmentPresenter_Factory(mViewProvider);
  }

  public static HomeFragmentPresenter newInstance(HomeFragmentContract.View mView) {
    return new HomeFragmentPresenter(mView);
  }
}

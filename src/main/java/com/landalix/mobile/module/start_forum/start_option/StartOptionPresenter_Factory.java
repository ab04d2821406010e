/*
 * Creates StartOptionPresenter instances from a view provider; each get call requests a view from
 * the provider and builds a new presenter with it.
 */
package com.landalix.mobile.module.start_forum.start_option;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartOptionPresenter_Factory implements Factory<StartOptionPresenter> {
  private final Provider<StartOptionContract.View> mViewProvider;

  public StartOptionPresenter_Factory(Provider<StartOptionContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public StartOptionPresenter get() {
    return new StartOptionPresenter(mViewProvider.get());
  }

  public static StartOptionPresenter_Factory create(
      Provider<StartOptionContract.View> mViewProvider) {
    return new StartOptionPresenter_Factory(mViewProvider);
  }

  /**
   * Takes a plain Object and casts it, so an argument that is not a StartOptionContract.View fails
   * here with a ClassCastException.
   */
  public static StartOptionPresenter newInstance(Object mView) {
    return new StartOptionPresenter((StartOptionContract.View) mView);
  }
}

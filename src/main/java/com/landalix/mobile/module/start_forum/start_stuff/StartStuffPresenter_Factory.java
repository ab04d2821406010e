/*
 * Creates a new StartStuffPresenter on each get, passing in the view from the held provider.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartStuffPresenter_Factory implements Factory<StartStuffPresenter> {
  private final Provider<StartStuffContract.View> mViewProvider;

  public StartStuffPresenter_Factory(Provider<StartStuffContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public StartStuffPresenter get() {
    return new StartStuffPresenter(mViewProvider.get());
  }

  public static StartStuffPresenter_Factory create(
      Provider<StartStuffContract.View> mViewProvider) {
    return new StartStuffPresenter_Factory(mViewProvider);
  }

  /**
   * The argument is cast, so anything other than a StartStuffContract.View fails here with
   * ClassCastException.
   */
  public static StartStuffPresenter newInstance(Object mView) {
    return new StartStuffPresenter((StartStuffContract.View) mView);
  }
}

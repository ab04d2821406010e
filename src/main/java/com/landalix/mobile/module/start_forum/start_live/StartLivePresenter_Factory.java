/*
 * Creates StartLivePresenter instances, calling the view provider once per get(). newInstance
 * instead takes the view directly as an Object.
 */
package com.landalix.mobile.module.start_forum.start_live;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartLivePresenter_Factory implements Factory<StartLivePresenter> {
  private final Provider<StartLiveContract.View> mViewProvider;

  public StartLivePresenter_Factory(Provider<StartLiveContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public StartLivePresenter get() {
    return new StartLivePresenter(mViewProvider.get());
  }

  public static StartLivePresenter_Factory create(Provider<StartLiveContract.View> mViewProvider) {
    return new StartLivePresenter_Factory(mViewProvider);
  }

  public static StartLivePresenter newInstance(Object mView) {
    // A non-null value that is not a StartLiveContract.View fails here with a ClassCastException.
    return new StartLivePresenter((StartLiveContract.View) mView);
  }
}

/*
 * Creates AboutPresenter objects, each from a view drawn from the given provider when the call is
 * made.
 */
package com.landalix.mobile.module.settings.about;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<AboutContract.View> mViewProvider;

    public AboutPresenter_Factory(Provider<AboutContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AboutPresenter get() {
    return new AboutPresenter(mViewProvider.get());
  }

    public static AboutPresenter_Factory create(Provider<AboutContract.View> mViewProvider) {
    return new AboutPresenter_Factory(mViewProvider);
  }

    public static AboutPresenter newInstance(Object mView) {
      // Casts the Object argument to AboutContract.View, so an argument of the wrong type throws
      // ClassCastException.
      return new AboutPresenter((AboutContract.View) mView);
  }
}

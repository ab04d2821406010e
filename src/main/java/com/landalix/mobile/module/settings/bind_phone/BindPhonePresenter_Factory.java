/*
 * Builds a new BindPhonePresenter around a view taken from the view provider on each get() call;
 * newInstance builds one from a view already in hand.
 */
package com.landalix.mobile.module.settings.bind_phone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<BindPhoneContract.View> mViewProvider;

  public BindPhonePresenter_Factory(Provider<BindPhoneContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public BindPhonePresenter get() {
    return new BindPhonePresenter(mViewProvider.get());
  }

  public static BindPhonePresenter_Factory create(
      Provider<BindPhoneContract.View> mViewProvider) {
    return new BindPhonePresenter_Factory(mViewProvider);
  }

  public static BindPhonePresenter newInstance(Object mView) {
    // The parameter is Object, so an argument that is not a view fails here with
    // ClassCastException.
    return new BindPhonePresenter((BindPhoneContract.View) mView);
  }
}

/*
 * Supplies presenters by building a new one on every get call, with its view taken from the
 * provider, so nothing is cached. newInstance takes an Object and casts it to the view interface,
 * so a wrong type fails there with a ClassCastException.
 */
package com.landalix.mobile.module.bind_phone;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginBindPhonePresenter_Factory implements Factory<LoginBindPhonePresenter> {
  private final Provider<LoginBindPhoneContract.View> mViewProvider;

  public LoginBindPhonePresenter_Factory(Provider<LoginBindPhoneContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public LoginBindPhonePresenter get() {
    return new LoginBindPhonePresenter(mViewProvider.get());
  }

  public static LoginBindPhonePresenter_Factory create(
      Provider<LoginBindPhoneContract.View> mViewProvider) {
    return new LoginBindPhonePresenter_Factory(mViewProvider);
  }

  /** Proxies {@link LoginBindPhonePresenter#LoginBindPhonePresenter(LoginBindPhoneContract.View)}. */
  public static LoginBindPhonePresenter newInstance(Object mView) {
    return new LoginBindPhonePresenter((LoginBindPhoneContract.View) mView);
  }
}

/*
 * Creates LoginPresenter instances on demand. Each get() pulls a fresh value from the view
 * Provider and builds a separate presenter.
 */
package com.landalix.mobile.module.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> mViewProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(mViewProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<LoginContract.View> mViewProvider) {
    return new LoginPresenter_Factory(mViewProvider);
  }

  public static LoginPresenter newInstance(Object mView) {
    // The Object parameter is cast, so passing something other than a LoginContract.View throws
    // ClassCastException.
    return new LoginPresenter((LoginContract.View) mView);
  }
}

/*
 * Builds a ForgetPasswordPresenter around a view taken from a Provider. Each get() asks the
 * provider again and creates a new presenter, so nothing is cached here.
 */
package com.landalix.mobile.module.register.forget_password;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final Provider<ForgetPasswordContract.View> mViewProvider;

  public ForgetPasswordPresenter_Factory(Provider<ForgetPasswordContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return new ForgetPasswordPresenter(mViewProvider.get());
  }

  public static ForgetPasswordPresenter_Factory create(
      Provider<ForgetPasswordContract.View> mViewProvider) {
    return new ForgetPasswordPresenter_Factory(mViewProvider);
  }

  /**
   * Takes Object and casts it, so passing anything that is not a ForgetPasswordContract.View
   * throws ClassCastException.
   */
  public static ForgetPasswordPresenter newInstance(Object mView) {
    return new ForgetPasswordPresenter((ForgetPasswordContract.View) mView);
  }
}

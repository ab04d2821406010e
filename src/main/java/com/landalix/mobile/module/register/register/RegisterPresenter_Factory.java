/*
 * Creates a new RegisterPresenter on each get(), taking the view from the provider at that moment
 * rather than at construction.
 */
package com.landalix.mobile.module.register.register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.View> mViewProvider;

  public RegisterPresenter_Factory(Provider<RegisterContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(mViewProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<RegisterContract.View> mViewProvider) {
    return new RegisterPresenter_Factory(mViewProvider);
  }

  /**
   * The parameter is Object and is cast, so a value of any other type fails with
   * ClassCastException.
   */
  public static RegisterPresenter newInstance(Object mView) {
    return new RegisterPresenter((RegisterContract.View) mView);
  }
}

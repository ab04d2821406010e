/*
 * Creates a new ResetPasswordPresenter on each get call from the view its provider returns;
 * newInstance does the same from a view passed as Object.
 */
package com.landalix.mobile.module.settings.reset_password;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<ResetPasswordContract.View> mViewProvider;

  public ResetPasswordPresenter_Factory(Provider<ResetPasswordContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    return new ResetPasswordPresenter(mViewProvider.get());
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<ResetPasswordContract.View> mViewProvider) {
    return new ResetPasswordPresenter_Factory(mViewProvider);
  }

  /**
   * The cast to the view contract throws ClassCastException if the argument is of another type.
   */
  public static ResetPasswordPresenter newInstance(Object mView) {
    return new ResetPasswordPresenter((ResetPasswordContract.View) mView);
  }
}

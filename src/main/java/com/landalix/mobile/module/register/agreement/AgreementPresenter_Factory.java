/*
 * Builds a new AgreementPresenter around a view taken from the provider on every get() call.
 */
package com.landalix.mobile.module.register.agreement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  private final Provider<AgreementContract.View> mViewProvider;

  public AgreementPresenter_Factory(Provider<AgreementContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AgreementPresenter get() {
    return new AgreementPresenter(mViewProvider.get());
  }

  public static AgreementPresenter_Factory create(Provider<AgreementContract.View> mViewProvider) {
    return new AgreementPresenter_Factory(mViewProvider);
  }

  /**
   * Because the parameter is Object, any argument that is not an AgreementContract.View throws
   * ClassCastException at this cast.
   */
  public static AgreementPresenter newInstance(Object mView) {
    return new AgreementPresenter((AgreementContract.View) mView);
  }
}

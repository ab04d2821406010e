/*
 * Creates presenters from a Provider of the contract view, asking the provider again on each
 * get(), so every call yields a new presenter.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyActivityAndWelfarePresenter_Factory implements Factory<MyActivityAndWelfarePresenter> {
  private final Provider<MyActivityAndWelfareContract.View> mViewProvider;

  public MyActivityAndWelfarePresenter_Factory(Provider<MyActivityAndWelfareContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MyActivityAndWelfarePresenter get() {
    return new MyActivityAndWelfarePresenter(mViewProvider.get());
  }

  public static MyActivityAndWelfarePresenter_Factory create(Provider<MyActivityAndWelfareContract.View> mViewProvider) {
    return new MyActivityAndWelfarePresenter_Factory(mViewProvider);
  }

  /**
   * The argument is typed Object and cast here, so anything other than a
   * MyActivityAndWelfareContract.View fails with ClassCastException.
   */
  public static MyActivityAndWelfarePresenter newInstance(Object mView) {
    return new MyActivityAndWelfarePresenter((MyActivityAndWelfareContract.View) mView);
  }
}

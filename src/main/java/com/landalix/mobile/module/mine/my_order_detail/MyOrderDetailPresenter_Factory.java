/*
 * Builds MyOrderDetailPresenter from a provided view. get() asks the view provider each time and
 * constructs a new presenter, create() wraps a provider, and newInstance() builds one from an
 * untyped argument.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderDetailPresenter_Factory
    implements Factory<MyOrderDetailPresenter> {
  private final Provider<MyOrderDetailContract.View> mViewProvider;

  public MyOrderDetailPresenter_Factory(
      Provider<MyOrderDetailContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MyOrderDetailPresenter get() {
    return new MyOrderDetailPresenter(mViewProvider.get());
  }

  public static MyOrderDetailPresenter_Factory create(
      Provider<MyOrderDetailContract.View> mViewProvider) {
    return new MyOrderDetailPresenter_Factory(mViewProvider);
  }

  /** Proxies {@link MyOrderDetailPresenter#MyOrderDetailPresenter(MyOrderDetailContract.View)}. */
  public static MyOrderDetailPresenter newInstance(
      Object mView) {
    // The cast throws ClassCastException if the argument is not a MyOrderDetailContract.View; a
    // null argument passes through.
    return new MyOrderDetailPresenter((MyOrderDetailContract.View) mView);
  }
}

/*
 * Creates MyOrderListPresenter instances from a view provider and builds a new presenter each time
 * get() is called.
 */
package com.landalix.mobile.module.mine.my_order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderListPresenter_Factory implements Factory<MyOrderListPresenter> {
  private final Provider<MyOrderListContract.View> mViewProvider;

  public MyOrderListPresenter_Factory(Provider<MyOrderListContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MyOrderListPresenter get() {
    return new MyOrderListPresenter(mViewProvider.get());
  }

  public static MyOrderListPresenter_Factory create(Provider<MyOrderListContract.View> mViewProvider) {
    return new MyOrderListPresenter_Factory(mViewProvider);
  }

  /**
   * Takes Object and casts it, so passing anything other than a MyOrderListContract.View fails
   * here with ClassCastException instead of at compile time.
   */
  public static MyOrderListPresenter newInstance(Object mView) {
    return new MyOrderListPresenter((MyOrderListContract.View) mView);
  }
}

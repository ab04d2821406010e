/*
 * Sets MyOrderDetailActivity's presenter field in one of two ways: from a Provider through
 * injectMembers, or directly through the static setter that the component calls.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailActivity_MembersInjector
    implements MembersInjector<MyOrderDetailActivity> {
  private final Provider<MyOrderDetailPresenter> myOrderDetailPresenterProvider;

  public MyOrderDetailActivity_MembersInjector(
      Provider<MyOrderDetailPresenter> myOrderDetailPresenterProvider) {
    this.myOrderDetailPresenterProvider = myOrderDetailPresenterProvider;
  }

  public static MembersInjector<MyOrderDetailActivity> create(
      Provider<MyOrderDetailPresenter> myOrderDetailPresenterProvider) {
    return new MyOrderDetailActivity_MembersInjector(myOrderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderDetailActivity instance) {
    // Asks the provider on each call, so injecting twice can give two different presenters unless
    // the provider caches.
    injectMyOrderDetailPresenter(instance, myOrderDetailPresenterProvider.get());
  }

  public static void injectMyOrderDetailPresenter(
      MyOrderDetailActivity instance, MyOrderDetailPresenter myOrderDetailPresenter) {
    // Writes the field directly, so the field must stay non-private and reachable from this
    // package.
    instance.myOrderDetailPresenter = myOrderDetailPresenter;
  }
}

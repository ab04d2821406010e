/*
 * Assigns a MyOrderListPresenter to a MyOrderListActivity's mPresenter field. This happens through
 * injectMembers with a Provider, or through the static injectMPresenter that the component calls
 * with a presenter it has already built.
 */
package com.landalix.mobile.module.mine.my_order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderListActivity_MembersInjector implements MembersInjector<MyOrderListActivity> {
  private final Provider<MyOrderListPresenter> mPresenterProvider;

  public MyOrderListActivity_MembersInjector(Provider<MyOrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderListActivity> create(
      Provider<MyOrderListPresenter> mPresenterProvider) {
    return new MyOrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderListActivity instance) {
    // Asks the provider once per injection; whether callers get a new or shared presenter depends
    // on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyOrderListActivity instance, MyOrderListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

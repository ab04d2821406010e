/*
 * Creates MyFriendsPresenter instances from a Provider of the contract View, and each get() pulls
 * a View and constructs a new presenter.
 */
package com.landalix.mobile.module.mine.friends;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFriendsPresenter_Factory implements Factory<MyFriendsPresenter> {
  private final Provider<MyFriendsContract.View> mViewProvider;

  public MyFriendsPresenter_Factory(Provider<MyFriendsContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MyFriendsPresenter get() {
    return new MyFriendsPresenter(mViewProvider.get());
  }

  public static MyFriendsPresenter_Factory create(
      Provider<MyFriendsContract.View> mViewProvider) {
    return new MyFriendsPresenter_Factory(mViewProvider);
  }

  public static MyFriendsPresenter newInstance(Object mView) {
    // The parameter is typed Object and cast, so anything that is not a MyFriendsContract.View
    // throws ClassCastException here.
    return new MyFriendsPresenter((MyFriendsContract.View) mView);
  }
}

/*
 * Writes a MyFriendsPresenter into the activity's mPresenter field, either from a Provider through
 * injectMembers or directly through the static injectMPresenter that the component calls.
 */
package com.landalix.mobile.module.mine.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendsActivity_MembersInjector implements MembersInjector<MyFriendsActivity> {
  private final Provider<MyFriendsPresenter> mPresenterProvider;

  public MyFriendsActivity_MembersInjector(Provider<MyFriendsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFriendsActivity> create(
      Provider<MyFriendsPresenter> mPresenterProvider) {
    return new MyFriendsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFriendsActivity instance) {
    // Provider.get() runs once per injection, so the activity keeps whatever instance the provider
    // returns on that call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyFriendsActivity instance,
      MyFriendsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the activity's mPresenter field from a provider of BindPhonePresenter; injectMembers asks
 * the provider during each call, while the static injectMPresenter lets a component assign a
 * presenter it built itself.
 */
package com.landalix.mobile.module.settings.bind_phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BindPhonePresenter> mPresenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> mPresenterProvider) {
    return new BindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // Each injection calls get() again, so the provider decides whether presenters are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BindPhoneActivity instance,
      BindPhonePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Assigns a presenter to an activity's mPresenter field. The instance form pulls a new value from
 * the stored provider on every injectMembers call. The static injectMPresenter lets callers such
 * as the component pass the presenter in directly, without a provider.
 */
package com.landalix.mobile.module.bind_phone;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginBindActivity_MembersInjector implements MembersInjector<LoginBindActivity> {
  private final Provider<LoginBindPhonePresenter> mPresenterProvider;

  public LoginBindActivity_MembersInjector(Provider<LoginBindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginBindActivity> create(
      Provider<LoginBindPhonePresenter> mPresenterProvider) {
    return new LoginBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginBindActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      LoginBindActivity instance, LoginBindPhonePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

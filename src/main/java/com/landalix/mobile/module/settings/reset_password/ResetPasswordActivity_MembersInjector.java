/*
 * Sets a ResetPasswordActivity's mPresenter field in one of two ways: from a held Provider through
 * injectMembers, or directly through the static injectMPresenter that the component calls.
 */
package com.landalix.mobile.module.settings.reset_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordPresenter> mPresenterProvider;

  public ResetPasswordActivity_MembersInjector(Provider<ResetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordPresenter> mPresenterProvider) {
    return new ResetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Calls get on the provider once per injection, so whether the activity receives a new or a
    // shared presenter depends on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ResetPasswordActivity instance,
      ResetPasswordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills ForgetPasswordActivity's mPresenter field. injectMembers pulls one presenter from the
 * stored provider per call, while the static injectMPresenter takes a presenter that the component
 * built itself.
 */
package com.landalix.mobile.module.register.forget_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordPresenter> mPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<ForgetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ForgetPasswordPresenter> mPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPasswordActivity instance,
      ForgetPasswordPresenter mPresenter) {
    // This is a direct field write, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the presenter field of an AgreementActivity. injectMembers draws the presenter from the
 * stored provider, while the static injectMPresenter lets a component pass in a presenter it built
 * itself.
 */
package com.landalix.mobile.module.register.agreement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementActivity_MembersInjector implements MembersInjector<AgreementActivity> {
  private final Provider<AgreementPresenter> mPresenterProvider;

  public AgreementActivity_MembersInjector(Provider<AgreementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgreementActivity> create(
      Provider<AgreementPresenter> mPresenterProvider) {
    return new AgreementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    // Each injection makes a new get() call, so whether instances are shared depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AgreementActivity instance,
      AgreementPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

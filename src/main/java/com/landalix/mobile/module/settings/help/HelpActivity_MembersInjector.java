/*
 * Sets the presenter field on a HelpActivity, either from a stored Provider through injectMembers
 * or directly through the static injectMPresenter that the component calls.
 */
package com.landalix.mobile.module.settings.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpPresenter> mPresenterProvider;

  public HelpActivity_MembersInjector(Provider<HelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> mPresenterProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // The provider is asked for a presenter on each call, so the provider decides whether
    // instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HelpActivity instance, HelpPresenter mPresenter) {
    // Plain field write with no null check, so the field must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Assigns an AboutPresenter to an AboutActivity's mPresenter field. The value comes either from a
 * stored provider through injectMembers, or, as in the about component, from a presenter passed
 * straight to injectMPresenter.
 */
package com.landalix.mobile.module.settings.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> mPresenterProvider;

    public AboutActivity_MembersInjector(Provider<AboutPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
  }

    public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> mPresenterProvider) {
      return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
    public void injectMembers(AboutActivity instance) {
      // Takes a new value from the provider on each call.
      injectMPresenter(instance, mPresenterProvider.get());
  }

    public static void injectMPresenter(AboutActivity instance, AboutPresenter mPresenter) {
    // Writes the field directly, so it needs access at package level.
    instance.mPresenter = mPresenter;
  }
}

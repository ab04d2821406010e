/*
 * Sets the presenter field of a SelectLocationActivity. injectMembers takes a presenter from the
 * stored provider and hands it to injectMPresenter. The component skips the provider and calls
 * injectMPresenter directly with a presenter it built itself.
 */
package com.landalix.mobile.module.register.select_location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLocationActivity_MembersInjector implements MembersInjector<SelectLocationActivity> {
  private final Provider<SelectLocationPresenter> mPresenterProvider;

    public SelectLocationActivity_MembersInjector(Provider<SelectLocationPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
  }

    public static MembersInjector<SelectLocationActivity> create(Provider<SelectLocationPresenter> mPresenterProvider) {
      return new SelectLocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
    public void injectMembers(SelectLocationActivity instance) {
      // Calls the provider once per injection, so whether activities share a presenter depends on
      // that provider.
      injectMPresenter(instance, mPresenterProvider.get());
  }

    public static void injectMPresenter(SelectLocationActivity instance, SelectLocationPresenter mPresenter) {
    // Writes the field directly, so mPresenter must be reachable from this package and cannot be
    // private.
    instance.mPresenter = mPresenter;
  }
}

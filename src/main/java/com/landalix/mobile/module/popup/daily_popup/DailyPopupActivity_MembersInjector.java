/*
 * Writes a presenter into the activity's presenter field. It takes the presenter either from a
 * supplied Provider via injectMembers or directly through the static helper that the component
 * calls.
 */
package com.landalix.mobile.module.popup.daily_popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyPopupActivity_MembersInjector implements MembersInjector<DailyPopupActivity> {
  private final Provider<DailyPopupPresenter> mPresenterProvider;

  public DailyPopupActivity_MembersInjector(Provider<DailyPopupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DailyPopupActivity> create(
      Provider<DailyPopupPresenter> mPresenterProvider) {
    return new DailyPopupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DailyPopupActivity instance) {
    // The provider is queried on each call, so whether the presenter is shared depends on that
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DailyPopupActivity instance, DailyPopupPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Builds daily popup presenters from a view provider, asking the provider for a view on every get
 * call.
 */
package com.landalix.mobile.module.popup.daily_popup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyPopupPresenter_Factory implements Factory<DailyPopupPresenter> {
  private final Provider<DailyPopupContract.View> mViewProvider;

  public DailyPopupPresenter_Factory(Provider<DailyPopupContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public DailyPopupPresenter get() {
    return new DailyPopupPresenter(mViewProvider.get());
  }

  public static DailyPopupPresenter_Factory create(
      Provider<DailyPopupContract.View> mViewProvider) {
    return new DailyPopupPresenter_Factory(mViewProvider);
  }

  /**
   * Accepts any object and casts it, so passing something other than a DailyPopupContract.View
   * throws ClassCastException.
   */
  public static DailyPopupPresenter newInstance(Object mView) {
    return new DailyPopupPresenter((DailyPopupContract.View) mView);
  }
}

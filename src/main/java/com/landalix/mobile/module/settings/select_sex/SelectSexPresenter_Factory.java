/*
 * Creates a new SelectSexPresenter on each get call from the provider's view; newInstance builds
 * one from a view passed as Object.
 */
package com.landalix.mobile.module.settings.select_sex;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSexPresenter_Factory implements Factory<SelectSexPresenter> {
  private final Provider<SelectSexContract.View> mViewProvider;

  public SelectSexPresenter_Factory(Provider<SelectSexContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SelectSexPresenter get() {
    // The provider is asked once per presenter, so two get calls may pass the same or different
    // views, depending on that provider.
    return new SelectSexPresenter(mViewProvider.get());
  }

  public static SelectSexPresenter_Factory create(
      Provider<SelectSexContract.View> mViewProvider) {
    return new SelectSexPresenter_Factory(mViewProvider);
  }

  public static SelectSexPresenter newInstance(Object mView) {
    return new SelectSexPresenter((SelectSexContract.View) mView);
  }
}

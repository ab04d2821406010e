/*
 * Creates MinePublishPresenter instances from a view Provider, as a Factory or through the static
 * helpers.
 */
package com.landalix.mobile.module.mine.my_publish;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePublishPresenter_Factory implements Factory<MinePublishPresenter> {
  private final Provider<MinePublishContract.View> mViewProvider;

  public MinePublishPresenter_Factory(Provider<MinePublishContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MinePublishPresenter get() {
    // Builds a new presenter on every call and fetches the view from the provider each time.
    return new MinePublishPresenter(mViewProvider.get());
  }

  public static MinePublishPresenter_Factory create(
      Provider<MinePublishContract.View> mViewProvider) {
    return new MinePublishPresenter_Factory(mViewProvider);
  }

  /**
   * Because the parameter is an Object that gets cast, an argument that is not a
   * MinePublishContract.View fails with ClassCastException at runtime.
   */
  public static MinePublishPresenter newInstance(Object mView) {
    return new MinePublishPresenter((MinePublishContract.View) mView);
  }
}

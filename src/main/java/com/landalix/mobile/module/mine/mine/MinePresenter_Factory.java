/*
 * Creates MinePresenter instances from a view provider and makes a new presenter on every get().
 */
package com.landalix.mobile.module.mine.mine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.View> mViewProvider;

  public MinePresenter_Factory(Provider<MineContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MinePresenter get() {
    return new MinePresenter(mViewProvider.get());
  }

  public static MinePresenter_Factory create(Provider<MineContract.View> mViewProvider) {
    return new MinePresenter_Factory(mViewProvider);
  }

  /**
   * Accepts Object and casts it, so an argument that is not a MineContract.View fails here with
   * ClassCastException rather than at compile time.
   */
  public static MinePresenter newInstance(Object mView) {
    return new MinePresenter((MineContract.View) mView);
  }
}

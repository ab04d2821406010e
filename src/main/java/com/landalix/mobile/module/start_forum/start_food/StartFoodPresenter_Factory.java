/*
 * Creates StartFoodPresenter instances from a view provider. Each get call asks the provider for a
 * view and constructs a new presenter around it.
 */
package com.landalix.mobile.module.start_forum.start_food;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartFoodPresenter_Factory implements Factory<StartFoodPresenter> {
  private final Provider<StartFoodContract.View> mViewProvider;

  public StartFoodPresenter_Factory(Provider<StartFoodContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public StartFoodPresenter get() {
    return new StartFoodPresenter(mViewProvider.get());
  }

  public static StartFoodPresenter_Factory create(Provider<StartFoodContract.View> mViewProvider) {
    return new StartFoodPresenter_Factory(mViewProvider);
  }

  /**
   * Accepts Object and casts it, so an argument that is not a StartFoodContract.View throws
   * ClassCastException here.
   */
  public static StartFoodPresenter newInstance(Object mView) {
    return new StartFoodPresenter((StartFoodContract.View) mView);
  }
}

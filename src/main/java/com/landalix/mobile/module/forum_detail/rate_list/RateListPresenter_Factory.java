/*
 * Creates RateListPresenter instances from a view Provider. It calls the provider once per get(),
 * so each presenter receives whatever view the provider returns at that moment.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateListPresenter_Factory implements Factory<RateListPresenter> {
  private final Provider<RateListContract.View> mViewProvider;

  public RateListPresenter_Factory(Provider<RateListContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public RateListPresenter get() {
    return new RateListPresenter(mViewProvider.get());
  }

  public static RateListPresenter_Factory create(Provider<RateListContract.View> mViewProvider) {
    return new RateListPresenter_Factory(mViewProvider);
  }

  /**
   * Takes Object and casts it, so a non-null argument that is not a RateListContract.View fails
   * here with ClassCastException.
   */
  public static RateListPresenter newInstance(Object mView) {
    return new RateListPresenter((RateListContract.View) mView);
  }
}

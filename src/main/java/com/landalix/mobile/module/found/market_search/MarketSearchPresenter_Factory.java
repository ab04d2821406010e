/*
 * Creates MarketSearchPresenter instances from a view provider; get() pulls a view and builds a
 * new presenter on each call.
 */
package com.landalix.mobile.module.found.market_search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSearchPresenter_Factory implements Factory<MarketSearchPresenter> {
  private final Provider<MarketSearchContract.View> mViewProvider;

  public MarketSearchPresenter_Factory(Provider<MarketSearchContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MarketSearchPresenter get() {
    return new MarketSearchPresenter(mViewProvider.get());
  }

  public static MarketSearchPresenter_Factory create(
      Provider<MarketSearchContract.View> mViewProvider) {
    return new MarketSearchPresenter_Factory(mViewProvider);
  }

  /**
   * Takes an Object and casts it, so passing anything that is not a MarketSearchContract.View
   * fails here with a ClassCastException.
   */
  public static MarketSearchPresenter newInstance(Object mView) {
    return new MarketSearchPresenter((MarketSearchContract.View) mView);
  }
}

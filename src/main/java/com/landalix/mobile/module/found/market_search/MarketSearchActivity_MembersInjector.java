/*
 * Sets an activity's mPresenter field in one of two ways: injectMembers takes a presenter from a
 * Provider, and the static injectMPresenter takes one directly, which is the path the
 * market-search component uses.
 */
package com.landalix.mobile.module.found.market_search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketSearchActivity_MembersInjector implements MembersInjector<MarketSearchActivity> {
  private final Provider<MarketSearchPresenter> mPresenterProvider;

  public MarketSearchActivity_MembersInjector(Provider<MarketSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketSearchActivity> create(
      Provider<MarketSearchPresenter> mPresenterProvider) {
    return new MarketSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketSearchActivity instance) {
    // Asks the provider for a value on each call; whether that is a fresh presenter or a shared
    // one is up to the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MarketSearchActivity instance,
      MarketSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Declares the market-search injection entry point, built from MarketSearchPresenterModule, that
 * fills a MarketSearchActivity's members.
 */
package com.landalix.mobile.module.found.market_search;

import dagger.Component;

@Component(modules = MarketSearchPresenterModule.class)
public interface MarketSearchPresenterComponent {
  void inject(MarketSearchActivity mActivity);
}

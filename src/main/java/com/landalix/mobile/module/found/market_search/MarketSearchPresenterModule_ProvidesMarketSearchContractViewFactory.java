/*
 * Supplies the market-search contract view by delegating to MarketSearchPresenterModule, either as
 * a Factory instance bound to one module or through the static method that the component calls
 * directly.
 */
package com.landalix.mobile.module.found.market_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSearchPresenterModule_ProvidesMarketSearchContractViewFactory implements Factory<MarketSearchContract.View> {
  private final MarketSearchPresenterModule module;

  public MarketSearchPresenterModule_ProvidesMarketSearchContractViewFactory(MarketSearchPresenterModule module) {
    this.module = module;
  }

  @Override
  public MarketSearchContract.View get() {
    return providesMarketSearchContractView(module);
  }

  public static MarketSearchPresenterModule_ProvidesMarketSearchContractViewFactory create(MarketSearchPresenterModule module) {
    return new MarketSearchPresenterModule_ProvidesMarketSearchContractViewFactory(module);
  }

  public static MarketSearchContract.View providesMarketSearchContractView(MarketSearchPresenterModule instance) {
    // The module's provider method is not marked nullable, so a null from it throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesMarketSearchContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the market-search dependency graph: a Builder takes a required
 * MarketSearchPresenterModule, build() hands it to the component, and inject() later gives a
 * MarketSearchActivity a new MarketSearchPresenter whose view comes from that module. The module
 * must be supplied before build(), and each inject call creates its own presenter rather than
 * reusing one.
 */
package com.landalix.mobile.module.found.market_search;

import dagger.internal.Preconditions;

public final class DaggerMarketSearchPresenterComponent implements MarketSearchPresenterComponent {
  private final MarketSearchPresenterModule marketSearchPresenterModule;

  private DaggerMarketSearchPresenterComponent(MarketSearchPresenterModule marketSearchPresenterModuleParam) {
    this.marketSearchPresenterModule = marketSearchPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call and gets the view from the module through the factory's
   * static method, which null-checks it, so a null view fails here during injection.
   */
  private MarketSearchPresenter getMarketSearchPresenter() {
    return new MarketSearchPresenter(MarketSearchPresenterModule_ProvidesMarketSearchContractViewFactory.providesMarketSearchContractView(marketSearchPresenterModule));
  }

  @Override
  public void inject(MarketSearchActivity mActivity) {
    injectMarketSearchActivity(mActivity);
  }

  private MarketSearchActivity injectMarketSearchActivity(MarketSearchActivity instance) {
    MarketSearchActivity_MembersInjector.injectMPresenter(instance, getMarketSearchPresenter());
    return instance;
  }

  public static final class Builder {
    private MarketSearchPresenterModule marketSearchPresenterModule;

    private Builder() {
    }

    public Builder marketSearchPresenterModule(MarketSearchPresenterModule marketSearchPresenterModule) {
      this.marketSearchPresenterModule = Preconditions.checkNotNull(marketSearchPresenterModule);
      return this;
    }

    public MarketSearchPresenterComponent build() {
      // Fails fast if marketSearchPresenterModule(...) was never called; the setter itself already
      // rejects null.
      Preconditions.checkBuilderRequirement(marketSearchPresenterModule, MarketSearchPresenterModule.class);
      return new DaggerMarketSearchPresenterComponent(marketSearchPresenterModule);
    }
  }
}

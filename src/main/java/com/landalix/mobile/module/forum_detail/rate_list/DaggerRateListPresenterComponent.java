/*
 * Builds and injects the rate list screen's dependencies. The Builder requires a
 * RateListPresenterModule, and build() passes it to the private constructor. inject() then gives
 * the activity's mPresenter field a fresh RateListPresenter, built around the view that the module
 * provides.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import dagger.internal.Preconditions;

public final class DaggerRateListPresenterComponent implements RateListPresenterComponent {
  private final RateListPresenterModule rateListPresenterModule;

  private DaggerRateListPresenterComponent(RateListPresenterModule rateListPresenterModuleParam) {
    this.rateListPresenterModule = rateListPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call and keeps no cache, so each inject() gets its own
   * instance.
   */
  private RateListPresenter getRateListPresenter() {
    return new RateListPresenter(RateListPresenterModule_ProvidesRateListContractViewFactory.providesRateListContractView(rateListPresenterModule));
  }

  @Override
  public void inject(RateListActivity mActivity) {
    injectRateListActivity(mActivity);
  }

  private RateListActivity injectRateListActivity(RateListActivity instance) {
    RateListActivity_MembersInjector.injectMPresenter(instance, getRateListPresenter());
    return instance;
  }

  public static final class Builder {
    private RateListPresenterModule rateListPresenterModule;

    private Builder() {
    }

    public Builder rateListPresenterModule(RateListPresenterModule rateListPresenterModule) {
      // Null is rejected here, so build() can fail only when this setter was never called.
      this.rateListPresenterModule = Preconditions.checkNotNull(rateListPresenterModule);
      return this;
    }

    public RateListPresenterComponent build() {
      // Throws if the module was not set before build().
      Preconditions.checkBuilderRequirement(rateListPresenterModule, RateListPresenterModule.class);
      return new DaggerRateListPresenterComponent(rateListPresenterModule);
    }
  }
}

/*
 * Wraps RateListPresenterModule's view-providing method as a factory. Both get() and the static
 * providesRateListContractView call the module and reject a null result.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateListPresenterModule_ProvidesRateListContractViewFactory implements Factory<RateListContract.View> {
  private final RateListPresenterModule module;

  public RateListPresenterModule_ProvidesRateListContractViewFactory(RateListPresenterModule module) {
    this.module = module;
  }

  @Override
  public RateListContract.View get() {
    return providesRateListContractView(module);
  }

  public static RateListPresenterModule_ProvidesRateListContractViewFactory create(RateListPresenterModule module) {
    return new RateListPresenterModule_ProvidesRateListContractViewFactory(module);
  }

  public static RateListContract.View providesRateListContractView(RateListPresenterModule instance) {
    // A null from the module throws with this message, so a null view is never handed to a
    // presenter.
    return Preconditions.checkNotNull(instance.providesRateListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the OthersContract.View held by an OthersPresenterModule, either as a Factory instance
 * or through the static method that the component calls directly.
 */
package com.landalix.mobile.module.others.new_others;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OthersPresenterModule_ProvidesOthersContractViewFactory implements Factory<OthersContract.View> {
  private final OthersPresenterModule module;

  public OthersPresenterModule_ProvidesOthersContractViewFactory(OthersPresenterModule module) {
    this.module = module;
  }

  @Override
  public OthersContract.View get() {
    // Asks the module again on every get rather than keeping the first result.
    return providesOthersContractView(module);
  }

  public static OthersPresenterModule_ProvidesOthersContractViewFactory create(
      OthersPresenterModule module) {
    return new OthersPresenterModule_ProvidesOthersContractViewFactory(module);
  }

  public static OthersContract.View providesOthersContractView(OthersPresenterModule instance) {
    // A null view from the module throws NullPointerException here, so OthersPresenter never
    // receives a null view through this path.
    return Preconditions.checkNotNull(
        instance.providesOthersContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the StartLiveContract.View held by a StartLivePresenterModule in one of two ways: a
 * Factory instance bound to one module, or the static providesStartLiveContractView. Both ways
 * reject a null result.
 */
package com.landalix.mobile.module.start_forum.start_live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartLivePresenterModule_ProvidesStartLiveContractViewFactory implements Factory<StartLiveContract.View> {
  private final StartLivePresenterModule module;

  public StartLivePresenterModule_ProvidesStartLiveContractViewFactory(StartLivePresenterModule module) {
    this.module = module;
  }

  @Override
  public StartLiveContract.View get() {
    return providesStartLiveContractView(module);
  }

  public static StartLivePresenterModule_ProvidesStartLiveContractViewFactory create(StartLivePresenterModule module) {
    return new StartLivePresenterModule_ProvidesStartLiveContractViewFactory(module);
  }

  public static StartLiveContract.View providesStartLiveContractView(StartLivePresenterModule instance) {
    // Throws a NullPointerException with this message if the module's method returns null, so the
    // presenter never receives a null view.
    return Preconditions.checkNotNull(instance.providesStartLiveContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

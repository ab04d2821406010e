/*
 * Supplies the StartOptionContract.View from a StartOptionPresenterModule. It can do this through
 * a factory instance that holds the module, or through the static method that the component calls
 * directly.
 */
package com.landalix.mobile.module.start_forum.start_option;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartOptionPresenterModule_ProvidesStartOptionContractViewFactory implements Factory<StartOptionContract.View> {
  private final StartOptionPresenterModule module;

  public StartOptionPresenterModule_ProvidesStartOptionContractViewFactory(
      StartOptionPresenterModule module) {
    this.module = module;
  }

  @Override
  public StartOptionContract.View get() {
    return providesStartOptionContractView(module);
  }

  public static StartOptionPresenterModule_ProvidesStartOptionContractViewFactory create(
      StartOptionPresenterModule module) {
    return new StartOptionPresenterModule_ProvidesStartOptionContractViewFactory(module);
  }

  public static StartOptionContract.View providesStartOptionContractView(
      StartOptionPresenterModule instance) {
    // If the module's providesStartOptionContractView returns null, checkNotNull throws with this
    // message, so a presenter never receives a null view from this path.
    return Preconditions.checkNotNull(instance.providesStartOptionContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

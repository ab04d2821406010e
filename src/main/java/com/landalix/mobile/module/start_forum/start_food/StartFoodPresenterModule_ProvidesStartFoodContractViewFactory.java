/*
 * Supplies a StartFoodContract.View from a StartFoodPresenterModule. It can do this as a Factory
 * whose get delegates to the static method, or through that static method directly, which is how
 * the component obtains the view.
 */
package com.landalix.mobile.module.start_forum.start_food;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartFoodPresenterModule_ProvidesStartFoodContractViewFactory implements Factory<StartFoodContract.View> {
  private final StartFoodPresenterModule module;

  public StartFoodPresenterModule_ProvidesStartFoodContractViewFactory(
      StartFoodPresenterModule module) {
    this.module = module;
  }

  @Override
  public StartFoodContract.View get() {
    return providesStartFoodContractView(module);
  }

  public static StartFoodPresenterModule_ProvidesStartFoodContractViewFactory create(
      StartFoodPresenterModule module) {
    return new StartFoodPresenterModule_ProvidesStartFoodContractViewFactory(module);
  }

  public static StartFoodContract.View providesStartFoodContractView(StartFoodPresenterModule instance) {
    // If the module returns null, this throws a NullPointerException carrying the message, so a
    // presenter is never built with a null view.
    return Preconditions.checkNotNull(instance.providesStartFoodContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps the module's view-providing method as a Factory. get and the static
 * providesCollectStuffContractView both ask the module for the view each time they are called, and
 * create only builds a factory around one module.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectStuffPresenterModule_ProvidesCollectStuffContractViewFactory implements Factory<CollectStuffContract.View> {
  private final CollectStuffPresenterModule module;

  public CollectStuffPresenterModule_ProvidesCollectStuffContractViewFactory(
      CollectStuffPresenterModule module) {
    this.module = module;
  }

  @Override
  public CollectStuffContract.View get() {
    return providesCollectStuffContractView(module);
  }

  public static CollectStuffPresenterModule_ProvidesCollectStuffContractViewFactory create(
      CollectStuffPresenterModule module) {
    return new CollectStuffPresenterModule_ProvidesCollectStuffContractViewFactory(module);
  }

  public static CollectStuffContract.View providesCollectStuffContractView(
      CollectStuffPresenterModule instance) {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // because the module method is not marked nullable.
    return Preconditions.checkNotNull(
        instance.providesCollectStuffContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

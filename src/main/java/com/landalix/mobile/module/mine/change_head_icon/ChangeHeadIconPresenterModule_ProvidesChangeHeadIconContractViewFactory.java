/*
 * Wraps the module's view-providing method as a Factory. get and the static
 * providesChangeHeadIconContractView both ask the module for the view each time they are called,
 * and create only builds a factory around one module instance.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeHeadIconPresenterModule_ProvidesChangeHeadIconContractViewFactory implements Factory<ChangeHeadIconContract.View> {
  private final ChangeHeadIconPresenterModule module;

  public ChangeHeadIconPresenterModule_ProvidesChangeHeadIconContractViewFactory(
      ChangeHeadIconPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChangeHeadIconContract.View get() {
    return providesChangeHeadIconContractView(module);
  }

  public static ChangeHeadIconPresenterModule_ProvidesChangeHeadIconContractViewFactory create(
      ChangeHeadIconPresenterModule module) {
    return new ChangeHeadIconPresenterModule_ProvidesChangeHeadIconContractViewFactory(module);
  }

  public static ChangeHeadIconContract.View providesChangeHeadIconContractView(
      ChangeHeadIconPresenterModule instance) {
    // A null view from the module is refused here with a NullPointerException carrying this
    // message, because the module method is not marked nullable.
    return Preconditions.checkNotNull(
        instance.providesChangeHeadIconContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

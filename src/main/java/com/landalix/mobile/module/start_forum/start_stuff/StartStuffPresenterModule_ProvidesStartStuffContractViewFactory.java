/*
 * Supplies the StartStuffContract.View that StartStuffPresenterModule provides. A Factory instance
 * is bound to one module, and a static method lets the component call the module directly.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartStuffPresenterModule_ProvidesStartStuffContractViewFactory implements Factory<StartStuffContract.View> {
  private final StartStuffPresenterModule module;

  public StartStuffPresenterModule_ProvidesStartStuffContractViewFactory(StartStuffPresenterModule module) {
    this.module = module;
  }

  @Override
  public StartStuffContract.View get() {
    return providesStartStuffContractView(module);
  }

  public static StartStuffPresenterModule_ProvidesStartStuffContractViewFactory create(StartStuffPresenterModule module) {
    return new StartStuffPresenterModule_ProvidesStartStuffContractViewFactory(module);
  }

  public static StartStuffContract.View providesStartStuffContractView(StartStuffPresenterModule instance) {
    // If the module returns null, this throws a NullPointerException with this message, which
    // keeps a null view out of StartStuffPresenter.
    return Preconditions.checkNotNull(instance.providesStartStuffContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

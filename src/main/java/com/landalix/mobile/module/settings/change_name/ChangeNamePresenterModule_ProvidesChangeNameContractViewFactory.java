/*
 * Wraps the module's view-providing method as a Factory. Each get call asks the module for the
 * view and rejects a null result. The static method lets callers obtain the view without creating
 * a factory.
 */
package com.landalix.mobile.module.settings.change_name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNamePresenterModule_ProvidesChangeNameContractViewFactory implements Factory<ChangeNameContract.View> {
  private final ChangeNamePresenterModule module;

  public ChangeNamePresenterModule_ProvidesChangeNameContractViewFactory(
      ChangeNamePresenterModule module) {
    this.module = module;
  }

  @Override
  public ChangeNameContract.View get() {
    // Nothing is cached, so each call goes back to the module and returns whatever it supplies at
    // that moment.
    return providesChangeNameContractView(module);
  }

  public static ChangeNamePresenterModule_ProvidesChangeNameContractViewFactory create(
      ChangeNamePresenterModule module) {
    return new ChangeNamePresenterModule_ProvidesChangeNameContractViewFactory(module);
  }

  public static ChangeNameContract.View providesChangeNameContractView(
      ChangeNamePresenterModule module) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // passing null on to the presenter.
    return Preconditions.checkNotNull(module.providesChangeNameContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

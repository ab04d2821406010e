/*
 * Supplies the bind-phone view by delegating to the module's providesBindPhoneContractView, either
 * through a Factory instance that holds the module or through the static method that a component
 * can call directly.
 */
package com.landalix.mobile.module.settings.bind_phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhonePresenterModule_ProvidesBindPhoneContractViewFactory
    implements Factory<BindPhoneContract.View> {
  private final BindPhonePresenterModule module;

  public BindPhonePresenterModule_ProvidesBindPhoneContractViewFactory(
      BindPhonePresenterModule module) {
    this.module = module;
  }

  @Override
  public BindPhoneContract.View get() {
    return providesBindPhoneContractView(module);
  }

  public static BindPhonePresenterModule_ProvidesBindPhoneContractViewFactory create(
      BindPhonePresenterModule module) {
    return new BindPhonePresenterModule_ProvidesBindPhoneContractViewFactory(module);
  }

  public static BindPhoneContract.View providesBindPhoneContractView(
      BindPhonePresenterModule instance) {
    // A null from the module fails here with this message, rather than reaching the presenter's
    // constructor as a null view.
    return Preconditions.checkNotNull(instance.providesBindPhoneContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

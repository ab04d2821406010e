/*
 * Supplies the register screen's view by asking RegisterPresenterModule for it. get() and the
 * static helper share one path, which rejects a null view with NullPointerException.
 */
package com.landalix.mobile.module.register.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterPresenterModule_ProvidesRegisterContractViewFactory
    implements Factory<RegisterContract.View> {
  private final RegisterPresenterModule module;

  public RegisterPresenterModule_ProvidesRegisterContractViewFactory(
      RegisterPresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    return providesRegisterContractView(module);
  }

  public static RegisterPresenterModule_ProvidesRegisterContractViewFactory create(
      RegisterPresenterModule module) {
    return new RegisterPresenterModule_ProvidesRegisterContractViewFactory(module);
  }

  /**
   * Static, so the component can call it without creating a factory object, as
   * DaggerRegisterPresenterComponent does when it builds the presenter.
   */
  public static RegisterContract.View providesRegisterContractView(
      RegisterPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRegisterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

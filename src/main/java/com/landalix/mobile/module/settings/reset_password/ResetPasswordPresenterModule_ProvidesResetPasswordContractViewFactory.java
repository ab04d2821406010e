/*
 * Supplies the reset-password contract view by calling providesResetPasswordContractView on the
 * held module. DaggerResetPasswordPresenterComponent uses the static form directly, and get
 * delegates to it.
 */
package com.landalix.mobile.module.settings.reset_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordPresenterModule_ProvidesResetPasswordContractViewFactory implements
    Factory<ResetPasswordContract.View> {
  private final ResetPasswordPresenterModule module;

  public ResetPasswordPresenterModule_ProvidesResetPasswordContractViewFactory(
      ResetPasswordPresenterModule module) {
    this.module = module;
  }

  @Override
  public ResetPasswordContract.View get() {
    return providesResetPasswordContractView(module);
  }

  public static ResetPasswordPresenterModule_ProvidesResetPasswordContractViewFactory create(
      ResetPasswordPresenterModule module) {
    return new ResetPasswordPresenterModule_ProvidesResetPasswordContractViewFactory(module);
  }

  public static ResetPasswordContract.View providesResetPasswordContractView(
      ResetPasswordPresenterModule instance) {
    // Rejects a null view from the module with a NullPointerException carrying this message, so a
    // presenter is never built around a null view.
    return Preconditions.checkNotNull(instance.providesResetPasswordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

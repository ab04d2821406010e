/*
 * Supplies the forget-password view for injection by asking ForgetPasswordPresenterModule for it
 * and rejecting a null result. The instance get() delegates to the static method, so calling
 * either one goes through the same null check.
 */
package com.landalix.mobile.module.register.forget_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordPresenterModule_ProvidesForgetPasswordContractViewFactory
    implements Factory<ForgetPasswordContract.View> {
  private final ForgetPasswordPresenterModule module;

  public ForgetPasswordPresenterModule_ProvidesForgetPasswordContractViewFactory(
      ForgetPasswordPresenterModule module) {
    this.module = module;
  }

  @Override
  public ForgetPasswordContract.View get() {
    return providesForgetPasswordContractView(module);
  }

  public static ForgetPasswordPresenterModule_ProvidesForgetPasswordContractViewFactory create(
      ForgetPasswordPresenterModule module) {
    return new ForgetPasswordPresenterModule_ProvidesForgetPasswordContractViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so a missing view
   * fails here rather than later inside the presenter.
   */
  public static ForgetPasswordContract.View providesForgetPasswordContractView(
      ForgetPasswordPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providesForgetPasswordContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the LoginContract.View held by a LoginPresenterModule. It offers an instance get() and
 * a static method, and both funnel through one null check.
 */
package com.landalix.mobile.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenterModule_ProvidesLoginContractViewFactory implements Factory<LoginContract.View> {
  private final LoginPresenterModule module;

  public LoginPresenterModule_ProvidesLoginContractViewFactory(LoginPresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return providesLoginContractView(module);
  }

  public static LoginPresenterModule_ProvidesLoginContractViewFactory create(
      LoginPresenterModule module) {
    return new LoginPresenterModule_ProvidesLoginContractViewFactory(module);
  }

  public static LoginContract.View providesLoginContractView(LoginPresenterModule instance) {
    // A null return from the module becomes a NullPointerException carrying this message instead
    // of a presenter with no view.
    return Preconditions.checkNotNull(instance.providesLoginContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

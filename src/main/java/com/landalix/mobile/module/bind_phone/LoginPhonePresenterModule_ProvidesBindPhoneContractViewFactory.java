/*
 * Obtains the bind-phone view from the module. Each get delegates to the static
 * providesBindPhoneContractView, which calls the module's method afresh every time. If that method
 * returns null it throws a NullPointerException with a fixed message, so a module with no view
 * fails at injection time instead of handing the presenter a null view.
 */
package com.landalix.mobile.module.bind_phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class LoginPhonePresenterModule_ProvidesBindPhoneContractViewFactory
    implements Factory<LoginBindPhoneContract.View> {
  private final LoginPhonePresenterModule module;

  public LoginPhonePresenterModule_ProvidesBindPhoneContractViewFactory(
      LoginPhonePresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginBindPhoneContract.View get() {
    return providesBindPhoneContractView(module);
  }

  public static LoginPhonePresenterModule_ProvidesBindPhoneContractViewFactory create(
      LoginPhonePresenterModule module) {
    return new LoginPhonePresenterModule_ProvidesBindPhoneContractViewFactory(module);
  }

  /**
   * Proxies {@link LoginPhonePresenterModule#providesBindPhoneContractView()}.
   */
  public static LoginBindPhoneContract.View providesBindPhoneContractView(
      LoginPhonePresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providesBindPhoneContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

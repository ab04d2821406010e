/*
 * Wraps the module's view-providing method as a Factory. Both get and the static method call the
 * module each time and reject a null result.
 */
package com.landalix.mobile.module.popup.daily_popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyPopupPresenterModule_ProvidesDailyPopupContractViewFactory
    implements Factory<DailyPopupContract.View> {
  private final DailyPopupPresenterModule module;

  public DailyPopupPresenterModule_ProvidesDailyPopupContractViewFactory(
      DailyPopupPresenterModule module) {
    this.module = module;
  }

  @Override
  public DailyPopupContract.View get() {
    return providesDailyPopupContractView(module);
  }

  public static DailyPopupPresenterModule_ProvidesDailyPopupContractViewFactory create(
      DailyPopupPresenterModule module) {
    return new DailyPopupPresenterModule_ProvidesDailyPopupContractViewFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, since the
   * method is not marked Nullable.
   */
  public static DailyPopupContract.View providesDailyPopupContractView(
      DailyPopupPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDailyPopupContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

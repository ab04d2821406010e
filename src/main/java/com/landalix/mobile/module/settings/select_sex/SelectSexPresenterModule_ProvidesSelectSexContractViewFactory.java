/*
 * Supplies the select-sex contract view by calling providesSelectSexContractView on the held
 * module. get delegates to the static method, which DaggerSelectSexPresenterComponent calls
 * directly.
 */
package com.landalix.mobile.module.settings.select_sex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectSexPresenterModule_ProvidesSelectSexContractViewFactory implements
    Factory<SelectSexContract.View> {
  private final SelectSexPresenterModule module;

  public SelectSexPresenterModule_ProvidesSelectSexContractViewFactory(
      SelectSexPresenterModule module) {
    this.module = module;
  }

  @Override
  public SelectSexContract.View get() {
    return providesSelectSexContractView(module);
  }

  public static SelectSexPresenterModule_ProvidesSelectSexContractViewFactory create(
      SelectSexPresenterModule module) {
    return new SelectSexPresenterModule_ProvidesSelectSexContractViewFactory(module);
  }

  public static SelectSexContract.View providesSelectSexContractView(
      SelectSexPresenterModule instance) {
    // A null from the module throws NullPointerException with this message, so the presenter never
    // receives a null view.
    return Preconditions.checkNotNull(instance.providesSelectSexContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a SelectLocationContract.View from a SelectLocationPresenterModule. The instance method
 * get delegates to the static providesSelectLocationContractView, and the component calls that
 * static method directly without creating a factory object.
 */
package com.landalix.mobile.module.register.select_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLocationPresenterModule_ProvidesSelectLocationContractViewFactory implements Factory<SelectLocationContract.View> {
  private final SelectLocationPresenterModule module;

    public SelectLocationPresenterModule_ProvidesSelectLocationContractViewFactory(SelectLocationPresenterModule module) {
      this.module = module;
  }

  @Override
    public SelectLocationContract.View get() {
    return providesSelectLocationContractView(module);
  }

    public static SelectLocationPresenterModule_ProvidesSelectLocationContractViewFactory create(SelectLocationPresenterModule module) {
      return new SelectLocationPresenterModule_ProvidesSelectLocationContractViewFactory(module);
  }

    public static SelectLocationContract.View providesSelectLocationContractView(SelectLocationPresenterModule instance) {
      // Calls the module method anew on every request. If it returns null, this throws
      // NullPointerException with this message, so a null view never reaches a presenter.
      return Preconditions.checkNotNull(instance.providesSelectLocationContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

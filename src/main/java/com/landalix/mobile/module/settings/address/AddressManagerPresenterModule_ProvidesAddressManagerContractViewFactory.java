/*
 * Exposes the view from an AddressManagerPresenterModule as a factory of
 * AddressManagerContract.View. Both get and the static method that the component calls end in the
 * module's provides method.
 */
package com.landalix.mobile.module.settings.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressManagerPresenterModule_ProvidesAddressManagerContractViewFactory implements Factory<AddressManagerContract.View> {
  private final AddressManagerPresenterModule module;

    public AddressManagerPresenterModule_ProvidesAddressManagerContractViewFactory(AddressManagerPresenterModule module) {
      this.module = module;
  }

  @Override
    public AddressManagerContract.View get() {
    return providesAddressManagerContractView(module);
  }

    public static AddressManagerPresenterModule_ProvidesAddressManagerContractViewFactory create(AddressManagerPresenterModule module) {
      return new AddressManagerPresenterModule_ProvidesAddressManagerContractViewFactory(module);
  }

    public static AddressManagerContract.View providesAddressManagerContractView(AddressManagerPresenterModule instance) {
      // Asks the module on every call. A null result throws NullPointerException with this
      // message, so the presenter never receives a null view.
      return Preconditions.checkNotNull(instance.providesAddressManagerContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Connects an AddressManagerActivity to a new AddressManagerPresenter. The Builder stores a
 * non-null AddressManagerPresenterModule, and build refuses to go on without one. On each inject,
 * the component asks the module for the view, checks it is not null, builds a presenter around it
 * and writes that presenter into the activity.
 */
package com.landalix.mobile.module.settings.address;

import dagger.internal.Preconditions;

public final class DaggerAddressManagerPresenterComponent implements AddressManagerPresenterComponent {
    /**
     * Kept for the component's lifetime and asked again for the view on every injection.
     */
    private final AddressManagerPresenterModule addressManagerPresenterModule;

    private DaggerAddressManagerPresenterComponent(AddressManagerPresenterModule addressManagerPresenterModuleParam) {
        addressManagerPresenterModule = addressManagerPresenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new presenter on each call, so repeated injections never share one.
     */
    private AddressManagerPresenter getAddressManagerPresenter() {
    return new AddressManagerPresenter(
        AddressManagerPresenterModule_ProvidesAddressManagerContractViewFactory.providesAddressManagerContractView(addressManagerPresenterModule));
  }

    @Override
    public void inject(AddressManagerActivity mActivity) {
    injectAddressManagerActivity(mActivity);
  }

    private AddressManagerActivity injectAddressManagerActivity(AddressManagerActivity instance) {
        // Goes straight to the static setter and does not use a provider.
        AddressManagerActivity_MembersInjector.injectMPresenter(instance, getAddressManagerPresenter());
    return instance;
  }

  public static final class Builder {
    private AddressManagerPresenterModule addressManagerPresenterModule;

      private Builder() { }

      public Builder addressManagerPresenterModule(AddressManagerPresenterModule addressManagerPresenterModule) {
          // Fails at once on a null module instead of at build.
          this.addressManagerPresenterModule = Preconditions.checkNotNull(addressManagerPresenterModule);
      return this;
    }

      public AddressManagerPresenterComponent build() {
          // Throws if no module was set, because inject depends on it for the view.
          Preconditions.checkBuilderRequirement(addressManagerPresenterModule, AddressManagerPresenterModule.class);
      return new DaggerAddressManagerPresenterComponent(addressManagerPresenterModule);
    }
  }
}

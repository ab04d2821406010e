/*
 * Wires a SelectLocationActivity to a new SelectLocationPresenter. A caller gets a Builder, gives
 * it a SelectLocationPresenterModule, and calls build. Each inject call then asks that module for
 * the contract view, passes the view to a new presenter, and stores the presenter in the
 * activity's mPresenter field.
 */
package com.landalix.mobile.module.register.select_location;

import dagger.internal.Preconditions;

public final class DaggerSelectLocationPresenterComponent implements SelectLocationPresenterComponent {
    /**
     * Held for the component's whole life, and every inject call asks it for the view again.
     */
    private final SelectLocationPresenterModule selectLocationPresenterModule;

    private DaggerSelectLocationPresenterComponent(SelectLocationPresenterModule selectLocationPresenterModuleParam) {
        selectLocationPresenterModule = selectLocationPresenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter on each call and keeps none, so two inject calls give two presenters.
     * The view goes through the factory's null check first, so a module that returns null throws
     * here.
     */
    private SelectLocationPresenter getSelectLocationPresenter() {
    return new SelectLocationPresenter(
        SelectLocationPresenterModule_ProvidesSelectLocationContractViewFactory.providesSelectLocationContractView(selectLocationPresenterModule));
  }

    @Override
    public void inject(SelectLocationActivity mActivity) {
    injectSelectLocationActivity(mActivity);
  }

    private SelectLocationActivity injectSelectLocationActivity(SelectLocationActivity instance) {
        SelectLocationActivity_MembersInjector.injectMPresenter(instance, getSelectLocationPresenter());
    return instance;
  }

  public static final class Builder {
    private SelectLocationPresenterModule selectLocationPresenterModule;

      private Builder() { }

      public Builder selectLocationPresenterModule(SelectLocationPresenterModule selectLocationPresenterModule) {
          // Rejects null straight away, so a null module fails at this call rather than later at
          // build.
          this.selectLocationPresenterModule = Preconditions.checkNotNull(selectLocationPresenterModule);
      return this;
    }

      public SelectLocationPresenterComponent build() {
          // Throws if the module setter was never called, because inject has no other source for
          // the view.
          Preconditions.checkBuilderRequirement(selectLocationPresenterModule, SelectLocationPresenterModule.class);
      return new DaggerSelectLocationPresenterComponent(selectLocationPresenterModule);
    }
  }
}

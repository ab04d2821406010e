/*
 * Wires the bind-phone screen: the builder must receive a non-null BindPhonePresenterModule before
 * build, and each inject call then creates a new presenter from the module's view and stores it in
 * the activity.
 */
package com.landalix.mobile.module.settings.bind_phone;

import dagger.internal.Preconditions;

public final class DaggerBindPhonePresenterComponent implements BindPhonePresenterComponent {
  private final BindPhonePresenterModule bindPhonePresenterModule;

  private DaggerBindPhonePresenterComponent(BindPhonePresenterModule bindPhonePresenterModuleParam) {
    bindPhonePresenterModule = bindPhonePresenterModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private BindPhonePresenter getBindPhonePresenter() {
    // Nothing is cached, so every call asks the module for the view again and returns a separate
    // presenter.
    return new BindPhonePresenter(BindPhonePresenterModule_ProvidesBindPhoneContractViewFactory.providesBindPhoneContractView(bindPhonePresenterModule));
  }

  @Override
  public void inject(BindPhoneActivity mActivity) {
    injectBindPhoneActivity(mActivity);
  }

  private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
    BindPhoneActivity_MembersInjector.injectMPresenter(instance, getBindPhonePresenter());
    return instance;
  }

  public static final class Builder {
    private BindPhonePresenterModule bindPhonePresenterModule;

    private Builder() {
    }

    public Builder bindPhonePresenterModule(BindPhonePresenterModule bindPhonePresenterModule) {
      // Passing null throws NullPointerException here, before build is reached.
      this.bindPhonePresenterModule = Preconditions.checkNotNull(bindPhonePresenterModule);
      return this;
    }

    public BindPhonePresenterComponent build() {
      // Throws IllegalStateException when the module setter was never called.
      Preconditions.checkBuilderRequirement(bindPhonePresenterModule, BindPhonePresenterModule.class);
      return new DaggerBindPhonePresenterComponent(bindPhonePresenterModule);
    }
  }
}

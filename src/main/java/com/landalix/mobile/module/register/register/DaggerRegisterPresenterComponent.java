/*
 * Gives RegisterActivity a new RegisterPresenter. The Builder must receive a
 * RegisterPresenterModule before build(), and the component keeps that module. Each inject call
 * asks the module for the view, builds a fresh presenter around it and stores that presenter in
 * the activity's mPresenter field.
 */
package com.landalix.mobile.module.register.register;

import dagger.internal.Preconditions;

public final class DaggerRegisterPresenterComponent implements RegisterPresenterComponent {
  private final RegisterPresenterModule registerPresenterModule;

  private DaggerRegisterPresenterComponent(RegisterPresenterModule registerPresenterModuleParam) {
    this.registerPresenterModule = registerPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: every call asks the module for its view again and builds a new presenter,
   * failing with NullPointerException on a null view.
   */
  private RegisterPresenter getRegisterPresenter() {
    return new RegisterPresenter(
        RegisterPresenterModule_ProvidesRegisterContractViewFactory.providesRegisterContractView(
            registerPresenterModule));
  }

  @Override
  public void inject(RegisterActivity mActivity) {
    injectRegisterActivity(mActivity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  public static final class Builder {
    private RegisterPresenterModule registerPresenterModule;

    private Builder() {}

    public RegisterPresenterComponent build() {
      // Throws IllegalStateException if registerPresenterModule(...) was never called, because the
      // module has no default.
      Preconditions.checkBuilderRequirement(registerPresenterModule, RegisterPresenterModule.class);
      return new DaggerRegisterPresenterComponent(registerPresenterModule);
    }

    public Builder registerPresenterModule(RegisterPresenterModule registerPresenterModule) {
      this.registerPresenterModule = Preconditions.checkNotNull(registerPresenterModule);
      return this;
    }
  }
}

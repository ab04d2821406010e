/*
 * Injects ForgetPasswordActivity with a ForgetPasswordPresenter built around the view that
 * ForgetPasswordPresenterModule provides. Callers set the module on the builder, call build, and
 * then call inject. inject writes the presenter field through the static method of
 * ForgetPasswordActivity_MembersInjector.
 */
package com.landalix.mobile.module.register.forget_password;

import dagger.internal.Preconditions;

public final class DaggerForgetPasswordPresenterComponent implements ForgetPasswordPresenterComponent {
  private final ForgetPasswordPresenterModule forgetPasswordPresenterModule;

  private DaggerForgetPasswordPresenterComponent(ForgetPasswordPresenterModule forgetPasswordPresenterModuleParam) {
    this.forgetPasswordPresenterModule = forgetPasswordPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new presenter and fetches the module's view again, and the factory's static
   * method null-checks that view.
   */
  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    return new ForgetPasswordPresenter(ForgetPasswordPresenterModule_ProvidesForgetPasswordContractViewFactory.providesForgetPasswordContractView(forgetPasswordPresenterModule));
  }

  @Override
  public void inject(ForgetPasswordActivity mActivity) {
    injectForgetPasswordActivity(mActivity);
  }

  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    ForgetPasswordActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPasswordPresenterModule forgetPasswordPresenterModule;

    private Builder() {
    }

    public ForgetPasswordPresenterComponent build() {
      // If the module setter was never called, build throws IllegalStateException.
      Preconditions.checkBuilderRequirement(forgetPasswordPresenterModule, ForgetPasswordPresenterModule.class);
      return new DaggerForgetPasswordPresenterComponent(forgetPasswordPresenterModule);
    }

    public Builder forgetPasswordPresenterModule(
        ForgetPasswordPresenterModule forgetPasswordPresenterModule) {
      // Passing null fails here at once rather than at build time.
      this.forgetPasswordPresenterModule = Preconditions.checkNotNull(forgetPasswordPresenterModule);
      return this;
    }
  }
}

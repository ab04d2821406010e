/*
 * Connects a LoginActivity to a LoginPresenter. The Builder holds a required non-null
 * LoginPresenterModule. On each inject, the module's view is passed to a new presenter, which is
 * then written into the activity's mLoginPresenter field. Repeated injections never reuse a
 * presenter.
 */
package com.landalix.mobile.module.login;

import dagger.internal.Preconditions;

public final class DaggerLoginPresenterComponent implements LoginPresenterComponent {
  private final LoginPresenterModule loginPresenterModule;

  private DaggerLoginPresenterComponent(LoginPresenterModule loginPresenterModuleParam) {
    this.loginPresenterModule = loginPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginPresenter getLoginPresenter() {
    // The view goes through the factory's null check first, so a null from the module stops
    // injection here.
    return new LoginPresenter(LoginPresenterModule_ProvidesLoginContractViewFactory.providesLoginContractView(loginPresenterModule));
  }

  @Override
  public void inject(LoginActivity mActivity) {
    injectLoginActivity(mActivity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginPresenterModule loginPresenterModule;

    private Builder() {
    }

    public Builder loginPresenterModule(LoginPresenterModule loginPresenterModule) {
      this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
      return this;
    }

    public LoginPresenterComponent build() {
      // Throws IllegalStateException if loginPresenterModule(...) was skipped before build().
      Preconditions.checkBuilderRequirement(loginPresenterModule, LoginPresenterModule.class);
      return new DaggerLoginPresenterComponent(loginPresenterModule);
    }
  }
}

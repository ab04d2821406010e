/*
 * Wires a ResetPasswordActivity to its presenter. A caller gets a Builder, must supply a
 * ResetPasswordPresenterModule, calls build, and then calls inject on the activity. Each inject
 * call asks the module for the contract view, wraps it in a fresh ResetPasswordPresenter and
 * stores that in the activity's mPresenter field, so no presenter is shared between inject calls.
 */
package com.landalix.mobile.module.settings.reset_password;

import dagger.internal.Preconditions;

public final class DaggerResetPasswordPresenterComponent implements ResetPasswordPresenterComponent {
  private final ResetPasswordPresenterModule resetPasswordPresenterModule;

  private DaggerResetPasswordPresenterComponent(ResetPasswordPresenterModule resetPasswordPresenterModuleParam) {
    this.resetPasswordPresenterModule = resetPasswordPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call. The view comes from the module through the factory's
   * null check, so a module that returns null makes inject throw here before the activity is
   * touched.
   */
  private ResetPasswordPresenter getResetPasswordPresenter() {
    return new ResetPasswordPresenter(ResetPasswordPresenterModule_ProvidesResetPasswordContractViewFactory.providesResetPasswordContractView(resetPasswordPresenterModule));
  }

  @Override
  public void inject(ResetPasswordActivity mActivity) {
    injectResetPasswordActivity(mActivity);
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    ResetPasswordActivity_MembersInjector.injectMPresenter(instance, getResetPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private ResetPasswordPresenterModule resetPasswordPresenterModule;

    private Builder() {
    }

    public Builder resetPasswordPresenterModule(ResetPasswordPresenterModule resetPasswordPresenterModule) {
      this.resetPasswordPresenterModule = Preconditions.checkNotNull(resetPasswordPresenterModule);
      return this;
    }

    public ResetPasswordPresenterComponent build() {
      Preconditions.checkBuilderRequirement(resetPasswordPresenterModule, ResetPasswordPresenterModule.class);
      return new DaggerResetPasswordPresenterComponent(resetPasswordPresenterModule);
    }
  }
}

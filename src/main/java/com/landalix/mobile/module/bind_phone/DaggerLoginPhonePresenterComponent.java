/*
 * Builds the bind-phone presenter from a required module and injects it into the activity. A
 * Builder must be given the module before build(), and build() rejects a missing one. Each inject
 * call creates a fresh presenter, whose view comes from the module, and assigns it to the
 * activity's mPresenter field, so presenters are never shared between injections.
 */
package com.landalix.mobile.module.bind_phone;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerLoginPhonePresenterComponent implements LoginPhonePresenterComponent {
  private final LoginPhonePresenterModule loginPhonePresenterModule;

  private DaggerLoginPhonePresenterComponent(
      LoginPhonePresenterModule loginPhonePresenterModuleParam) {
    this.loginPhonePresenterModule = loginPhonePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on every call, taking the view straight from the module through the
   * factory's static null-checked method.
   */
  private LoginBindPhonePresenter getLoginBindPhonePresenter() {
    return new LoginBindPhonePresenter(
        LoginPhonePresenterModule_ProvidesBindPhoneContractViewFactory
            .providesBindPhoneContractView(loginPhonePresenterModule));
  }

  @Override
  public void inject(LoginBindActivity mActivity) {
    injectLoginBindActivity(mActivity);
  }

  private LoginBindActivity injectLoginBindActivity(LoginBindActivity instance) {
    LoginBindActivity_MembersInjector.injectMPresenter(instance, getLoginBindPhonePresenter());
    return instance;
  }

  public static final class Builder {
    private LoginPhonePresenterModule loginPhonePresenterModule;

    private Builder() {
    }

    public Builder loginPhonePresenterModule(LoginPhonePresenterModule loginPhonePresenterModule) {
      // A null module is rejected here, when it is set, with a NullPointerException.
      this.loginPhonePresenterModule = Preconditions.checkNotNull(loginPhonePresenterModule);
      return this;
    }

    public LoginPhonePresenterComponent build() {
      Preconditions.checkBuilderRequirement(loginPhonePresenterModule, LoginPhonePresenterModule.class);
      return new DaggerLoginPhonePresenterComponent(loginPhonePresenterModule);
    }
  }
}

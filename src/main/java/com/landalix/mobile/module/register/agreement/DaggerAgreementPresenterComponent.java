/*
 * Injects AgreementActivity with an AgreementPresenter built around the view that the required
 * AgreementPresenterModule provides. The builder must receive the module before build. inject then
 * assigns the presenter through the static method of AgreementActivity_MembersInjector.
 */
package com.landalix.mobile.module.register.agreement;

import dagger.internal.Preconditions;

public final class DaggerAgreementPresenterComponent implements AgreementPresenterComponent {
  private final AgreementPresenterModule agreementPresenterModule;

  private DaggerAgreementPresenterComponent(AgreementPresenterModule agreementPresenterModuleParam) {
    this.agreementPresenterModule = agreementPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: each call asks the module for the view again and wraps it in a new
   * presenter, so every inject gets a fresh one.
   */
  private AgreementPresenter getAgreementPresenter() {
    return new AgreementPresenter(AgreementPresenterModule_ProvidesAgreementContractViewFactory.providesAgreementContractView(agreementPresenterModule));
  }

  @Override
  public void inject(AgreementActivity mActivity) {
    injectAgreementActivity(mActivity);
  }

  private AgreementActivity injectAgreementActivity(AgreementActivity instance) {
    AgreementActivity_MembersInjector.injectMPresenter(instance, getAgreementPresenter());
    return instance;
  }

  public static final class Builder {
    private AgreementPresenterModule agreementPresenterModule;

    private Builder() {
    }

    public AgreementPresenterComponent build() {
      // Throws IllegalStateException if agreementPresenterModule(...) was not called before build.
      Preconditions.checkBuilderRequirement(agreementPresenterModule, AgreementPresenterModule.class);
      return new DaggerAgreementPresenterComponent(agreementPresenterModule);
    }

    public Builder agreementPresenterModule(AgreementPresenterModule agreementPresenterModule) {
      // A null module fails here immediately rather than later at build.
      this.agreementPresenterModule = Preconditions.checkNotNull(agreementPresenterModule);
      return this;
    }
  }
}

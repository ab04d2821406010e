/*
 * Builds a HelpPresenter from the view that HelpPresenterModule supplies and writes it into a
 * HelpActivity's mPresenter field. Callers go through builder(), set the module, call build(),
 * then call inject(activity). build() refuses to finish without a module.
 */
package com.landalix.mobile.module.settings.help;

import dagger.internal.Preconditions;

public final class DaggerHelpPresenterComponent implements HelpPresenterComponent {
  private final HelpPresenterModule helpPresenterModule;

  private DaggerHelpPresenterComponent(HelpPresenterModule helpPresenterModuleParam) {

    this.helpPresenterModule = helpPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call and nothing is cached, so each inject gets its own
   * instance and asks the module for the view again.
   */
  private HelpPresenter getHelpPresenter() {
    return new HelpPresenter(
        HelpPresenterModule_ProvidesHelpContractViewFactory.providesHelpContractView(
            helpPresenterModule));
  }

  @Override
  public void inject(HelpActivity mActivity) {
    injectHelpActivity(mActivity);
  }

  private HelpActivity injectHelpActivity(HelpActivity instance) {
    HelpActivity_MembersInjector.injectMPresenter(instance, getHelpPresenter());
    return instance;
  }

  public static final class Builder {
    private HelpPresenterModule helpPresenterModule;

    private Builder() {
    }

    public Builder helpPresenterModule(HelpPresenterModule helpPresenterModule) {
      // A null module is rejected here, before build() is reached.
      this.helpPresenterModule = Preconditions.checkNotNull(helpPresenterModule);
      return this;
    }

    public HelpPresenterComponent build() {
      // Fails with IllegalStateException if helpPresenterModule() was never called.
      Preconditions.checkBuilderRequirement(helpPresenterModule, HelpPresenterModule.class);
      return new DaggerHelpPresenterComponent(helpPresenterModule);
    }
  }
}

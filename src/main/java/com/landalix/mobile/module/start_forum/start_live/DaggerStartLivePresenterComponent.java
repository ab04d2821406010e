/*
 * Builds a StartLivePresenter from the view that StartLivePresenterModule supplies and puts it
 * into a StartLiveActivity's mPresenter field. The Builder must get a non-null module before
 * build(), and the component keeps that module. Each inject call then makes a fresh presenter
 * through the factory's static method, so no presenter is shared between activities or calls.
 */
package com.landalix.mobile.module.start_forum.start_live;

import dagger.internal.Preconditions;

public final class DaggerStartLivePresenterComponent implements StartLivePresenterComponent {
  private final StartLivePresenterModule startLivePresenterModule;

  private DaggerStartLivePresenterComponent(StartLivePresenterModule startLivePresenterModuleParam) {
    this.startLivePresenterModule = startLivePresenterModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private StartLivePresenter getStartLivePresenter() {
    return new StartLivePresenter(StartLivePresenterModule_ProvidesStartLiveContractViewFactory.providesStartLiveContractView(startLivePresenterModule));
  }

  @Override
  public void inject(StartLiveActivity mActivity) {
    injectStartLiveActivity(mActivity);
  }

  private StartLiveActivity injectStartLiveActivity(StartLiveActivity instance) {
    StartLiveActivity_MembersInjector.injectMPresenter(instance, getStartLivePresenter());
    return instance;
  }

  public static final class Builder {
    private StartLivePresenterModule startLivePresenterModule;

    private Builder() {
    }

    public Builder startLivePresenterModule(StartLivePresenterModule startLivePresenterModule) {
      this.startLivePresenterModule = Preconditions.checkNotNull(startLivePresenterModule);
      return this;
    }

    public StartLivePresenterComponent build() {
      // build() fails if startLivePresenterModule() was never called, since the component has no
      // other way to get the module.
      Preconditions.checkBuilderRequirement(startLivePresenterModule, StartLivePresenterModule.class);
      return new DaggerStartLivePresenterComponent(startLivePresenterModule);
    }
  }
}

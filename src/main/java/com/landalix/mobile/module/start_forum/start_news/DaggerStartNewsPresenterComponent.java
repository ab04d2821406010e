/*
 * Builds the dependency graph for the news screen. A caller passes a StartNewsPresenterModule to
 * Builder, and build() rejects a missing module. inject() then wraps the module's contract view in
 * a new StartNewsPresenter and stores it in the activity's mPresenter. The module is the
 * component's only state; presenters are not cached, so each inject call creates a fresh one.
 */
package com.landalix.mobile.module.start_forum.start_news;

import dagger.internal.Preconditions;

public final class DaggerStartNewsPresenterComponent implements StartNewsPresenterComponent {
  private final StartNewsPresenterModule startNewsPresenterModule;

  private DaggerStartNewsPresenterComponent(StartNewsPresenterModule startNewsPresenterModuleParam) {
    this.startNewsPresenterModule = startNewsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for the view on every call, through the factory's null check.
   */
  private StartNewsPresenter getStartNewsPresenter() {
    return new StartNewsPresenter(StartNewsPresenterModule_ProvidesStartNewsContractViewFactory.providesStartNewsContractView(startNewsPresenterModule));
  }

  @Override
  public void inject(StartNewsActivity mActivity) {
    injectStartNewsActivity(mActivity);
  }

  private StartNewsActivity injectStartNewsActivity(StartNewsActivity instance) {
    StartNewsActivity_MembersInjector.injectMPresenter(instance, getStartNewsPresenter());
    return instance;
  }

  public static final class Builder {
    private StartNewsPresenterModule startNewsPresenterModule;

    private Builder() {
    }

    public Builder startNewsPresenterModule(StartNewsPresenterModule startNewsPresenterModule) {
      this.startNewsPresenterModule = Preconditions.checkNotNull(startNewsPresenterModule);
      return this;
    }

    public StartNewsPresenterComponent build() {
      // Throws IllegalStateException if startNewsPresenterModule() was never called on this
      // builder.
      Preconditions.checkBuilderRequirement(startNewsPresenterModule, StartNewsPresenterModule.class);
      return new DaggerStartNewsPresenterComponent(startNewsPresenterModule);
    }
  }
}

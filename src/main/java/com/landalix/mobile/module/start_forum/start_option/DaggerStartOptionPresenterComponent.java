/*
 * Builds the objects for the start-option screen. A caller first passes a non-null
 * StartOptionPresenterModule to the Builder, then calls build, and then calls inject with the
 * activity. Each inject asks the module for the view, wraps that view in a new
 * StartOptionPresenter, and stores the presenter in the activity's mPresenter field. The module is
 * the only state the component holds, and every injection shares it.
 */
package com.landalix.mobile.module.start_forum.start_option;

import dagger.internal.Preconditions;

public final class DaggerStartOptionPresenterComponent implements StartOptionPresenterComponent {
  private final StartOptionPresenterModule startOptionPresenterModule;

  private DaggerStartOptionPresenterComponent(StartOptionPresenterModule startOptionPresenterModuleParam) {
    this.startOptionPresenterModule = startOptionPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a fresh presenter on each call and caches nothing, so two inject calls give two separate
   * presenter instances.
   */
  private StartOptionPresenter getStartOptionPresenter() {
    return new StartOptionPresenter(StartOptionPresenterModule_ProvidesStartOptionContractViewFactory.providesStartOptionContractView(startOptionPresenterModule));
  }

  @Override
  public void inject(StartOptionActivity mActivity) {
    injectStartOptionActivity(mActivity);
  }

  private StartOptionActivity injectStartOptionActivity(StartOptionActivity instance) {
    StartOptionActivity_MembersInjector.injectMPresenter(instance, getStartOptionPresenter());
    return instance;
  }

  public static final class Builder {
    private StartOptionPresenterModule startOptionPresenterModule;

    private Builder() {
    }

    public Builder startOptionPresenterModule(
        StartOptionPresenterModule startOptionPresenterModule) {
      this.startOptionPresenterModule = Preconditions.checkNotNull(startOptionPresenterModule);
      return this;
    }

    public StartOptionPresenterComponent build() {
      // Throws if the module setter was never called, so a component can't exist without its
      // module.
      Preconditions.checkBuilderRequirement(startOptionPresenterModule, StartOptionPresenterModule.class);
      return new DaggerStartOptionPresenterComponent(startOptionPresenterModule);
    }
  }
}

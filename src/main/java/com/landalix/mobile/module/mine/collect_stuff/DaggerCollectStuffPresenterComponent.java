/*
 * Implements CollectStuffPresenterComponent by holding one module. Each inject call builds a new
 * presenter from the module's view and assigns it to the fragment's mPresenter field. The Builder
 * must be given the module before build, and presenters are never cached.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import dagger.internal.Preconditions;

public final class DaggerCollectStuffPresenterComponent implements CollectStuffPresenterComponent {
  private final CollectStuffPresenterModule collectStuffPresenterModule;

  private DaggerCollectStuffPresenterComponent(
      CollectStuffPresenterModule collectStuffPresenterModuleParam) {
    this.collectStuffPresenterModule = collectStuffPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module's view goes through the factory's null check before the presenter is constructed.
   */
  private CollectStuffPresenter getCollectStuffPresenter() {
    return new CollectStuffPresenter(CollectStuffPresenterModule_ProvidesCollectStuffContractViewFactory.providesCollectStuffContractView(collectStuffPresenterModule));
  }

  @Override
  public void inject(CollectStuffFragment fragment) {
    injectCollectStuffFragment(fragment);
  }

  private CollectStuffFragment injectCollectStuffFragment(CollectStuffFragment instance) {
    CollectStuffFragment_MembersInjector.injectMPresenter(instance, getCollectStuffPresenter());
    return instance;
  }

  public static final class Builder {
    private CollectStuffPresenterModule collectStuffPresenterModule;

    private Builder() {
    }

    public Builder collectStuffPresenterModule(
        CollectStuffPresenterModule collectStuffPresenterModule) {
      // A null module is rejected immediately instead of at build time.
      this.collectStuffPresenterModule = Preconditions.checkNotNull(collectStuffPresenterModule);
      return this;
    }

    public CollectStuffPresenterComponent build() {
      // Throws IllegalStateException naming the module class if the setter was never called.
      Preconditions.checkBuilderRequirement(collectStuffPresenterModule, CollectStuffPresenterModule.class);
      return new DaggerCollectStuffPresenterComponent(collectStuffPresenterModule);
    }
  }
}

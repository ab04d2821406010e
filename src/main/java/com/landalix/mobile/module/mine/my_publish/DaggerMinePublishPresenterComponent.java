/*
 * Supplies MinePublishActivity with its presenter. A caller gets a Builder, must pass a
 * MinePublishPresenterModule, then calls build and inject. Each inject call constructs a
 * MinePublishPresenter whose view comes from the module through the provides factory, then stores
 * it in the activity through MinePublishActivity_MembersInjector. The module is the only state the
 * component holds, and every injection shares it.
 */
package com.landalix.mobile.module.mine.my_publish;

import dagger.internal.Preconditions;

public final class DaggerMinePublishPresenterComponent implements MinePublishPresenterComponent {
  private final MinePublishPresenterModule minePublishPresenterModule;

  private DaggerMinePublishPresenterComponent(MinePublishPresenterModule minePublishPresenterModuleParam) {
    this.minePublishPresenterModule = minePublishPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here, so every call builds a new presenter and asks the module for its view
   * again.
   */
  private MinePublishPresenter getMinePublishPresenter() {
    return new MinePublishPresenter(MinePublishPresenterModule_ProvidesMinePublishContractViewFactory.providesMinePublishContractView(minePublishPresenterModule));
  }

  @Override
  public void inject(MinePublishActivity mActivity) {
    injectMinePublishActivity(mActivity);
  }

  private MinePublishActivity injectMinePublishActivity(MinePublishActivity instance) {
    MinePublishActivity_MembersInjector.injectMPresenter(instance, getMinePublishPresenter());
    return instance;
  }

  public static final class Builder {
    private MinePublishPresenterModule minePublishPresenterModule;

    private Builder() {
    }

    public Builder minePublishPresenterModule(
        MinePublishPresenterModule minePublishPresenterModule) {
      // A null module is rejected at this point with a NullPointerException rather than later at
      // build.
      this.minePublishPresenterModule = Preconditions.checkNotNull(minePublishPresenterModule);
      return this;
    }

    public MinePublishPresenterComponent build() {
      // Throws IllegalStateException if minePublishPresenterModule was never called, so that
      // setter must come before build.
      Preconditions.checkBuilderRequirement(minePublishPresenterModule, MinePublishPresenterModule.class);
      return new DaggerMinePublishPresenterComponent(minePublishPresenterModule);
    }
  }
}

/*
 * Implements ChangeHeadIconPresenterComponent by holding one module. On each inject call it builds
 * a new presenter from the module's view and stores it in the activity's mPresenter field. The
 * Builder must receive the module before build is called. Nothing is cached, so two inject calls
 * give two presenters.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import dagger.internal.Preconditions;

public final class DaggerChangeHeadIconPresenterComponent implements ChangeHeadIconPresenterComponent {
  private final ChangeHeadIconPresenterModule changeHeadIconPresenterModule;

  private DaggerChangeHeadIconPresenterComponent(
      ChangeHeadIconPresenterModule changeHeadIconPresenterModuleParam) {
    this.changeHeadIconPresenterModule = changeHeadIconPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module's view goes through the factory's null check before it reaches the presenter
   * constructor.
   */
  private ChangeHeadIconPresenter getChangeHeadIconPresenter() {
    return new ChangeHeadIconPresenter(ChangeHeadIconPresenterModule_ProvidesChangeHeadIconContractViewFactory.providesChangeHeadIconContractView(changeHeadIconPresenterModule));
  }

  @Override
  public void inject(ChangeHeadIconActivity activity) {
    injectChangeHeadIconActivity(activity);
  }

  private ChangeHeadIconActivity injectChangeHeadIconActivity(ChangeHeadIconActivity instance) {
    ChangeHeadIconActivity_MembersInjector.injectMPresenter(instance, getChangeHeadIconPresenter());
    return instance;
  }

  public static final class Builder {
    private ChangeHeadIconPresenterModule changeHeadIconPresenterModule;

    private Builder() {
    }

    public Builder changeHeadIconPresenterModule(
        ChangeHeadIconPresenterModule changeHeadIconPresenterModule) {
      // A null module is rejected here at once instead of at build time.
      this.changeHeadIconPresenterModule = Preconditions.checkNotNull(changeHeadIconPresenterModule);
      return this;
    }

    public ChangeHeadIconPresenterComponent build() {
      // Throws IllegalStateException naming the module class if the setter was never called.
      Preconditions.checkBuilderRequirement(changeHeadIconPresenterModule, ChangeHeadIconPresenterModule.class);
      return new DaggerChangeHeadIconPresenterComponent(changeHeadIconPresenterModule);
    }
  }
}

/*
 * Wires the name-change screen. The Builder takes a required module, and build creates the
 * component. inject then builds a presenter from the module's view and stores it in the activity.
 * The calls must come in this order: builder, changeNamePresenterModule, build, then inject.
 */
package com.landalix.mobile.module.settings.change_name;

import dagger.internal.Preconditions;

public final class DaggerChangeNamePresenterComponent implements ChangeNamePresenterComponent {
  private final ChangeNamePresenterModule changeNamePresenterModule;

  private DaggerChangeNamePresenterComponent(
      ChangeNamePresenterModule changeNamePresenterModuleParam) {
    this.changeNamePresenterModule = changeNamePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ChangeNamePresenter getChangeNamePresenter() {
    // Builds a new presenter on each call without using the factory classes. The view comes from
    // the module through the static helper that rejects null.
    return new ChangeNamePresenter(ChangeNamePresenterModule_ProvidesChangeNameContractViewFactory.providesChangeNameContractView(changeNamePresenterModule));
  }

  @Override
  public void inject(ChangeNameActivity mActivity) {
    injectChangeNameActivity(mActivity);
  }

  private ChangeNameActivity injectChangeNameActivity(ChangeNameActivity instance) {
    // The static setter is called directly, so the component holds no provider objects.
    ChangeNameActivity_MembersInjector.injectMPresenter(instance, getChangeNamePresenter());
    return instance;
  }

  public static final class Builder {
    private ChangeNamePresenterModule changeNamePresenterModule;

    private Builder() {
    }

    public Builder changeNamePresenterModule(ChangeNamePresenterModule changeNamePresenterModule) {
      // Passing null fails immediately here rather than later in build.
      this.changeNamePresenterModule = Preconditions.checkNotNull(changeNamePresenterModule);
      return this;
    }

    public ChangeNamePresenterComponent build() {
      // Calling build before setting the module throws an IllegalStateException.
      Preconditions.checkBuilderRequirement(changeNamePresenterModule, ChangeNamePresenterModule.class);
      return new DaggerChangeNamePresenterComponent(changeNamePresenterModule);
    }
  }
}

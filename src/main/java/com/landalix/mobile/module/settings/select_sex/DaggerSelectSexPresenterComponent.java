/*
 * Wires a SelectSexPopActivity to its presenter. The Builder requires a SelectSexPresenterModule
 * before build. Each inject call makes a fresh SelectSexPresenter around the module's contract
 * view and stores it in the activity's mPresenter field.
 */
package com.landalix.mobile.module.settings.select_sex;

import dagger.internal.Preconditions;

public final class DaggerSelectSexPresenterComponent implements SelectSexPresenterComponent {
  private final SelectSexPresenterModule selectSexPresenterModule;

  private DaggerSelectSexPresenterComponent(SelectSexPresenterModule selectSexPresenterModuleParam) {
    this.selectSexPresenterModule = selectSexPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is made for every inject call, and a null view from the module throws inside
   * the factory call.
   */
  private SelectSexPresenter getSelectSexPresenter() {
    return new SelectSexPresenter(SelectSexPresenterModule_ProvidesSelectSexContractViewFactory.providesSelectSexContractView(selectSexPresenterModule));
  }

  @Override
  public void inject(SelectSexPopActivity mActivity) {
    injectSelectSexPopActivity(mActivity);
  }

  private SelectSexPopActivity injectSelectSexPopActivity(SelectSexPopActivity instance) {
    SelectSexPopActivity_MembersInjector.injectMPresenter(instance, getSelectSexPresenter());
    return instance;
  }

  public static final class Builder {
    private SelectSexPresenterModule selectSexPresenterModule;

    private Builder() {
    }

    public Builder selectSexPresenterModule(SelectSexPresenterModule selectSexPresenterModule) {
      // Passing null throws a NullPointerException at once rather than at build.
      this.selectSexPresenterModule = Preconditions.checkNotNull(selectSexPresenterModule);
      return this;
    }

    public SelectSexPresenterComponent build() {
      // Throws IllegalStateException if selectSexPresenterModule was never called, since the
      // presenter's view can only come from that module.
      Preconditions.checkBuilderRequirement(selectSexPresenterModule, SelectSexPresenterModule.class);
      return new DaggerSelectSexPresenterComponent(selectSexPresenterModule);
    }
  }
}

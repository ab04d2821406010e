/*
 * Builds the injection graph for the activities-and-welfare screen. A Builder collects the one
 * required module, build() checks that it was set, and inject() then gives the activity a
 * presenter. Each inject call creates a fresh presenter whose view comes from the module's
 * provider method, so no presenter is kept between calls.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import dagger.internal.Preconditions;

public final class DaggerMyActivityAndWelfarePresenterComponent implements MyActivityAndWelfarePresenterComponent {
  private final MyActivityAndWelfarePresenterModule myActivityAndWelfarePresenterModule;

  private DaggerMyActivityAndWelfarePresenterComponent(MyActivityAndWelfarePresenterModule myActivityAndWelfarePresenterModuleParam) {
    this.myActivityAndWelfarePresenterModule = myActivityAndWelfarePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped: every call builds a new presenter around the view the module returns, after the
   * factory's static method has checked that view is non-null.
   */
  private MyActivityAndWelfarePresenter getMyActivityAndWelfarePresenter() {
    return new MyActivityAndWelfarePresenter(MyActivityAndWelfarePresenterModule_ProvidesMyActivityAndWelfareContractViewFactory.providesMyActivityAndWelfareContractView(myActivityAndWelfarePresenterModule));
  }

  @Override
  public void inject(MyActivityAndWelfareActivity myActivityAndWelfareActivity) {
    injectMyActivityAndWelfareActivity(myActivityAndWelfareActivity);
  }

  /**
   * Returns the same instance it was given, after setting its presenter field.
   */
  private MyActivityAndWelfareActivity injectMyActivityAndWelfareActivity(MyActivityAndWelfareActivity instance) {
    MyActivityAndWelfareActivity_MembersInjector.injectMyActivityAndWelfarePresenter(instance, getMyActivityAndWelfarePresenter());
    return instance;
  }

  public static final class Builder {
    private MyActivityAndWelfarePresenterModule myActivityAndWelfarePresenterModule;

    private Builder() {
    }

    public Builder myActivityAndWelfarePresenterModule(MyActivityAndWelfarePresenterModule myActivityAndWelfarePresenterModule) {
      // A null module is rejected here at once, not later at build().
      this.myActivityAndWelfarePresenterModule = Preconditions.checkNotNull(myActivityAndWelfarePresenterModule);
      return this;
    }

    public MyActivityAndWelfarePresenterComponent build() {
      // build() throws if the module setter was never called, because the module is the only
      // source of the view the presenter needs.
      Preconditions.checkBuilderRequirement(myActivityAndWelfarePresenterModule, MyActivityAndWelfarePresenterModule.class);
      return new DaggerMyActivityAndWelfarePresenterComponent(myActivityAndWelfarePresenterModule);
    }
  }
}

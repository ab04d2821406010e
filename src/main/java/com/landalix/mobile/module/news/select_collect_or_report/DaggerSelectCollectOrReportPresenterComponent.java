/*
 * Wires a SelectCollectOrReportActivity to a fresh SelectCollectOrReportPresenter using Dagger. A
 * caller first gets a Builder, gives it a SelectCollectOrReportPresenterModule and calls build,
 * then calls inject with the activity. inject asks the module for the view, passes it to a new
 * presenter and stores that presenter in the activity's mPresenter field.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import dagger.internal.Preconditions;

public final class DaggerSelectCollectOrReportPresenterComponent implements SelectCollectOrReportPresenterComponent {
  private final SelectCollectOrReportPresenterModule selectCollectOrReportPresenterModule;

  private DaggerSelectCollectOrReportPresenterComponent(
      SelectCollectOrReportPresenterModule selectCollectOrReportPresenterModuleParam) {
    this.selectCollectOrReportPresenterModule = selectCollectOrReportPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on every call, so each inject gives the activity its own instance. A
   * null view from the module stops here with NullPointerException, raised by the factory's check.
   */
  private SelectCollectOrReportPresenter getSelectCollectOrReportPresenter() {
    return new SelectCollectOrReportPresenter(SelectCollectOrReportPresenterModule_ProvidesSelectCollectOrReportContractViewFactory.providesSelectCollectOrReportContractView(selectCollectOrReportPresenterModule));
  }

  @Override
  public void inject(SelectCollectOrReportActivity mActivity) {
    injectSelectCollectOrReportActivity(mActivity);
  }

  private SelectCollectOrReportActivity injectSelectCollectOrReportActivity(SelectCollectOrReportActivity instance) {
    SelectCollectOrReportActivity_MembersInjector.injectMPresenter(instance, getSelectCollectOrReportPresenter());
    return instance;
  }

  public static final class Builder {
    private SelectCollectOrReportPresenterModule selectCollectOrReportPresenterModule;

    private Builder() {
    }

    public Builder selectCollectOrReportPresenterModule(
        SelectCollectOrReportPresenterModule selectCollectOrReportPresenterModule) {
      // Passing null fails at once with NullPointerException, not later when inject runs.
      this.selectCollectOrReportPresenterModule = Preconditions.checkNotNull(selectCollectOrReportPresenterModule);
      return this;
    }

    public SelectCollectOrReportPresenterComponent build() {
      // Throws IllegalStateException if the module setter was never called, because no presenter
      // can be built without the module.
      Preconditions.checkBuilderRequirement(selectCollectOrReportPresenterModule, SelectCollectOrReportPresenterModule.class);
      return new DaggerSelectCollectOrReportPresenterComponent(selectCollectOrReportPresenterModule);
    }
  }
}

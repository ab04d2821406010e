/*
 * Supplies the SelectCollectOrReportContract.View held by a SelectCollectOrReportPresenterModule.
 * It works either as a Factory object or through the static method that the component calls
 * directly. Both paths end in that static method, which refuses a null view.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCollectOrReportPresenterModule_ProvidesSelectCollectOrReportContractViewFactory implements Factory<SelectCollectOrReportContract.View> {
  private final SelectCollectOrReportPresenterModule module;

  public SelectCollectOrReportPresenterModule_ProvidesSelectCollectOrReportContractViewFactory(SelectCollectOrReportPresenterModule module) {
    this.module = module;
  }

  @Override
  public SelectCollectOrReportContract.View get() {
    // Asks the module again on each get, so the result is whatever the module returns at that
    // moment.
    return providesSelectCollectOrReportContractView(module);
  }

  public static SelectCollectOrReportPresenterModule_ProvidesSelectCollectOrReportContractViewFactory create(
      SelectCollectOrReportPresenterModule module) {
    return new SelectCollectOrReportPresenterModule_ProvidesSelectCollectOrReportContractViewFactory(module);
  }

  public static SelectCollectOrReportContract.View providesSelectCollectOrReportContractView(
      SelectCollectOrReportPresenterModule instance) {
    // A null from the module throws NullPointerException with this message, so no presenter is
    // built with a null view on this path.
    return Preconditions.checkNotNull(
        instance.providesSelectCollectOrReportContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

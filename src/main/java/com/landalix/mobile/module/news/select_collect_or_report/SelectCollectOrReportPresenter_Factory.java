/*
 * Builds SelectCollectOrReportPresenter objects, taking the view either from a Provider whenever
 * get is called or from a caller-given object through newInstance.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCollectOrReportPresenter_Factory implements Factory<SelectCollectOrReportPresenter> {
  private final Provider<SelectCollectOrReportContract.View> mViewProvider;

  public SelectCollectOrReportPresenter_Factory(
      Provider<SelectCollectOrReportContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SelectCollectOrReportPresenter get() {
    // Makes a new presenter on each call and caches nothing.
    return new SelectCollectOrReportPresenter(mViewProvider.get());
  }

  public static SelectCollectOrReportPresenter_Factory create(
      Provider<SelectCollectOrReportContract.View> mViewProvider) {
    return new SelectCollectOrReportPresenter_Factory(mViewProvider);
  }

  public static SelectCollectOrReportPresenter newInstance(Object mView) {
    // The cast throws ClassCastException if mView is not a SelectCollectOrReportContract.View. A
    // null mView passes the cast unchanged.
    return new SelectCollectOrReportPresenter((SelectCollectOrReportContract.View) mView);
  }
}

/*
 * Sets the mPresenter field of a SelectCollectOrReportActivity. The value comes either from a
 * Provider, through injectMembers, or directly from the caller, through the static
 * injectMPresenter that the component uses.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCollectOrReportActivity_MembersInjector implements MembersInjector<SelectCollectOrReportActivity> {
  private final Provider<SelectCollectOrReportPresenter> mPresenterProvider;

  public SelectCollectOrReportActivity_MembersInjector(
      Provider<SelectCollectOrReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCollectOrReportActivity> create(
      Provider<SelectCollectOrReportPresenter> mPresenterProvider) {
    return new SelectCollectOrReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCollectOrReportActivity instance) {
    // Asks the provider once per call. Whether the presenter is new or shared depends on the
    // provider that was passed in.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectCollectOrReportActivity instance,
      SelectCollectOrReportPresenter mPresenter) {
    // Writes the field directly, so mPresenter must be visible in this package, and any earlier
    // presenter is replaced.
    instance.mPresenter = mPresenter;
  }
}

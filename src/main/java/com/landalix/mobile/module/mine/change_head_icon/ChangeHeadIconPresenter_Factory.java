/*
 * Builds a new ChangeHeadIconPresenter from a view taken from the held provider, so every get call
 * produces a separate presenter.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeHeadIconPresenter_Factory implements Factory<ChangeHeadIconPresenter> {
  private final Provider<ChangeHeadIconContract.View> mViewProvider;

  public ChangeHeadIconPresenter_Factory(Provider<ChangeHeadIconContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ChangeHeadIconPresenter get() {
    return new ChangeHeadIconPresenter(mViewProvider.get());
  }

  public static ChangeHeadIconPresenter_Factory create(
      Provider<ChangeHeadIconContract.View> mViewProvider) {
    return new ChangeHeadIconPresenter_Factory(mViewProvider);
  }

  /**
   * The view is taken as Object and cast here, so a non-null argument that is not a
   * ChangeHeadIconContract.View fails with a ClassCastException.
   */
  public static ChangeHeadIconPresenter newInstance(Object mView) {
    return new ChangeHeadIconPresenter((ChangeHeadIconContract.View) mView);
  }
}

/*
 * Builds a new CollectStuffPresenter from a view taken from the held provider, so every get call
 * yields a separate presenter.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectStuffPresenter_Factory implements Factory<CollectStuffPresenter> {
  private final Provider<CollectStuffContract.View> mViewProvider;

  public CollectStuffPresenter_Factory(Provider<CollectStuffContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public CollectStuffPresenter get() {
    return new CollectStuffPresenter(mViewProvider.get());
  }

  public static CollectStuffPresenter_Factory create(
      Provider<CollectStuffContract.View> mViewProvider) {
    return new CollectStuffPresenter_Factory(mViewProvider);
  }

  /**
   * The argument is taken as Object and cast, so a non-null value that is not a
   * CollectStuffContract.View fails with a ClassCastException.
   */
  public static CollectStuffPresenter newInstance(Object mView) {
    return new CollectStuffPresenter((CollectStuffContract.View) mView);
  }
}

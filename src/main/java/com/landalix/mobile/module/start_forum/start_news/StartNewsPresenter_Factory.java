/*
 * Creates StartNewsPresenter objects, pulling the contract view from a Provider on each get(), so
 * every call returns a new presenter.
 */
package com.landalix.mobile.module.start_forum.start_news;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class StartNewsPresenter_Factory implements Factory<StartNewsPresenter> {
  private final Provider<StartNewsContract.View> mViewProvider;

  public StartNewsPresenter_Factory(Provider<StartNewsContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public StartNewsPresenter get() {
    return new StartNewsPresenter(mViewProvider.get());
  }

  public static StartNewsPresenter_Factory create(Provider<StartNewsContract.View> mViewProvider) {
    return new StartNewsPresenter_Factory(mViewProvider);
  }

  /**
   * Accepts Object and casts it, so a value that is not a StartNewsContract.View fails here with
   * ClassCastException instead of at compile time.
   */
  public static StartNewsPresenter newInstance(Object mView) {
    return new StartNewsPresenter((StartNewsContract.View) mView);
  }
}

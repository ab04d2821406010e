/*
 * Creates a new StartSeekHelpPresenter on each get, taking its view from the held provider each
 * time.
 */
package com.landalix.mobile.module.start_forum.start_seek_help;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartSeekHelpPresenter_Factory implements Factory<StartSeekHelpPresenter> {
  private final Provider<StartSeekHelpContract.View> mViewProvider;

  public StartSeekHelpPresenter_Factory(Provider<StartSeekHelpContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public StartSeekHelpPresenter get() {
    return new StartSeekHelpPresenter(mViewProvider.get());
  }

  public static StartSeekHelpPresenter_Factory create(
      Provider<StartSeekHelpContract.View> mViewProvider) {
    return new StartSeekHelpPresenter_Factory(mViewProvider);
  }

  /**
   * The argument is cast, so passing anything other than a StartSeekHelpContract.View fails here
   * with ClassCastException.
   */
  public static StartSeekHelpPresenter newInstance(Object mView) {
    return new StartSeekHelpPresenter((StartSeekHelpContract.View) mView);
  }
}

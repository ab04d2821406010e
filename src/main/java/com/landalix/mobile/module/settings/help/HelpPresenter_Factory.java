/*
 * Builds a HelpPresenter from a view taken from a Provider, and get() creates a new instance on
 * each call.
 */
package com.landalix.mobile.module.settings.help;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<HelpContract.View> mViewProvider;

  public HelpPresenter_Factory(Provider<HelpContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public HelpPresenter get() {
    return new HelpPresenter(mViewProvider.get());
  }

  public static HelpPresenter_Factory create(Provider<HelpContract.View> mViewProvider) {
    return new HelpPresenter_Factory(mViewProvider);
  }

  /**
   * Takes Object and casts it, so anything that is not a HelpContract.View fails with
   * ClassCastException.
   */
  public static HelpPresenter newInstance(Object mView) {
    return new HelpPresenter(((HelpContract.View) mView));
  }
}

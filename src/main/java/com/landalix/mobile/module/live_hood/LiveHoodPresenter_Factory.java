/*
 * Builds LiveHoodPresenter instances from a view Provider. Each get() asks the provider again and
 * constructs a separate presenter.
 */
package com.landalix.mobile.module.live_hood;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveHoodPresenter_Factory implements Factory<LiveHoodPresenter> {
  private final Provider<LiveHoodContract.View> mViewProvider;

  public LiveHoodPresenter_Factory(Provider<LiveHoodContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public LiveHoodPresenter get() {
    return new LiveHoodPresenter(mViewProvider.get());
  }

  public static LiveHoodPresenter_Factory create(
      Provider<LiveHoodContract.View> mViewProvider) {
    return new LiveHoodPresenter_Factory(mViewProvider);
  }

  /**
   * Takes an Object and casts it, so an argument that is not a LiveHoodContract.View fails here
   * with ClassCastException.
   */
  public static LiveHoodPresenter newInstance(Object mView) {
    return new LiveHoodPresenter((LiveHoodContract.View) mView);
  }
}

/*
 * Creates a new presenter on every get() call and takes the view from the provider each time.
 * newInstance does the same from an untyped argument.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WikiPositionPresenter_Factory implements Factory<WikiPositionPresenter> {
  private final Provider<WikiPositionContract.View> mViewProvider;

  public WikiPositionPresenter_Factory(Provider<WikiPositionContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public WikiPositionPresenter get() {
    return new WikiPositionPresenter(mViewProvider.get());
  }

  public static WikiPositionPresenter_Factory create(
      Provider<WikiPositionContract.View> mViewProvider) {
    return new WikiPositionPresenter_Factory(mViewProvider);
  }

  public static WikiPositionPresenter newInstance(Object mView) {
    // The cast throws ClassCastException if the argument is not a contract view, but a null
    // argument passes through.
    return new WikiPositionPresenter((WikiPositionContract.View) mView);
  }
}

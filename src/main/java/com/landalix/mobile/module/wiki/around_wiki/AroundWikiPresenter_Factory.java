/*
 * Every get call builds a new AroundWikiPresenter around the view taken from a Provider, and
 * newInstance does the same from a view already obtained.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AroundWikiPresenter_Factory implements Factory<AroundWikiPresenter> {
  private final Provider<AroundWikiContract.View> mViewProvider;

  public AroundWikiPresenter_Factory(Provider<AroundWikiContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AroundWikiPresenter get() {
    return new AroundWikiPresenter(mViewProvider.get());
  }

  public static AroundWikiPresenter_Factory create(
      Provider<AroundWikiContract.View> mViewProvider) {
    return new AroundWikiPresenter_Factory(mViewProvider);
  }

  public static AroundWikiPresenter newInstance(Object mView) {
    // The Object parameter is cast to AroundWikiContract.View, so a value of another type fails
    // here with a ClassCastException.
    return new AroundWikiPresenter((AroundWikiContract.View) mView);
  }
}

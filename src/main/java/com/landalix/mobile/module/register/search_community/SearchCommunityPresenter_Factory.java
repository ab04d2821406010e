/*
 * Makes a new SearchCommunityPresenter on each get(), taking the view from the provider at call
 * time, so two calls give two presenters.
 */
package com.landalix.mobile.module.register.search_community;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCommunityPresenter_Factory implements Factory<SearchCommunityPresenter> {
  private final Provider<SearchCommunityContract.View> mViewProvider;

  public SearchCommunityPresenter_Factory(
      Provider<SearchCommunityContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SearchCommunityPresenter get() {
    return new SearchCommunityPresenter(mViewProvider.get());
  }

  public static SearchCommunityPresenter_Factory create(
      Provider<SearchCommunityContract.View> mViewProvider) {
    return new SearchCommunityPresenter_Factory(mViewProvider);
  }

  /**
   * Accepts Object and casts it, so an argument that is not a view throws ClassCastException.
   */
  public static SearchCommunityPresenter newInstance(Object mView) {
    return new SearchCommunityPresenter((SearchCommunityContract.View) mView);
  }
}

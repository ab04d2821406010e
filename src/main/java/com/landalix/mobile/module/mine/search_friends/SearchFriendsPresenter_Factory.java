/*
 * Creates a SearchFriendsPresenter from a provider of its view. Each get builds a new presenter
 * and asks the provider for a view again, so nothing is cached here.
 */
package com.landalix.mobile.module.mine.search_friends;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFriendsPresenter_Factory implements Factory<SearchFriendsPresenter> {
  private final Provider<SearchFriendsContract.View> mViewProvider;

  public SearchFriendsPresenter_Factory(Provider<SearchFriendsContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SearchFriendsPresenter get() {
    return new SearchFriendsPresenter(mViewProvider.get());
  }

  public static SearchFriendsPresenter_Factory create(
      Provider<SearchFriendsContract.View> mViewProvider) {
    return new SearchFriendsPresenter_Factory(mViewProvider);
  }

  /**
   * The argument is typed Object and cast, so passing anything that is not a
   * SearchFriendsContract.View throws ClassCastException at this point.
   */
  public static SearchFriendsPresenter newInstance(Object mView) {
    return new SearchFriendsPresenter((SearchFriendsContract.View) mView);
  }
}

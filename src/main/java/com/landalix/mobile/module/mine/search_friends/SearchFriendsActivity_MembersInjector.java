/*
 * Writes a SearchFriendsPresenter into an activity's mPresenter field. The instance form draws the
 * presenter from a Provider on each injectMembers call, while the static injectMPresenter lets a
 * component pass an already built presenter.
 */
package com.landalix.mobile.module.mine.search_friends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendsActivity_MembersInjector implements MembersInjector<SearchFriendsActivity> {
  private final Provider<SearchFriendsPresenter> mPresenterProvider;

  public SearchFriendsActivity_MembersInjector(Provider<SearchFriendsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchFriendsActivity> create(
      Provider<SearchFriendsPresenter> mPresenterProvider) {
    return new SearchFriendsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFriendsActivity instance) {
    // The provider is asked once per injection, so whether activities share a presenter depends on
    // that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchFriendsActivity instance,
      SearchFriendsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

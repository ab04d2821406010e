/*
 * Assigns a SearchCommunityPresenter to the activity's mPresenter field. injectMembers draws one
 * presenter from the provider per call. The static injectMPresenter lets a component pass in a
 * presenter it built itself, as DaggerSearchCommunityPresenterComponent does.
 */
package com.landalix.mobile.module.register.search_community;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCommunityActivity_MembersInjector
    implements MembersInjector<SearchCommunityActivity> {
  private final Provider<SearchCommunityPresenter> mPresenterProvider;

  public SearchCommunityActivity_MembersInjector(
      Provider<SearchCommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchCommunityActivity> create(
      Provider<SearchCommunityPresenter> mPresenterProvider) {
    return new SearchCommunityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchCommunityActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SearchCommunityActivity instance, SearchCommunityPresenter mPresenter) {
    // Writes the field directly, so mPresenter must not be private and must be reachable from this
    // package.
    instance.mPresenter = mPresenter;
  }
}

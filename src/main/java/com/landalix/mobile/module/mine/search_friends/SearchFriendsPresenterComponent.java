/*
 * Dagger component, built from SearchFriendsPresenterModule, whose single member fills a
 * SearchFriendsActivity's injected fields.
 */
package com.landalix.mobile.module.mine.search_friends;

import dagger.Component;

@Component(modules = SearchFriendsPresenterModule.class)
public interface SearchFriendsPresenterComponent {
  void inject(SearchFriendsActivity mActivity);
}

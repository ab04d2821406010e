/*
 * Wraps the module's view-providing method as a Dagger factory. The instance get and the static
 * method both call the same module method, and both throw with a fixed message if that method
 * returns null.
 */
package com.landalix.mobile.module.mine.search_friends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsPresenterModule_ProvidesSearchFriendsContractViewFactory implements Factory<SearchFriendsContract.View> {
  private final SearchFriendsPresenterModule module;

  public SearchFriendsPresenterModule_ProvidesSearchFriendsContractViewFactory(SearchFriendsPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchFriendsContract.View get() {
    return providesSearchFriendsContractView(module);
  }

  public static SearchFriendsPresenterModule_ProvidesSearchFriendsContractViewFactory create(SearchFriendsPresenterModule module) {
    return new SearchFriendsPresenterModule_ProvidesSearchFriendsContractViewFactory(module);
  }

  /**
   * Static form lets a component call the module directly without creating a factory object; the
   * null check makes a null view fail here instead of inside the presenter.
   */
  public static SearchFriendsContract.View providesSearchFriendsContractView(SearchFriendsPresenterModule instance) {
    return Preconditions.checkNotNull(instance.providesSearchFriendsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

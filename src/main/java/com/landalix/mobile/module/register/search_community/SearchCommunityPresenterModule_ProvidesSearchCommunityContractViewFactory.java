/*
 * Supplies the community search view by asking SearchCommunityPresenterModule for it. get() and
 * the static providesSearchCommunityContractView share one path. That path throws
 * NullPointerException with a fixed message when the module returns null, so a presenter is never
 * built around a missing view.
 */
package com.landalix.mobile.module.register.search_community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCommunityPresenterModule_ProvidesSearchCommunityContractViewFactory
    implements Factory<SearchCommunityContract.View> {
  private final SearchCommunityPresenterModule module;

  public SearchCommunityPresenterModule_ProvidesSearchCommunityContractViewFactory(
      SearchCommunityPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchCommunityContract.View get() {
    return providesSearchCommunityContractView(module);
  }

  public static SearchCommunityPresenterModule_ProvidesSearchCommunityContractViewFactory create(
      SearchCommunityPresenterModule module) {
    return new SearchCommunityPresenterModule_ProvidesSearchCommunityContractViewFactory(module);
  }

  /**
   * DaggerSearchCommunityPresenterComponent calls this statically, so no factory object is created
   * there.
   */
  public static SearchCommunityContract.View providesSearchCommunityContractView(
      SearchCommunityPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSearchCommunityContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds the search-friends component from one required module and uses it to give a
 * SearchFriendsActivity its presenter. Every inject call builds a new SearchFriendsPresenter whose
 * view comes from the module, then writes it into the activity through the members injector. The
 * builder must receive the module before build, or build throws.
 */
package com.landalix.mobile.module.mine.search_friends;

import dagger.internal.Preconditions;

public final class DaggerSearchFriendsPresenterComponent implements SearchFriendsPresenterComponent {
  private final SearchFriendsPresenterModule searchFriendsPresenterModule;

  private DaggerSearchFriendsPresenterComponent(SearchFriendsPresenterModule searchFriendsPresenterModuleParam) {
    this.searchFriendsPresenterModule = searchFriendsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No caching: each call asks the module for the view again and constructs a fresh presenter, so
   * injecting twice yields two presenters.
   */
  private SearchFriendsPresenter getSearchFriendsPresenter() {
    return new SearchFriendsPresenter(SearchFriendsPresenterModule_ProvidesSearchFriendsContractViewFactory.providesSearchFriendsContractView(searchFriendsPresenterModule));
  }

  @Override
  public void inject(SearchFriendsActivity mActivity) {
    injectSearchFriendsActivity(mActivity);
  }

  private SearchFriendsActivity injectSearchFriendsActivity(SearchFriendsActivity instance) {
    SearchFriendsActivity_MembersInjector.injectMPresenter(instance, getSearchFriendsPresenter());
    return instance;
  }

  public static final class Builder {
    private SearchFriendsPresenterModule searchFriendsPresenterModule;

    private Builder() {
    }

    public Builder searchFriendsPresenterModule(SearchFriendsPresenterModule searchFriendsPresenterModule) {
      // A null module is rejected here, at the setter, rather than later in build.
      this.searchFriendsPresenterModule = Preconditions.checkNotNull(searchFriendsPresenterModule);
      return this;
    }

    public SearchFriendsPresenterComponent build() {
      // Throws if the module setter was never called, so the component never holds a null module.
      Preconditions.checkBuilderRequirement(searchFriendsPresenterModule, SearchFriendsPresenterModule.class);
      return new DaggerSearchFriendsPresenterComponent(searchFriendsPresenterModule);
    }
  }
}

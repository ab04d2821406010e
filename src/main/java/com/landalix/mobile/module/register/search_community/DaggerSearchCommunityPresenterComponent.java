/*
 * Injects a SearchCommunityPresenter into SearchCommunityActivity. Callers build the component
 * through Builder, which requires a SearchCommunityPresenterModule. inject then asks that module
 * for the contract view, wraps the view in a new presenter and assigns the presenter through
 * SearchCommunityActivity_MembersInjector. Calling inject twice replaces the activity's presenter
 * with a second, distinct instance.
 */
package com.landalix.mobile.module.register.search_community;

import dagger.internal.Preconditions;

public final class DaggerSearchCommunityPresenterComponent implements SearchCommunityPresenterComponent {
  private final SearchCommunityPresenterModule searchCommunityPresenterModule;

  private DaggerSearchCommunityPresenterComponent(
      SearchCommunityPresenterModule searchCommunityPresenterModuleParam) {
    this.searchCommunityPresenterModule = searchCommunityPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes through the factory's static helper, so a null from the module throws before
   * the presenter is built.
   */
  private SearchCommunityPresenter getSearchCommunityPresenter() {
    return new SearchCommunityPresenter(
        SearchCommunityPresenterModule_ProvidesSearchCommunityContractViewFactory
            .providesSearchCommunityContractView(searchCommunityPresenterModule));
  }

  @Override
  public void inject(SearchCommunityActivity mActivity) {
    injectSearchCommunityActivity(mActivity);
  }

  private SearchCommunityActivity injectSearchCommunityActivity(SearchCommunityActivity instance) {
    SearchCommunityActivity_MembersInjector.injectMPresenter(
        instance, getSearchCommunityPresenter());
    return instance;
  }

  public static final class Builder {
    private SearchCommunityPresenterModule searchCommunityPresenterModule;

    private Builder() {}

    public SearchCommunityPresenterComponent build() {
      // Fails with IllegalStateException when build() runs before the module setter has been
      // called.
      Preconditions.checkBuilderRequirement(
          searchCommunityPresenterModule, SearchCommunityPresenterModule.class);
      return new DaggerSearchCommunityPresenterComponent(searchCommunityPresenterModule);
    }

    public Builder searchCommunityPresenterModule(
        SearchCommunityPresenterModule searchCommunityPresenterModule) {
      // The setter refuses null, so build() only has to detect a setter that was never called.
      this.searchCommunityPresenterModule = Preconditions.checkNotNull(searchCommunityPresenterModule);
      return this;
    }
  }
}

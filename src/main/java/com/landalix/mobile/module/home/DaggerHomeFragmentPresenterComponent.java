/*
 * Builds the home dependency graph: the Builder requires a HomeFragmentPresenterModule, build()
 * stores it, and inject() sets a HomeFragment's presenter to a new HomeFragmentPresenter whose
 * view the module provides. Each inject call makes its own presenter, and build() fails if the
 * module was never set.
 */
package com.landalix.mobile.module.home;

import dagger.internal.Preconditions;

public final class DaggerHomeFragmentPresenterComponent implements HomeFragmentPresenterComponent {
  private final HomeFragmentPresenterModule homeFragmentPresenterModule;

  private DaggerHomeFragmentPresenterComponent(HomeFragmentPresenterModule homeFragmentPresenterModuleParam) {
    this.homeFragmentPresenterModule = homeFragmentPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomeFragmentPresenter getHomeFragmentPresenter() {
    // The view passes through the factory's static method, which rejects a null from the module,
    // so a missing view fails during injection rather than later inside the presenter.
    return new HomeFragmentPresenter(HomeFragmentPresenterModule_ProvidesHomeFragmentContractView$app_xiaomiReleaseFactory.providesHomeFragmentContractView$app_xiaomiRelease(homeFragmentPresenterModule));
  }

  @Override
  public void inject(HomeFragment mFragment) {
    injectHomeFragment(mFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMPresenter(instance, getHomeFragmentPresenter());
    return instance;
  }

  public static final class Builder {
    private HomeFragmentPresenterModule homeFragmentPresenterModule;

    private Builder() {
    }

    public Builder homeFragmentPresenterModule(HomeFragmentPresenterModule homeFragmentPresenterModule) {
      // Null is rejected immediately, not deferred until build().
      this.homeFragmentPresenterModule = Preconditions.checkNotNull(homeFragmentPresenterModule);
      return this;
    }

    public HomeFragmentPresenterComponent build() {
      Preconditions.checkBuilderRequirement(homeFragmentPresenterModule, HomeFragmentPresenterModule.class);
      return new DaggerHomeFragmentPresenterComponent(homeFragmentPresenterModule);
    }
  }
}

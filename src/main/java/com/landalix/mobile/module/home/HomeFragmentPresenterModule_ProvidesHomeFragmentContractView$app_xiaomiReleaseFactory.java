/*
 * Supplies the home contract view from HomeFragmentPresenterModule, either as a Factory bound to
 * one module instance or through the static method that the home component calls without creating
 * a factory.
 */
package com.landalix.mobile.module.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentPresenterModule_ProvidesHomeFragmentContractView$app_xiaomiReleaseFactory implements Factory<HomeFragmentContract.View> {
  private final HomeFragmentPresenterModule module;

  public HomeFragmentPresenterModule_ProvidesHomeFragmentContractView$app_xiaomiReleaseFactory(
      HomeFragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public HomeFragmentContract.View get() {
    // Each get() asks the module again; whether the same view object comes back each time is up to
    // the module.
    return providesHomeFragmentContractView$app_xiaomiRelease(module);
  }

  public static HomeFragmentPresenterModule_ProvidesHomeFragmentContractView$app_xiaomiReleaseFactory create(
      HomeFragmentPresenterModule module) {
    return new HomeFragmentPresenterModule_ProvidesHomeFragmentContractView$app_xiaomiReleaseFactory(module);
  }

  public static HomeFragmentContract.View providesHomeFragmentContractView$app_xiaomiRelease(HomeFragmentPresenterModule instance) {
    // The module's provider method is not marked nullable, so a null here throws a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesHomeFragmentContractView$app_xiaomiRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

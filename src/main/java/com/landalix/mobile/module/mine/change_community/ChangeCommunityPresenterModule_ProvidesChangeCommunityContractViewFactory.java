/*
 * Gets the ChangeCommunityContract.View from a ChangeCommunityPresenterModule. There are two entry
 * points, an instance get() and a static method the component calls without building a factory.
 * Both apply the same null check, so a module returning null fails when a presenter is requested,
 * not later.
 */
package com.landalix.mobile.module.mine.change_community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCommunityPresenterModule_ProvidesChangeCommunityContractViewFactory implements Factory<ChangeCommunityContract.View> {
  private final ChangeCommunityPresenterModule module;

  public ChangeCommunityPresenterModule_ProvidesChangeCommunityContractViewFactory(
      ChangeCommunityPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChangeCommunityContract.View get() {
    return providesChangeCommunityContractView(module);
  }

  public static ChangeCommunityPresenterModule_ProvidesChangeCommunityContractViewFactory create(
      ChangeCommunityPresenterModule module) {
    return new ChangeCommunityPresenterModule_ProvidesChangeCommunityContractViewFactory(module);
  }

  public static ChangeCommunityContract.View providesChangeCommunityContractView(ChangeCommunityPresenterModule instance) {
    // Throws NullPointerException with this message when the module's method returns null.
    return Preconditions.checkNotNull(instance.providesChangeCommunityContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

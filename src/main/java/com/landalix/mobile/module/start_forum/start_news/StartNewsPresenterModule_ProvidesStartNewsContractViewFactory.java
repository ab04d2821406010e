/*
 * Wraps the module's providesStartNewsContractView. The view can be fetched through a Factory
 * instance or through the static method the component calls directly, and both paths share the
 * same null check.
 */
package com.landalix.mobile.module.start_forum.start_news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("KotlinInternalInJava")
public final class StartNewsPresenterModule_ProvidesStartNewsContractViewFactory implements Factory<StartNewsContract.View> {
  private final StartNewsPresenterModule module;

  public StartNewsPresenterModule_ProvidesStartNewsContractViewFactory(
      StartNewsPresenterModule module) {
    this.module = module;
  }

  @Override
  public StartNewsContract.View get() {
    return providesStartNewsContractView(module);
  }

  public static StartNewsPresenterModule_ProvidesStartNewsContractViewFactory create(
      StartNewsPresenterModule module) {
    return new StartNewsPresenterModule_ProvidesStartNewsContractViewFactory(module);
  }

  public static StartNewsContract.View providesStartNewsContractView(
      StartNewsPresenterModule instance) {
    // Throws NullPointerException with this message when the module returns null, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesStartNewsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

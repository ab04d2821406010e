/*
 * Supplies the AroundWikiContract.View that AroundWikiPresenterModule provides, either through a
 * Factory instance bound to one module or through the static method. Both routes call the module's
 * providesAroundWikiContractView and reject a null result with a NullPointerException that carries
 * the shown message.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AroundWikiPresenterModule_ProvidesAroundWikiContractViewFactory implements Factory<AroundWikiContract.View> {
  private final AroundWikiPresenterModule module;

  public AroundWikiPresenterModule_ProvidesAroundWikiContractViewFactory(
      AroundWikiPresenterModule module) {
    this.module = module;
  }

  @Override
  public AroundWikiContract.View get() {
    // The module is asked on every call, and nothing is cached.
    return providesAroundWikiContractView(module);
  }

  public static AroundWikiPresenterModule_ProvidesAroundWikiContractViewFactory create(
      AroundWikiPresenterModule module) {
    return new AroundWikiPresenterModule_ProvidesAroundWikiContractViewFactory(module);
  }

  public static AroundWikiContract.View providesAroundWikiContractView(
      AroundWikiPresenterModule instance) {
    return Preconditions.checkNotNull(instance.providesAroundWikiContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

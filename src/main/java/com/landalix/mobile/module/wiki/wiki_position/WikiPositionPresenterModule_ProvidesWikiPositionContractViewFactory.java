/*
 * Supplies the wiki position contract view by calling the module's provider method. This happens
 * on each get() call, or through the static helper that the component calls directly.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WikiPositionPresenterModule_ProvidesWikiPositionContractViewFactory implements Factory<WikiPositionContract.View> {
  private final WikiPositionPresenterModule module;

  public WikiPositionPresenterModule_ProvidesWikiPositionContractViewFactory(
      WikiPositionPresenterModule module) {
    this.module = module;
  }

  @Override
  public WikiPositionContract.View get() {
    return providesWikiPositionContractView(module);
  }

  public static WikiPositionPresenterModule_ProvidesWikiPositionContractViewFactory create(
      WikiPositionPresenterModule module) {
    return new WikiPositionPresenterModule_ProvidesWikiPositionContractViewFactory(module);
  }

  public static WikiPositionContract.View providesWikiPositionContractView(
      WikiPositionPresenterModule instance) {
    // Throws a NullPointerException with this message if the module returns null, so a missing
    // view fails here instead of later inside the presenter.
    return Preconditions.checkNotNull(instance.providesWikiPositionContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

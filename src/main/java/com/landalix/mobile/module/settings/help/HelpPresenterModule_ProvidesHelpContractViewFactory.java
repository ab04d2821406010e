/*
 * Wraps HelpPresenterModule.providesHelpContractView so the view can be obtained either as a
 * Factory or through the static call that the component uses.
 */
package com.landalix.mobile.module.settings.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpPresenterModule_ProvidesHelpContractViewFactory implements Factory<HelpContract.View> {
  private final HelpPresenterModule module;

  public HelpPresenterModule_ProvidesHelpContractViewFactory(HelpPresenterModule module) {
    this.module = module;
  }

  @Override
  public HelpContract.View get() {
    // Each get() asks the module again, so no value is held here.
    return providesHelpContractView(module);
  }

  public static HelpPresenterModule_ProvidesHelpContractViewFactory create(
      HelpPresenterModule module) {
    return new HelpPresenterModule_ProvidesHelpContractViewFactory(module);
  }

  public static HelpContract.View providesHelpContractView(HelpPresenterModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.providesHelpContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

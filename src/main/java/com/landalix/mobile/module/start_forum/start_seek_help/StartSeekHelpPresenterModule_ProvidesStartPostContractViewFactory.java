/*
 * Supplies the StartSeekHelpContract.View that StartSeekHelpPresenterModule provides. A Factory
 * instance wraps one module, and a static method lets the component call the module directly.
 */
package com.landalix.mobile.module.start_forum.start_seek_help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartSeekHelpPresenterModule_ProvidesStartPostContractViewFactory implements Factory<StartSeekHelpContract.View> {
  private final StartSeekHelpPresenterModule module;

  public StartSeekHelpPresenterModule_ProvidesStartPostContractViewFactory(StartSeekHelpPresenterModule module) {
    this.module = module;
  }

  @Override
  public StartSeekHelpContract.View get() {
    return providesStartPostContractView(module);
  }

  public static StartSeekHelpPresenterModule_ProvidesStartPostContractViewFactory create(StartSeekHelpPresenterModule module) {
    return new StartSeekHelpPresenterModule_ProvidesStartPostContractViewFactory(module);
  }

  public static StartSeekHelpContract.View providesStartPostContractView(StartSeekHelpPresenterModule instance) {
    // If the module's provider method returns null, this throws a NullPointerException with this
    // message, so the presenter is never built with a null view.
    return Preconditions.checkNotNull(instance.providesStartPostContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

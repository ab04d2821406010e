/*
 * Turns an AboutPresenterModule into a source of AboutContract.View. Both get and the static
 * method route to the module's provides method.
 */
package com.landalix.mobile.module.settings.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutPresenterModule_ProvidesAboutContractViewFactory implements Factory<AboutContract.View> {
  private final AboutPresenterModule module;

    public AboutPresenterModule_ProvidesAboutContractViewFactory(AboutPresenterModule module) {
      this.module = module;
  }

  @Override
    public AboutContract.View get() {
    return providesAboutContractView(module);
  }

    public static AboutPresenterModule_ProvidesAboutContractViewFactory create(AboutPresenterModule module) {
      return new AboutPresenterModule_ProvidesAboutContractViewFactory(module);
  }

    public static AboutContract.View providesAboutContractView(AboutPresenterModule instance) {
      // Asks the module again on every call. A null result throws NullPointerException with this
      // message, so a null view stops here before it reaches AboutPresenter.
      return Preconditions.checkNotNull(instance.providesAboutContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

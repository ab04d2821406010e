/*
 * Supplies the agreement contract's view by calling the module's providesAgreementContractView. An
 * instance does this on each get(), and the static method can be called directly.
 */
package com.landalix.mobile.module.register.agreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementPresenterModule_ProvidesAgreementContractViewFactory implements Factory<AgreementContract.View> {
  private final AgreementPresenterModule module;

  public AgreementPresenterModule_ProvidesAgreementContractViewFactory(
      AgreementPresenterModule module) {
    this.module = module;
  }

  @Override
  public AgreementContract.View get() {
    return providesAgreementContractView(module);
  }

  public static AgreementPresenterModule_ProvidesAgreementContractViewFactory create(
      AgreementPresenterModule module) {
    return new AgreementPresenterModule_ProvidesAgreementContractViewFactory(module);
  }

  public static AgreementContract.View providesAgreementContractView(
      AgreementPresenterModule instance) {
    // If the module returns null, this fails with a NullPointerException carrying the message,
    // because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesAgreementContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

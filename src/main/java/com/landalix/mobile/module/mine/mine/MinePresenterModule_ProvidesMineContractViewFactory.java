/*
 * Exposes MinePresenterModule's providesMineContractView as a factory for MineContract.View. It
 * offers both an instance get() and a static call, which the component uses directly.
 */
package com.landalix.mobile.module.mine.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinePresenterModule_ProvidesMineContractViewFactory implements Factory<MineContract.View> {
  private final MinePresenterModule module;

  public MinePresenterModule_ProvidesMineContractViewFactory(MinePresenterModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    return providesMineContractView(module);
  }

  public static MinePresenterModule_ProvidesMineContractViewFactory create(
      MinePresenterModule module) {
    return new MinePresenterModule_ProvidesMineContractViewFactory(module);
  }

  /**
   * A null result from the module raises a NullPointerException with this message, so a presenter
   * is never built around a null view.
   */
  public static MineContract.View providesMineContractView(MinePresenterModule instance) {
    return Preconditions.checkNotNull(instance.providesMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

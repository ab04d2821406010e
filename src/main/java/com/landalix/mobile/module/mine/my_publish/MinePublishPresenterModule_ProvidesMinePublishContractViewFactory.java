/*
 * Supplies the MinePublishContract.View held by a MinePublishPresenterModule, either through a
 * Factory instance or through the static method that the component calls directly. Both paths end
 * in the module's own providesMinePublishContractView.
 */
package com.landalix.mobile.module.mine.my_publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinePublishPresenterModule_ProvidesMinePublishContractViewFactory implements Factory<MinePublishContract.View> {
  private final MinePublishPresenterModule module;

  public MinePublishPresenterModule_ProvidesMinePublishContractViewFactory(
      MinePublishPresenterModule module) {
    this.module = module;
  }

  @Override
  public MinePublishContract.View get() {
    return providesMinePublishContractView(module);
  }

  public static MinePublishPresenterModule_ProvidesMinePublishContractViewFactory create(
      MinePublishPresenterModule module) {
    return new MinePublishPresenterModule_ProvidesMinePublishContractViewFactory(module);
  }

  public static MinePublishContract.View providesMinePublishContractView(
      MinePublishPresenterModule instance) {
    // If the module returns null, the call fails here with a NullPointerException carrying this
    // message, so no presenter is ever built with a null view.
    return Preconditions.checkNotNull(instance.providesMinePublishContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

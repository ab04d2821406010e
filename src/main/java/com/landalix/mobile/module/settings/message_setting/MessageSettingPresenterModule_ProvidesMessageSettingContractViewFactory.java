/*
 * Exposes MessageSettingPresenterModule.providesMessageSettingContractView in two ways: as a
 * Factory for callers holding an instance, and as a static method the component calls directly.
 */
package com.landalix.mobile.module.settings.message_setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSettingPresenterModule_ProvidesMessageSettingContractViewFactory implements Factory<MessageSettingContract.View> {
  private final MessageSettingPresenterModule module;

  public MessageSettingPresenterModule_ProvidesMessageSettingContractViewFactory(MessageSettingPresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageSettingContract.View get() {
    // Delegates on every call, so the module decides whether the same view is returned.
    return providesMessageSettingContractView(module);
  }

  public static MessageSettingPresenterModule_ProvidesMessageSettingContractViewFactory create(
      MessageSettingPresenterModule module) {
    return new MessageSettingPresenterModule_ProvidesMessageSettingContractViewFactory(module);
  }

  public static MessageSettingContract.View providesMessageSettingContractView(
      MessageSettingPresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so the
    // presenter never receives null.
    return Preconditions.checkNotNull(instance.providesMessageSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

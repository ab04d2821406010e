/*
 * Gets the LiveHoodContract.View from a LiveHoodPresenterModule. Callers can use get() on an
 * instance, or call the static method directly as the component does. Both paths go through the
 * same null check, so a module that returns null fails at injection time.
 */
package com.landalix.mobile.module.live_hood;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveHoodPresenterModule_ProvidesLiveHoodContractViewFactory implements Factory<LiveHoodContract.View> {
  private final LiveHoodPresenterModule module;

  public LiveHoodPresenterModule_ProvidesLiveHoodContractViewFactory(
      LiveHoodPresenterModule module) {
    this.module = module;
  }

  @Override
  public LiveHoodContract.View get() {
    return providesLiveHoodContractView(module);
  }

  public static LiveHoodPresenterModule_ProvidesLiveHoodContractViewFactory create(
      LiveHoodPresenterModule module) {
    return new LiveHoodPresenterModule_ProvidesLiveHoodContractViewFactory(module);
  }

  public static LiveHoodContract.View providesLiveHoodContractView(LiveHoodPresenterModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module's
    // method returns null.
    return Preconditions.checkNotNull(instance.providesLiveHoodContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wires a LiveHoodActivity to a new LiveHoodPresenter. The Builder must get a non-null
 * LiveHoodPresenterModule before build(). Each inject call then asks that module for the contract
 * view, wraps it in a presenter and stores it in the activity's mPresenter field. Nothing is
 * cached, so each injection creates its own presenter.
 */
package com.landalix.mobile.module.live_hood;

import dagger.internal.Preconditions;

public final class DaggerLiveHoodPresenterComponent implements LiveHoodPresenterComponent {
  private final LiveHoodPresenterModule liveHoodPresenterModule;

  private DaggerLiveHoodPresenterComponent(LiveHoodPresenterModule liveHoodPresenterModuleParam) {
    this.liveHoodPresenterModule = liveHoodPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LiveHoodPresenter getLiveHoodPresenter() {
    // A null view from the module throws NullPointerException inside the factory's check before
    // the constructor runs.
    return new LiveHoodPresenter(LiveHoodPresenterModule_ProvidesLiveHoodContractViewFactory.providesLiveHoodContractView(liveHoodPresenterModule));
  }

  @Override
  public void inject(LiveHoodActivity mActivity) {
    injectLiveHoodActivity(mActivity);
  }

  private LiveHoodActivity injectLiveHoodActivity(LiveHoodActivity instance) {
    LiveHoodActivity_MembersInjector.injectMPresenter(instance, getLiveHoodPresenter());
    return instance;
  }

  public static final class Builder {
    private LiveHoodPresenterModule liveHoodPresenterModule;

    private Builder() {
    }

    public Builder liveHoodPresenterModule(LiveHoodPresenterModule liveHoodPresenterModule) {
      this.liveHoodPresenterModule = Preconditions.checkNotNull(liveHoodPresenterModule);
      return this;
    }

    public LiveHoodPresenterComponent build() {
      // Throws IllegalStateException when liveHoodPresenterModule(...) was never called, so a
      // component cannot exist without its module.
      Preconditions.checkBuilderRequirement(liveHoodPresenterModule, LiveHoodPresenterModule.class);
      return new DaggerLiveHoodPresenterComponent(liveHoodPresenterModule);
    }
  }
}

/*
 * Supplies StartStuffActivity with its presenter. The Builder must be given a non-null
 * StartStuffPresenterModule before build. Each inject call then gets the contract view from that
 * module through the factory's static method, constructs a new StartStuffPresenter around it and
 * stores it in the activity's mPresenter field.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import dagger.internal.Preconditions;

public final class DaggerStartStuffPresenterComponent implements StartStuffPresenterComponent {
  private final StartStuffPresenterModule startStuffPresenterModule;

  private DaggerStartStuffPresenterComponent(Builder builder) {
    this.startStuffPresenterModule = builder.startStuffPresenterModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here: each call asks the module for the view again and returns a separate
   * presenter.
   */
  private StartStuffPresenter getStartStuffPresenter() {
    return new StartStuffPresenter(
        StartStuffPresenterModule_ProvidesStartStuffContractViewFactory.providesStartStuffContractView(
            startStuffPresenterModule));
  }

  @Override
  public void inject(StartStuffActivity mActivity) {
    injectStartStuffActivity(mActivity);
  }

  private StartStuffActivity injectStartStuffActivity(StartStuffActivity instance) {
    StartStuffActivity_MembersInjector.injectMPresenter(instance, getStartStuffPresenter());
    return instance;
  }

  public static final class Builder {
    private StartStuffPresenterModule startStuffPresenterModule;

    private Builder() {
    }

    public Builder startStuffPresenterModule(StartStuffPresenterModule startStuffPresenterModule) {
      this.startStuffPresenterModule = Preconditions.checkNotNull(startStuffPresenterModule);
      return this;
    }

    public StartStuffPresenterComponent build() {
      // Throws IllegalStateException if startStuffPresenterModule was never set on this builder.
      Preconditions.checkBuilderRequirement(startStuffPresenterModule, StartStuffPresenterModule.class);
      return new DaggerStartStuffPresenterComponent(this);
    }
  }
}

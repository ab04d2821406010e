/*
 * Builds a StartSeekHelpPresenter and places it in StartSeekHelpActivity. The Builder must be
 * given a non-null StartSeekHelpPresenterModule before build. Each inject call then asks that
 * module for the contract view through the factory's static method, wraps the view in a new
 * presenter and stores it in the activity's mPresenter field through the members injector.
 */
package com.landalix.mobile.module.start_forum.start_seek_help;

import dagger.internal.Preconditions;

public final class DaggerStartSeekHelpPresenterComponent implements StartSeekHelpPresenterComponent {
  private final StartSeekHelpPresenterModule startSeekHelpPresenterModule;

  private DaggerStartSeekHelpPresenterComponent(Builder builder) {
    this.startSeekHelpPresenterModule = builder.startSeekHelpPresenterModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here: each call asks the module for the view again and returns a separate
   * presenter, so two inject calls give two presenters.
   */
  private StartSeekHelpPresenter getStartSeekHelpPresenter() {
    return new StartSeekHelpPresenter(
        StartSeekHelpPresenterModule_ProvidesStartPostContractViewFactory.providesStartPostContractView(
            startSeekHelpPresenterModule));
  }

  @Override
  public void inject(StartSeekHelpActivity mActivity) {
    injectStartSeekHelpActivity(mActivity);
  }

  private StartSeekHelpActivity injectStartSeekHelpActivity(StartSeekHelpActivity instance) {
    StartSeekHelpActivity_MembersInjector.injectMPresenter(instance, getStartSeekHelpPresenter());
    return instance;
  }

  public static final class Builder {
    private StartSeekHelpPresenterModule startSeekHelpPresenterModule;

    private Builder() {
    }

    public Builder startSeekHelpPresenterModule(
        StartSeekHelpPresenterModule startSeekHelpPresenterModule) {
      this.startSeekHelpPresenterModule = Preconditions.checkNotNull(startSeekHelpPresenterModule);
      return this;
    }

    public StartSeekHelpPresenterComponent build() {
      // Throws IllegalStateException if startSeekHelpPresenterModule was never set on this
      // builder.
      Preconditions.checkBuilderRequirement(startSeekHelpPresenterModule, StartSeekHelpPresenterModule.class);
      return new DaggerStartSeekHelpPresenterComponent(this);
    }
  }
}

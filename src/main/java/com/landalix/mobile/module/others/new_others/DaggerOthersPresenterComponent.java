/*
 * Injects an OthersActivity with a new OthersPresenter. The Builder must be given an
 * OthersPresenterModule before build. inject then gets the view from that module, passes it to a
 * new presenter and assigns the presenter to the activity's mPresenter.
 */
package com.landalix.mobile.module.others.new_others;

import dagger.internal.Preconditions;

public final class DaggerOthersPresenterComponent implements OthersPresenterComponent {
  private final OthersPresenterModule othersPresenterModule;

  private DaggerOthersPresenterComponent(OthersPresenterModule othersPresenterModuleParam) {
    this.othersPresenterModule = othersPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter per inject call, so injecting the same activity twice replaces its
   * presenter. A null view from the module throws NullPointerException.
   */
  private OthersPresenter getOthersPresenter() {
    return new OthersPresenter(OthersPresenterModule_ProvidesOthersContractViewFactory.providesOthersContractView(othersPresenterModule));
  }

  @Override
  public void inject(OthersActivity mActivity) {
    injectOthersActivity(mActivity);
  }

  private OthersActivity injectOthersActivity(OthersActivity instance) {
    OthersActivity_MembersInjector.injectMPresenter(instance, getOthersPresenter());
    return instance;
  }

  public static final class Builder {
    private OthersPresenterModule othersPresenterModule;

    private Builder() {
    }

    public Builder othersPresenterModule(OthersPresenterModule othersPresenterModule) {
      // Passing null fails here with NullPointerException.
      this.othersPresenterModule = Preconditions.checkNotNull(othersPresenterModule);
      return this;
    }

    public OthersPresenterComponent build() {
      // Throws IllegalStateException when othersPresenterModule was never set.
      Preconditions.checkBuilderRequirement(othersPresenterModule, OthersPresenterModule.class);
      return new DaggerOthersPresenterComponent(othersPresenterModule);
    }
  }
}

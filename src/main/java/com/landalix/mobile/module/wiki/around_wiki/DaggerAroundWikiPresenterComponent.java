/*
 * Wires the presenter into AroundWikiActivity: inject builds a new AroundWikiPresenter from the
 * module's view and stores it in the activity's mPresenter field. Callers get the component
 * through builder(), pass an AroundWikiPresenterModule and call build().
 */
package com.landalix.mobile.module.wiki.around_wiki;

import dagger.internal.Preconditions;

public final class DaggerAroundWikiPresenterComponent implements AroundWikiPresenterComponent {
  private final AroundWikiPresenterModule aroundWikiPresenterModule;

  private DaggerAroundWikiPresenterComponent(AroundWikiPresenterModule aroundWikiPresenterModuleParam) {
    this.aroundWikiPresenterModule = aroundWikiPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a fresh presenter and asks the module for the view again, so two injected
   * activities get separate presenters.
   */
  private AroundWikiPresenter getAroundWikiPresenter() {
    return new AroundWikiPresenter(AroundWikiPresenterModule_ProvidesAroundWikiContractViewFactory.providesAroundWikiContractView(aroundWikiPresenterModule));
  }

  @Override
  public void inject(AroundWikiActivity mActivity) {
    injectAroundWikiActivity(mActivity);
  }

  private AroundWikiActivity injectAroundWikiActivity(AroundWikiActivity instance) {
    AroundWikiActivity_MembersInjector.injectMPresenter(instance, getAroundWikiPresenter());
    return instance;
  }

  public static final class Builder {
    private AroundWikiPresenterModule aroundWikiPresenterModule;

    private Builder() {
    }

    public Builder aroundWikiPresenterModule(AroundWikiPresenterModule aroundWikiPresenterModule) {
      // A null module is rejected here, not later at build time.
      this.aroundWikiPresenterModule = Preconditions.checkNotNull(aroundWikiPresenterModule);
      return this;
    }

    public AroundWikiPresenterComponent build() {
      // build throws an IllegalStateException if the module was never set.
      Preconditions.checkBuilderRequirement(aroundWikiPresenterModule, AroundWikiPresenterModule.class);
      return new DaggerAroundWikiPresenterComponent(aroundWikiPresenterModule);
    }
  }
}

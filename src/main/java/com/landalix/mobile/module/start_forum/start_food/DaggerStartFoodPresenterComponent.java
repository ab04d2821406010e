/*
 * Builds a StartFoodPresenter for a StartFoodActivity from a required StartFoodPresenterModule.
 * Callers first pass the module to the Builder, then call build, then inject. Injection takes the
 * view from the module through the factory's static provider method, wraps it in a new presenter,
 * and stores that presenter on the activity through the members injector. Nothing is cached, so
 * each inject call produces a separate presenter.
 */
package com.landalix.mobile.module.start_forum.start_food;

import dagger.internal.Preconditions;

public final class DaggerStartFoodPresenterComponent implements StartFoodPresenterComponent {
  private final StartFoodPresenterModule startFoodPresenterModule;

  private DaggerStartFoodPresenterComponent(StartFoodPresenterModule startFoodPresenterModuleParam) {
    this.startFoodPresenterModule = startFoodPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This constructs a new presenter on every call with no scoping, so injecting the same activity
   * twice replaces its presenter with a fresh instance.
   */
  private StartFoodPresenter getStartFoodPresenter() {
    return new StartFoodPresenter(StartFoodPresenterModule_ProvidesStartFoodContractViewFactory.providesStartFoodContractView(startFoodPresenterModule));
  }

  @Override
  public void inject(StartFoodActivity mActivity) {
    injectStartFoodActivity(mActivity);
  }

  private StartFoodActivity injectStartFoodActivity(StartFoodActivity instance) {
    StartFoodActivity_MembersInjector.injectMPresenter(instance, getStartFoodPresenter());
    return instance;
  }

  public static final class Builder {
    private StartFoodPresenterModule startFoodPresenterModule;

    private Builder() {
    }

    public Builder startFoodPresenterModule(StartFoodPresenterModule startFoodPresenterModule) {
      // A null module is rejected here, when it is passed in, rather than later when build runs.
      this.startFoodPresenterModule = Preconditions.checkNotNull(startFoodPresenterModule);
      return this;
    }

    public StartFoodPresenterComponent build() {
      // If startFoodPresenterModule was never called, build fails here instead of producing a
      // component that would break during injection.
      Preconditions.checkBuilderRequirement(startFoodPresenterModule, StartFoodPresenterModule.class);
      return new DaggerStartFoodPresenterComponent(startFoodPresenterModule);
    }
  }
}

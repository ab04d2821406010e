/*
 * Builds the dependency graph for the note screen. Builder requires a StartNotePresenterModule.
 * Each inject() call then creates a new StartNotePresenter around the view from the module's
 * providesStartPostContractView and assigns it to the activity's mPresenter. The module is the
 * component's only state, and nothing is cached between injections.
 */
package com.landalix.mobile.module.start_forum.start_note;

import dagger.internal.Preconditions;

public final class DaggerStartNotePresenterComponent implements StartNotePresenterComponent {
  private final StartNotePresenterModule startNotePresenterModule;

  private DaggerStartNotePresenterComponent(StartNotePresenterModule startNotePresenterModuleParam) {
    this.startNotePresenterModule = startNotePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetches the view anew each time through the factory, which rejects a null from the module.
   */
  private StartNotePresenter getStartNotePresenter() {
    return new StartNotePresenter(
        StartNotePresenterModule_ProvidesStartPostContractViewFactory.providesStartPostContractView(startNotePresenterModule));
  }

  @Override
  public void inject(StartNoteActivity mActivity) {
    injectStartNoteActivity(mActivity);
  }

  private StartNoteActivity injectStartNoteActivity(StartNoteActivity instance) {
    StartNoteActivity_MembersInjector.injectMPresenter(instance, getStartNotePresenter());
    return instance;
  }

  public static final class Builder {
    private StartNotePresenterModule startNotePresenterModule;

    private Builder() {
    }

    public Builder startNotePresenterModule(StartNotePresenterModule startNotePresenterModule) {
      this.startNotePresenterModule = Preconditions.checkNotNull(startNotePresenterModule);
      return this;
    }

    public StartNotePresenterComponent build() {
      // Throws IllegalStateException when startNotePresenterModule() was not called before
      // build().
      Preconditions.checkBuilderRequirement(startNotePresenterModule, StartNotePresenterModule.class);
      return new DaggerStartNotePresenterComponent(startNotePresenterModule);
    }
  }
}

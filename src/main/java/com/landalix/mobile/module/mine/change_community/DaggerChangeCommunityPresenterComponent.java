/*
 * Injects a ChangeCommunityActivity with a new ChangeCommunityPresenter. Build through builder(),
 * pass a non-null ChangeCommunityPresenterModule, then call build(). Each inject call takes the
 * view from that module through the factory's null check, constructs a presenter around it and
 * stores it in the activity's mPresenter field. Presenters are not cached, so injecting twice
 * creates two.
 */
package com.landalix.mobile.module.mine.change_community;

import dagger.internal.Preconditions;

public final class DaggerChangeCommunityPresenterComponent implements ChangeCommunityPresenterComponent {
  private final ChangeCommunityPresenterModule changeCommunityPresenterModule;

  private DaggerChangeCommunityPresenterComponent(
      ChangeCommunityPresenterModule changeCommunityPresenterModuleParam) {
    this.changeCommunityPresenterModule = changeCommunityPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ChangeCommunityPresenter getChangeCommunityPresenter() {
    // A null view from the module throws inside the factory before a presenter is built.
    return new ChangeCommunityPresenter(ChangeCommunityPresenterModule_ProvidesChangeCommunityContractViewFactory.providesChangeCommunityContractView(changeCommunityPresenterModule));
  }

  @Override
  public void inject(ChangeCommunityActivity mActivity) {
    injectChangeCommunityActivity(mActivity);
  }

  private ChangeCommunityActivity injectChangeCommunityActivity(ChangeCommunityActivity instance) {
    ChangeCommunityActivity_MembersInjector.injectMPresenter(instance, getChangeCommunityPresenter());
    return instance;
  }

  public static final class Builder {
    private ChangeCommunityPresenterModule changeCommunityPresenterModule;

    private Builder() {
    }

    public Builder changeCommunityPresenterModule(
        ChangeCommunityPresenterModule changeCommunityPresenterModule) {
      // Rejects null at once with NullPointerException, so a missing module is reported where it
      // was passed.
      this.changeCommunityPresenterModule = Preconditions.checkNotNull(changeCommunityPresenterModule);
      return this;
    }

    public ChangeCommunityPresenterComponent build() {
      // Throws IllegalStateException when the module setter was never called before build().
      Preconditions.checkBuilderRequirement(changeCommunityPresenterModule, ChangeCommunityPresenterModule.class);
      return new DaggerChangeCommunityPresenterComponent(changeCommunityPresenterModule);
    }
  }
}

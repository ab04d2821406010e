/*
 * Fills in the presenter of an AboutActivity. The Builder must get a non-null AboutPresenterModule
 * before build. Each inject then takes the view from that module, wraps it in a new AboutPresenter
 * and writes it into the activity.
 */
package com.landalix.mobile.module.settings.about;

import dagger.internal.Preconditions;

public final class DaggerAboutPresenterComponent implements AboutPresenterComponent {
    private final AboutPresenterModule aboutPresenterModule;

    private DaggerAboutPresenterComponent(AboutPresenterModule aboutPresenterModuleParam) {
        aboutPresenterModule = aboutPresenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a new presenter on each call with no caching, and the view comes through the factory's
     * null check.
     */
    private AboutPresenter getAboutPresenter() {
    return new AboutPresenter(
        AboutPresenterModule_ProvidesAboutContractViewFactory.providesAboutContractView(aboutPresenterModule));
  }

    @Override
    public void inject(AboutActivity mActivity) {
    injectAboutActivity(mActivity);
  }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
        AboutActivity_MembersInjector.injectMPresenter(instance, getAboutPresenter());
    return instance;
  }

  public static final class Builder {
    private AboutPresenterModule aboutPresenterModule;

      private Builder() { }

      public Builder aboutPresenterModule(AboutPresenterModule aboutPresenterModule) {
          // A null module fails at this setter.
          this.aboutPresenterModule = Preconditions.checkNotNull(aboutPresenterModule);
      return this;
    }

      public AboutPresenterComponent build() {
          // Throws if the module setter was skipped, since the view can come from nowhere else.
          Preconditions.checkBuilderRequirement(aboutPresenterModule, AboutPresenterModule.class);
      return new DaggerAboutPresenterComponent(aboutPresenterModule);
    }
  }
}

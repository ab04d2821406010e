/*
 * Builds the daily popup dependency graph. A caller obtains a Builder, supplies the module and
 * calls build. Calling inject on the result then creates a presenter around the view the module
 * provides and stores it in the activity's presenter field.
 */
package com.landalix.mobile.module.popup.daily_popup;

import dagger.internal.Preconditions;

public final class DaggerDailyPopupPresenterComponent implements DailyPopupPresenterComponent {
  private final DailyPopupPresenterModule dailyPopupPresenterModule;

  private DaggerDailyPopupPresenterComponent(DailyPopupPresenterModule dailyPopupPresenterModuleParam) {
    this.dailyPopupPresenterModule = dailyPopupPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so every inject call constructs a fresh presenter and asks the module for
   * the view again.
   */
  private DailyPopupPresenter getDailyPopupPresenter() {
    return new DailyPopupPresenter(DailyPopupPresenterModule_ProvidesDailyPopupContractViewFactory.providesDailyPopupContractView(dailyPopupPresenterModule));
  }

  @Override
  public void inject(DailyPopupActivity mActivity) {
    injectDailyPopupActivity(mActivity);
  }

  private DailyPopupActivity injectDailyPopupActivity(DailyPopupActivity instance) {
    DailyPopupActivity_MembersInjector.injectMPresenter(instance, getDailyPopupPresenter());
    return instance;
  }

  public static final class Builder {
    private DailyPopupPresenterModule dailyPopupPresenterModule;

    private Builder() {
    }

    public Builder dailyPopupPresenterModule(DailyPopupPresenterModule dailyPopupPresenterModule) {
      // Passing null throws at once instead of at build time.
      this.dailyPopupPresenterModule = Preconditions.checkNotNull(dailyPopupPresenterModule);
      return this;
    }

    public DailyPopupPresenterComponent build() {
      // Throws IllegalStateException when the module setter was never called.
      Preconditions.checkBuilderRequirement(dailyPopupPresenterModule, DailyPopupPresenterModule.class);
      return new DaggerDailyPopupPresenterComponent(dailyPopupPresenterModule);
    }
  }
}

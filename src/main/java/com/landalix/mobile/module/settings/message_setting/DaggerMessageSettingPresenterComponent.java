/*
 * Builds a MessageSettingPresenter from the view that MessageSettingPresenterModule supplies and
 * assigns it to a MessageSettingActivity's mPresenter. The call order is builder(),
 * messageSettingPresenterModule(...), build(), then inject(activity).
 */
package com.landalix.mobile.module.settings.message_setting;

import dagger.internal.Preconditions;

public final class DaggerMessageSettingPresenterComponent implements MessageSettingPresenterComponent {
  private final MessageSettingPresenterModule messageSettingPresenterModule;

  private DaggerMessageSettingPresenterComponent(
      MessageSettingPresenterModule messageSettingPresenterModuleParam) {

    this.messageSettingPresenterModule = messageSettingPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is no caching: every call asks the module for the view again and makes a new presenter.
   */
  private MessageSettingPresenter getMessageSettingPresenter() {
    return new MessageSettingPresenter(MessageSettingPresenterModule_ProvidesMessageSettingContractViewFactory.providesMessageSettingContractView(messageSettingPresenterModule));
  }

  @Override
  public void inject(MessageSettingActivity mActivity) {
    injectMessageSettingActivity(mActivity);
  }

  /**
   * Returns the activity it was given, and inject ignores that value.
   */
  private MessageSettingActivity injectMessageSettingActivity(MessageSettingActivity instance) {
    MessageSettingActivity_MembersInjector.injectMPresenter(instance, getMessageSettingPresenter());
    return instance;
  }

  public static final class Builder {
    private MessageSettingPresenterModule messageSettingPresenterModule;

    private Builder() {
    }

    public Builder messageSettingPresenterModule(
        MessageSettingPresenterModule messageSettingPresenterModule) {
      // A null module throws NullPointerException here, before build().
      this.messageSettingPresenterModule = Preconditions.checkNotNull(messageSettingPresenterModule);
      return this;
    }

    public MessageSettingPresenterComponent build() {
      // Throws IllegalStateException when the setter above was never called.
      Preconditions.checkBuilderRequirement(messageSettingPresenterModule, MessageSettingPresenterModule.class);
      return new DaggerMessageSettingPresenterComponent(messageSettingPresenterModule);
    }
  }
}

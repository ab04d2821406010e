/*
 * Assigns the presenter field of a MessageSettingActivity, either from a stored Provider via
 * injectMembers or directly via the static injectMPresenter.
 */
package com.landalix.mobile.module.settings.message_setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSettingActivity_MembersInjector implements MembersInjector<MessageSettingActivity> {
  private final Provider<MessageSettingPresenter> mPresenterProvider;

  public MessageSettingActivity_MembersInjector(
      Provider<MessageSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageSettingActivity> create(
      Provider<MessageSettingPresenter> mPresenterProvider) {
    return new MessageSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageSettingActivity instance) {
    // The provider is queried on every call, so repeated injection may replace the field with a
    // different presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageSettingActivity instance,
      MessageSettingPresenter mPresenter) {
    // Plain field write: a null presenter is not checked and is stored as is.
    instance.mPresenter = mPresenter;
  }
}

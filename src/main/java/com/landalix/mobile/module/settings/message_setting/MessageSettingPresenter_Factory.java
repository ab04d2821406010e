/*
 * Creates MessageSettingPresenter instances from a view Provider, and get() pulls a view and
 * builds a new presenter on each call.
 */
package com.landalix.mobile.module.settings.message_setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageSettingPresenter_Factory implements Factory<MessageSettingPresenter> {
  private final Provider<MessageSettingContract.View> mViewProvider;

  public MessageSettingPresenter_Factory(Provider<MessageSettingContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MessageSettingPresenter get() {
    return new MessageSettingPresenter(mViewProvider.get());
  }

  public static MessageSettingPresenter_Factory create(
      Provider<MessageSettingContract.View> mViewProvider) {
    return new MessageSettingPresenter_Factory(mViewProvider);
  }

  public static MessageSettingPresenter newInstance(Object mView) {
    // The argument is typed Object and cast, so passing anything other than a
    // MessageSettingContract.View throws ClassCastException.
    return new MessageSettingPresenter(((MessageSettingContract.View) mView));
  }
}

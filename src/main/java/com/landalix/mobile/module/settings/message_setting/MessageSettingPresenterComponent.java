/*
 * Declares the injector that uses MessageSettingPresenterModule to fill a MessageSettingActivity's
 * fields.
 */
package com.landalix.mobile.module.settings.message_setting;

import dagger.Component;

@Component(modules = {MessageSettingPresenterModule.class})
public interface MessageSettingPresenterComponent {
    void inject(MessageSettingActivity mActivity);
}

/*
 * Dagger component whose inject fills a BindPhoneActivity using BindPhonePresenterModule.
 */
package com.landalix.mobile.module.settings.bind_phone;

import dagger.Component;

@Component(modules = BindPhonePresenterModule.class)
public interface BindPhonePresenterComponent {
    void inject(BindPhoneActivity mActivity);
}

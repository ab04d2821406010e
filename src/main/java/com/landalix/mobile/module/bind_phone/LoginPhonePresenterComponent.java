/*
 * Declares the injection entry point that fills a LoginBindActivity's dependencies from the
 * module.
 */
package com.landalix.mobile.module.bind_phone;

import dagger.Component;

@Component(modules = LoginPhonePresenterModule.class)
public interface LoginPhonePresenterComponent {
    void inject(LoginBindActivity activity);
}

/*
 * Declares an injector backed by LoginPresenterModule that fills a LoginActivity's injected
 * members.
 */
package com.landalix.mobile.module.login;

import dagger.Component;

@Component(modules = LoginPresenterModule.class)
public interface LoginPresenterComponent {
    void inject(LoginActivity mActivity);
}

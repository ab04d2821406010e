/*
 * Dagger component that injects a ForgetPasswordActivity's fields from
 * ForgetPasswordPresenterModule.
 */
package com.landalix.mobile.module.register.forget_password;

import dagger.Component;

@Component(modules = {ForgetPasswordPresenterModule.class})
public interface ForgetPasswordPresenterComponent {
    void inject(ForgetPasswordActivity mActivity);
}

/*
 * Declares the injector that fills a ResetPasswordActivity using bindings from
 * ResetPasswordPresenterModule.
 */
package com.landalix.mobile.module.settings.reset_password;

import dagger.Component;

@Component(modules = {ResetPasswordPresenterModule.class})
public interface ResetPasswordPresenterComponent {
    void inject(ResetPasswordActivity mActivity );
}

/*
 * Declares the injection entry point that hands RegisterActivity its presenter, using objects
 * drawn from RegisterPresenterModule.
 */
package com.landalix.mobile.module.register.register;

import dagger.Component;

@Component(modules = {RegisterPresenterModule.class})
public interface RegisterPresenterComponent {
    void inject(RegisterActivity mActivity);
}

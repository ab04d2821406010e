/*
 * Declares the single injection entry point for SelectLocationActivity, backed by
 * SelectLocationPresenterModule.
 */
package com.landalix.mobile.module.register.select_location;

import dagger.Component;

@Component(modules = SelectLocationPresenterModule.class)
public interface SelectLocationPresenterComponent {
    void inject(SelectLocationActivity mActivity);
}

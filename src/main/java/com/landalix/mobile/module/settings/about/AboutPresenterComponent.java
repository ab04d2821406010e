/*
 * Declares the entry point that injects AboutActivity using the bindings from
 * AboutPresenterModule.
 */
package com.landalix.mobile.module.settings.about;

import dagger.Component;

@Component(modules = AboutPresenterModule.class)
public interface AboutPresenterComponent {
    void inject(AboutActivity mActivity);
}

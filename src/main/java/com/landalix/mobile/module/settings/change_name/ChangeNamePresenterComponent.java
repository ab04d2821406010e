/*
 * Declares the injector that fills the activity's presenter using objects the module supplies.
 */
package com.landalix.mobile.module.settings.change_name;

import dagger.Component;

@Component(modules = {ChangeNamePresenterModule.class})
public interface ChangeNamePresenterComponent {
    void inject(ChangeNameActivity mActivity);
}

/*
 * Declares the injector that fills a SelectSexPopActivity using bindings from
 * SelectSexPresenterModule.
 */
package com.landalix.mobile.module.settings.select_sex;

import dagger.Component;

@Component(modules = {SelectSexPresenterModule.class})
public interface SelectSexPresenterComponent {
    void inject(SelectSexPopActivity mActivity );
}

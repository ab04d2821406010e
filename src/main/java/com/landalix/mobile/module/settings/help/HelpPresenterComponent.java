/*
 * Declares the injector that takes HelpPresenterModule and fills a HelpActivity's fields.
 */
package com.landalix.mobile.module.settings.help;

import dagger.Component;

@Component(modules = { HelpPresenterModule.class })
public interface HelpPresenterComponent {
    void inject(HelpActivity mActivity);
}

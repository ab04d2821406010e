/*
 * Declares the component, built from StartOptionPresenterModule, that fills the injected fields of
 * a StartOptionActivity.
 */
package com.landalix.mobile.module.start_forum.start_option;

import dagger.Component;

@Component(modules = StartOptionPresenterModule.class)
public interface StartOptionPresenterComponent {

    void inject(StartOptionActivity mActivity);

}

/*
 * Declares the entry point that fills StartNewsActivity's injected members from
 * StartNewsPresenterModule.
 */
package com.landalix.mobile.module.start_forum.start_news;

import dagger.Component;

@Component(modules = StartNewsPresenterModule.class)
public interface StartNewsPresenterComponent {

    void inject(StartNewsActivity activity);
}

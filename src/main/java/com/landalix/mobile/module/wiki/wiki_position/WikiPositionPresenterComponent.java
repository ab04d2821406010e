/*
 * Declares the injector that fills a WikiPositionActivity using bindings from
 * WikiPositionPresenterModule.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import dagger.Component;

@Component(modules = WikiPositionPresenterModule.class)
public interface WikiPositionPresenterComponent {
    void inject(WikiPositionActivity activity);
}

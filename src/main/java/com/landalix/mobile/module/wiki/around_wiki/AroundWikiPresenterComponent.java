/*
 * Dagger component that fills an AroundWikiActivity's injected fields using
 * AroundWikiPresenterModule.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import dagger.Component;

@Component(modules = AroundWikiPresenterModule.class)
public interface AroundWikiPresenterComponent {
    void inject(AroundWikiActivity mActivity);
}

/*
 * Declares a component that uses CollectStuffPresenterModule to fill the injectable fields of a
 * CollectStuffFragment.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import dagger.Component;

@Component(modules = CollectStuffPresenterModule.class)
public interface CollectStuffPresenterComponent {
    void inject(CollectStuffFragment fragment);
}

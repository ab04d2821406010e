/*
 * Declares the graph that fills a MineFragmentNew's dependencies from what MinePresenterModule
 * supplies.
 */
package com.landalix.mobile.module.mine.mine;

import dagger.Component;

@Component(modules = MinePresenterModule.class)
public interface MinePresenterComponent {
    void inject(MineFragmentNew mActivity);
}

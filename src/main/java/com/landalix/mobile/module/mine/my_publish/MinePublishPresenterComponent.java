/*
 * Declares the Dagger component, backed by MinePublishPresenterModule, that injects
 * MinePublishActivity.
 */
package com.landalix.mobile.module.mine.my_publish;

import dagger.Component;

@Component(modules = MinePublishPresenterModule.class)
public
interface MinePublishPresenterComponent {
    void inject(MinePublishActivity mActivity);
}

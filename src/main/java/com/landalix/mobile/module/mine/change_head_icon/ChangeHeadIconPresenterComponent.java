/*
 * Declares a component that uses ChangeHeadIconPresenterModule to fill the injectable fields of a
 * ChangeHeadIconActivity.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import dagger.Component;

@Component(modules = ChangeHeadIconPresenterModule.class)
public interface ChangeHeadIconPresenterComponent {
    void inject(ChangeHeadIconActivity activity);
}

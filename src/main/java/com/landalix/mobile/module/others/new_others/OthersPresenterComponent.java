/*
 * Dagger component that injects OthersActivity using OthersPresenterModule.
 */
package com.landalix.mobile.module.others.new_others;

import dagger.Component;

@Component(modules={OthersPresenterModule.class})
public interface OthersPresenterComponent {
    void inject(OthersActivity activity);
}

/*
 * Dagger component with one job: filling a StartLiveActivity's members using
 * StartLivePresenterModule.
 */
package com.landalix.mobile.module.start_forum.start_live;

import dagger.Component;

@Component(modules = StartLivePresenterModule.class)
public interface StartLivePresenterComponent {
    void inject(StartLiveActivity mActivity);
}

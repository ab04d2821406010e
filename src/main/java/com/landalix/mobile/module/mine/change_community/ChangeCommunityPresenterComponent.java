/*
 * Declares an injector that uses ChangeCommunityPresenterModule to fill a
 * ChangeCommunityActivity's injected members.
 */
package com.landalix.mobile.module.mine.change_community;

import dagger.Component;

@Component(modules = ChangeCommunityPresenterModule.class)
public interface ChangeCommunityPresenterComponent {
    void inject(ChangeCommunityActivity mActivity);
}

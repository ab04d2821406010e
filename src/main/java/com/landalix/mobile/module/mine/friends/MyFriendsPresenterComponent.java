/*
 * Declares the Dagger component that injects MyFriendsActivity from MyFriendsPresenterModule.
 */
package com.landalix.mobile.module.mine.friends;

import dagger.Component;

@Component(modules = MyFriendsPresenterModule.class)
public interface MyFriendsPresenterComponent {
    void inject(MyFriendsActivity mActivity);
}

package com.landalix.mobile.module.mine.friends;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the follows and fans screen to its presenter.
 */
@Module
public class MyFriendsPresenterModule {

    private final MyFriendsContract.View mView;

    public MyFriendsPresenterModule(MyFriendsContract.View view) {
        mView = view;
    }

    @Provides
    MyFriendsContract.View providesMyFriendsContractView() {
        return mView;
    }
}

/*
 * A Dagger module that hands the community sheet, given at construction, to anything needing a
 * ChangeCommunityContract.View, such as ChangeCommunityPresenter's constructor.
 */
package com.landalix.mobile.module.mine.change_community;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the community list to its presenter.
 */
@Module
public class ChangeCommunityPresenterModule {

    private final ChangeCommunityContract.View mView;

    public ChangeCommunityPresenterModule(ChangeCommunityContract.View view) {
        mView = view;
    }

    @Provides
    ChangeCommunityContract.View providesChangeCommunityContractView() {
        return mView;
    }
}

/*
 * Dagger module that supplies the view given at construction wherever the forum detail presenter's
 * graph needs a ForumDetailContract.View.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class ForumDetailPresenterModule {

    private final ForumDetailContract.View mView;

    public ForumDetailPresenterModule(ForumDetailContract.View view) {
        mView = view;
    }

    @Provides
    ForumDetailContract.View providesForumDetailContractView() {
        return mView;
    }
}

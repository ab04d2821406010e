package com.landalix.mobile.module.mine.welfare_and_activity;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the my activities and welfare screen to its presenter.
 */
@Module
public class MyActivityAndWelfarePresenterModule {

    private final MyActivityAndWelfareContract.View mView;

    public MyActivityAndWelfarePresenterModule(MyActivityAndWelfareContract.View view) {
        mView = view;
    }

    @Provides
    MyActivityAndWelfareContract.View providesMyActivityAndWelfareContractView() {
        return mView;
    }
}

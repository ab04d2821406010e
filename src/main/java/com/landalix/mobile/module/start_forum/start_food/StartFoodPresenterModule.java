/*
 * Dagger module that hands the component the view given to its constructor, so the food presenter
 * is built around the activity that made the module.
 */
package com.landalix.mobile.module.start_forum.start_food;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the food note editor to its presenter.
 */
@Module
public class StartFoodPresenterModule {

    private final StartFoodContract.View mView;

    public StartFoodPresenterModule(StartFoodContract.View view) {
        mView = view;
    }

    @Provides
    StartFoodContract.View providesStartFoodContractView() {
        return mView;
    }
}

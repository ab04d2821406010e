/*
 * Supplies Dagger with the view passed to the constructor, so SelectSexPresenter's injected
 * constructor receives the activity that built this module.
 */
package com.landalix.mobile.module.settings.select_sex;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class SelectSexPresenterModule {

    private final SelectSexContract.View mView;

    public SelectSexPresenterModule(SelectSexContract.View view) {
        mView = view;
    }

    @Provides
    SelectSexContract.View providesSelectSexContractView() {
        return mView;
    }
}

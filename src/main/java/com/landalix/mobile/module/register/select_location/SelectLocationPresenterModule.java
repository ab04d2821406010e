/*
 * Dagger module that supplies the View given to its constructor, so SelectLocationPresenter's
 * @Inject constructor receives that screen.
 */
package com.landalix.mobile.module.register.select_location;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the city screen to its presenter.
 */
@Module
public class SelectLocationPresenterModule {

    private final SelectLocationContract.View mView;

    public SelectLocationPresenterModule(SelectLocationContract.View view) {
        mView = view;
    }

    @Provides
    SelectLocationContract.View providesSelectLocationContractView() {
        return mView;
    }
}

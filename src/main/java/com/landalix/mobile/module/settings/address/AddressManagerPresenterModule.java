/*
 * Dagger module that hands the activity passed to its constructor to AddressManagerPresenter's
 * injected constructor as its AddressManagerContract.View. The component builder must be given an
 * instance of it.
 */
package com.landalix.mobile.module.settings.address;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the address list screen to its presenter.
 */
@Module
public class AddressManagerPresenterModule {

    private final AddressManagerContract.View mView;

    public AddressManagerPresenterModule(AddressManagerContract.View view) {
        mView = view;
    }

    @Provides
    AddressManagerContract.View providesAddressManagerContractView() {
        return mView;
    }
}

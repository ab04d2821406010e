/*
 * Dagger module that hands the agreement activity, given to its constructor, to
 * AgreementPresenter's injected constructor as its AgreementContract.View.
 */
package com.landalix.mobile.module.register.agreement;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the agreement screen to its presenter.
 */
@Module
public class AgreementPresenterModule {

    private final AgreementContract.View mView;

    public AgreementPresenterModule(AgreementContract.View view) {
        mView = view;
    }

    @Provides
    AgreementContract.View providesAgreementContractView() {
        return mView;
    }
}

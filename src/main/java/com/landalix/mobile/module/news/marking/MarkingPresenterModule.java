/*
 * Dagger module that supplies the rating popup's view, given to its constructor, to
 * MarkingPresenter.
 */
package com.landalix.mobile.module.news.marking;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the rating popup to its presenter.
 */
@Module
public class MarkingPresenterModule {

    private final MarkingContract.View mView;

    public MarkingPresenterModule(MarkingContract.View view) {
        mView = view;
    }

    @Provides
    MarkingContract.View providesMarkingContractView() {
        return mView;
    }
}

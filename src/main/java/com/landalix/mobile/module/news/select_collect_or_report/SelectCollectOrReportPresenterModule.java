/*
 * Dagger module that holds the activity given to its constructor and provides it as
 * SelectCollectOrReportContract.View, so SelectCollectOrReportPresenter's injected constructor
 * receives that view.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the popup to its presenter.
 */
@Module
public class SelectCollectOrReportPresenterModule {

    private final SelectCollectOrReportContract.View mView;

    public SelectCollectOrReportPresenterModule(SelectCollectOrReportContract.View view) {
        mView = view;
    }

    @Provides
    SelectCollectOrReportContract.View providesSelectCollectOrReportContractView() {
        return mView;
    }
}

/*
 * Dagger module that supplies the view passed to its constructor wherever a
 * CollectStuffContract.View is injected, so the presenter is built around that page.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the collected stuff page to its presenter.
 */
@Module
public class CollectStuffPresenterModule {

    private final CollectStuffContract.View mView;

    public CollectStuffPresenterModule(CollectStuffContract.View view) {
        mView = view;
    }

    @Provides
    CollectStuffContract.View providesCollectStuffContractView() {
        return mView;
    }
}

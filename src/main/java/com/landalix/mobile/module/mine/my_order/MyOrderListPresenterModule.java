/*
 * Dagger module that gives the points order list's presenter the screen passed to its constructor
 * wherever MyOrderListContract.View is injected.
 */
package com.landalix.mobile.module.mine.my_order;

import dagger.Module;
import dagger.Provides;

/**
 * Hands my points orders screen to its presenter.
 */
@Module
public class MyOrderListPresenterModule {

    private final MyOrderListContract.View mView;

    public MyOrderListPresenterModule(MyOrderListContract.View view) {
        mView = view;
    }

    @Provides
    MyOrderListContract.View providesContractView() {
        return mView;
    }
}

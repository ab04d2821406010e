package com.landalix.mobile.module.mine.my_order_detail;

import dagger.Module;
import dagger.Provides;

/**
 * Hands a points order's detail screen to its presenter.
 */
@Module
public class MyOrderDetailPresenterModule {

    private final MyOrderDetailContract.View mView;

    public MyOrderDetailPresenterModule(MyOrderDetailContract.View view) {
        mView = view;
    }

    @Provides
    MyOrderDetailContract.View providesFormDetailContractView() {
        return mView;
    }
}

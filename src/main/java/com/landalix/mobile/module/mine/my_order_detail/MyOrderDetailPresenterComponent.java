/*
 * Declares the injector that fills MyOrderDetailActivity's presenter using
 * MyOrderDetailPresenterModule.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import dagger.Component;

@Component(modules = MyOrderDetailPresenterModule.class)
public interface MyOrderDetailPresenterComponent {
    void inject(MyOrderDetailActivity myOrderDetailActivity);
}

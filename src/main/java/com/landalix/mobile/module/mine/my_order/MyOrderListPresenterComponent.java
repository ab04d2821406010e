/*
 * Declares the graph that fills a MyOrderListActivity's dependencies from what
 * MyOrderListPresenterModule supplies.
 */
package com.landalix.mobile.module.mine.my_order;

import dagger.Component;

@Component(modules = MyOrderListPresenterModule.class)
public interface MyOrderListPresenterComponent {
    void inject(MyOrderListActivity activity);
}

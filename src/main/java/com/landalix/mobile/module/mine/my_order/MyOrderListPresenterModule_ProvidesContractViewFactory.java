/*
 * Exposes MyOrderListPresenterModule's providesContractView as a factory for
 * MyOrderListContract.View. It offers an instance get() and a static method, which the component
 * calls directly.
 */
package com.landalix.mobile.module.mine.my_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderListPresenterModule_ProvidesContractViewFactory implements Factory<MyOrderListContract.View> {
  private final MyOrderListPresenterModule module;

  public MyOrderListPresenterModule_ProvidesContractViewFactory(MyOrderListPresenterModule module) {
    this.module = module;
  }

  @Override
  public MyOrderListContract.View get() {
    return providesContractView(module);
  }

  public static MyOrderListPresenterModule_ProvidesContractViewFactory create(
      MyOrderListPresenterModule module) {
    return new MyOrderListPresenterModule_ProvidesContractViewFactory(module);
  }

  /**
   * Turns a null view from the module into a NullPointerException with this message, so no
   * presenter receives a null view.
   */
  public static MyOrderListContract.View providesContractView(MyOrderListPresenterModule instance) {
    return Preconditions.checkNotNull(instance.providesContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

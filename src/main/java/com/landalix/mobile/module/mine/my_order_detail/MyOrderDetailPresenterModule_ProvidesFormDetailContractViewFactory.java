/*
 * Obtains the presenter's view object from MyOrderDetailPresenterModule in one of two ways:
 * through get() as a Factory, or through the static method that the component calls directly. Both
 * paths pass through the same null check.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderDetailPresenterModule_ProvidesFormDetailContractViewFactory
    implements Factory<MyOrderDetailContract.View> {
  private final MyOrderDetailPresenterModule module;

  public MyOrderDetailPresenterModule_ProvidesFormDetailContractViewFactory(
      MyOrderDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public MyOrderDetailContract.View get() {
    return providesFormDetailContractView(module);
  }

  public static MyOrderDetailPresenterModule_ProvidesFormDetailContractViewFactory
      create(MyOrderDetailPresenterModule module) {
    return new MyOrderDetailPresenterModule_ProvidesFormDetailContractViewFactory(module);
  }

  /** Proxies {@link MyOrderDetailPresenterModule#providesFormDetailContractView()}. */
  public static MyOrderDetailContract.View providesFormDetailContractView(
      MyOrderDetailPresenterModule instance) {
    // A null return from the module throws NullPointerException with this message, so this path
    // never hands the presenter a null view.
    return Preconditions.checkNotNull(instance.providesFormDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

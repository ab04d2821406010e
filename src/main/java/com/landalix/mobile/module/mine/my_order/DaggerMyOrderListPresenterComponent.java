/*
 * Builds a MyOrderListPresenter for a MyOrderListActivity and stores it in the activity's
 * mPresenter field. The required order is builder(), then myOrderListPresenterModule(...), then
 * build() and inject(). The view each presenter receives is taken from the module at inject time.
 */
package com.landalix.mobile.module.mine.my_order;

import dagger.internal.Preconditions;

public final class DaggerMyOrderListPresenterComponent implements MyOrderListPresenterComponent {
  private final MyOrderListPresenterModule myOrderListPresenterModule;

  private DaggerMyOrderListPresenterComponent(MyOrderListPresenterModule myOrderListPresenterModuleParam) {
    this.myOrderListPresenterModule = myOrderListPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: every call fetches the view from the module again and constructs a new
   * presenter.
   */
  private MyOrderListPresenter getMyOrderListPresenter() {
    return new MyOrderListPresenter(MyOrderListPresenterModule_ProvidesContractViewFactory.providesContractView(myOrderListPresenterModule));
  }

  @Override
  public void inject(MyOrderListActivity mActivity) {
    injectMyOrderListActivity(mActivity);
  }

  /**
   * Returns the same activity it was given, after only its presenter field has been set.
   */
  private MyOrderListActivity injectMyOrderListActivity(MyOrderListActivity instance) {
    MyOrderListActivity_MembersInjector.injectMPresenter(instance, getMyOrderListPresenter());
    return instance;
  }

  public static final class Builder {
    private MyOrderListPresenterModule myOrderListPresenterModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with a NullPointerException rather than later inside build().
     */
    public Builder myOrderListPresenterModule(MyOrderListPresenterModule myOrderListPresenterModule) {
      this.myOrderListPresenterModule = Preconditions.checkNotNull(myOrderListPresenterModule);
      return this;
    }

    public MyOrderListPresenterComponent build() {
      // Guards against build() being called before a module was supplied, since the presenter
      // factory would otherwise dereference null.
      if (myOrderListPresenterModule == null) {
        throw new IllegalStateException(MyOrderListPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrderListPresenterComponent(myOrderListPresenterModule);
    }
  }
}

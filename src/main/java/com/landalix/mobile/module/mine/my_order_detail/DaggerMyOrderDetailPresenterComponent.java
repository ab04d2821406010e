/*
 * Builds the object graph that gives MyOrderDetailActivity its presenter. The Builder takes the
 * one required module, build() wraps it in the component, and inject() assigns a presenter into
 * the activity. The presenter gets its view from the module through the module factory's static
 * method. The activity field is set through the members injector's static setter, so no Provider
 * objects are kept.
 */
package com.landalix.mobile.module.mine.my_order_detail;

import dagger.internal.Preconditions;

public final class DaggerMyOrderDetailPresenterComponent
    implements MyOrderDetailPresenterComponent {
  private final MyOrderDetailPresenterModule myOrderDetailPresenterModule;

  private DaggerMyOrderDetailPresenterComponent(
      MyOrderDetailPresenterModule myOrderDetailPresenterModuleParam) {
    this.myOrderDetailPresenterModule = myOrderDetailPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter on every call, so each inject() gives a new instance wired to
   * whatever view the module returns at that moment.
   */
  private MyOrderDetailPresenter getMyOrderDetailPresenter() {
    return new MyOrderDetailPresenter(
        MyOrderDetailPresenterModule_ProvidesFormDetailContractViewFactory
            .providesFormDetailContractView(myOrderDetailPresenterModule));
  }

  @Override
  public void inject(MyOrderDetailActivity myOrderDetailActivity) {
    injectMyOrderDetailActivity(myOrderDetailActivity);
  }

  private MyOrderDetailActivity injectMyOrderDetailActivity(
      MyOrderDetailActivity instance) {
    MyOrderDetailActivity_MembersInjector.injectMyOrderDetailPresenter(
        instance, getMyOrderDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private MyOrderDetailPresenterModule myOrderDetailPresenterModule;

    private Builder() {}

    public Builder myOrderDetailPresenterModule(
        MyOrderDetailPresenterModule myOrderDetailPresenterModule) {
      this.myOrderDetailPresenterModule =
          Preconditions.checkNotNull(myOrderDetailPresenterModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the module setter was never called, so a component never
     * exists without its module.
     */
    public MyOrderDetailPresenterComponent build() {
      Preconditions.checkBuilderRequirement(
          myOrderDetailPresenterModule, MyOrderDetailPresenterModule.class);
      return new DaggerMyOrderDetailPresenterComponent(myOrderDetailPresenterModule);
    }
  }
}

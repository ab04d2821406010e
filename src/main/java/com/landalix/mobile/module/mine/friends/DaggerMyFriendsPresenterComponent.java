/*
 * Builds the object graph that gives MyFriendsActivity its presenter: a caller gets a Builder,
 * supplies a MyFriendsPresenterModule, calls build(), then passes the activity to inject.
 * Injection asks the module, through its factory, for the contract View. It wraps that View in a
 * new MyFriendsPresenter and writes it into the activity's mPresenter field.
 */
package com.landalix.mobile.module.mine.friends;

import dagger.internal.Preconditions;

public final class DaggerMyFriendsPresenterComponent implements MyFriendsPresenterComponent {
  private final MyFriendsPresenterModule myFriendsPresenterModule;

  private DaggerMyFriendsPresenterComponent(MyFriendsPresenterModule myFriendsPresenterModuleParam) {
    this.myFriendsPresenterModule = myFriendsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so each call builds a fresh presenter and injecting twice gives the
   * activity a different instance.
   */
  private MyFriendsPresenter getMyFriendsPresenter() {
    return new MyFriendsPresenter(MyFriendsPresenterModule_ProvidesMyFriendsContractViewFactory.providesMyFriendsContractView(myFriendsPresenterModule));
  }

  @Override
  public void inject(MyFriendsActivity mActivity) {
    injectMyFriendsActivity(mActivity);
  }

  private MyFriendsActivity injectMyFriendsActivity(MyFriendsActivity instance) {
    MyFriendsActivity_MembersInjector.injectMPresenter(instance, getMyFriendsPresenter());
    return instance;
  }

  public static final class Builder {
    private MyFriendsPresenterModule myFriendsPresenterModule;

    private Builder() {
    }

    public Builder myFriendsPresenterModule(MyFriendsPresenterModule myFriendsPresenterModule) {
      // A null module is rejected here with a NullPointerException instead of later at build time.
      this.myFriendsPresenterModule = Preconditions.checkNotNull(myFriendsPresenterModule);
      return this;
    }

    public MyFriendsPresenterComponent build() {
      // Throws IllegalStateException if the module setter was never called, because the component
      // has no default module to fall back on.
      Preconditions.checkBuilderRequirement(myFriendsPresenterModule, MyFriendsPresenterModule.class);
      return new DaggerMyFriendsPresenterComponent(myFriendsPresenterModule);
    }
  }
}

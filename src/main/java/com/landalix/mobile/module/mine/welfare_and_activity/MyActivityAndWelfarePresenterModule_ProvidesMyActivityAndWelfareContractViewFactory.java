/*
 * Supplies the screen's contract view from the module. get() and the static method both call the
 * module's provider method and reject a null result, so the presenter is never built around a
 * missing view. The component calls the static form directly.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyActivityAndWelfarePresenterModule_ProvidesMyActivityAndWelfareContractViewFactory implements Factory<MyActivityAndWelfareContract.View> {
  private final MyActivityAndWelfarePresenterModule module;

  public MyActivityAndWelfarePresenterModule_ProvidesMyActivityAndWelfareContractViewFactory(MyActivityAndWelfarePresenterModule module) {
    this.module = module;
  }

  @Override
  public MyActivityAndWelfareContract.View get() {
    return providesMyActivityAndWelfareContractView(module);
  }

  public static MyActivityAndWelfarePresenterModule_ProvidesMyActivityAndWelfareContractViewFactory create(MyActivityAndWelfarePresenterModule module) {
    return new MyActivityAndWelfarePresenterModule_ProvidesMyActivityAndWelfareContractViewFactory(module);
  }

  public static MyActivityAndWelfareContract.View providesMyActivityAndWelfareContractView(MyActivityAndWelfarePresenterModule instance) {
    // The provider method is not marked @Nullable, so a null return throws NullPointerException
    // here with this message instead of failing later inside the presenter.
    return Preconditions.checkNotNull(instance.providesMyActivityAndWelfareContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

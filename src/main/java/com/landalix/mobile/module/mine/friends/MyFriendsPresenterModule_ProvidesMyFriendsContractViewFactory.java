/*
 * Adapts MyFriendsPresenterModule's View provider to Dagger's Factory interface. get() and the
 * static providesMyFriendsContractView both delegate to the module and refuse a null result.
 */
package com.landalix.mobile.module.mine.friends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFriendsPresenterModule_ProvidesMyFriendsContractViewFactory implements Factory<MyFriendsContract.View> {
  private final MyFriendsPresenterModule module;

  public MyFriendsPresenterModule_ProvidesMyFriendsContractViewFactory(
      MyFriendsPresenterModule module) {
    this.module = module;
  }

  @Override
  public MyFriendsContract.View get() {
    return providesMyFriendsContractView(module);
  }

  public static MyFriendsPresenterModule_ProvidesMyFriendsContractViewFactory create(
      MyFriendsPresenterModule module) {
    return new MyFriendsPresenterModule_ProvidesMyFriendsContractViewFactory(module);
  }

  public static MyFriendsContract.View providesMyFriendsContractView(MyFriendsPresenterModule instance) {
    // If the module returns null, this throws a NullPointerException with this message at the
    // moment the presenter is being built.
    return Preconditions.checkNotNull(instance.providesMyFriendsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the ForumDetailContract.View that a ForumDetailPresenter receives by asking
 * ForumDetailPresenterModule for it. get() and the static method share one path, so each call asks
 * the module again.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForumDetailPresenterModule_ProvidesForumDetailContractViewFactory implements
    Factory<ForumDetailContract.View> {
  private final ForumDetailPresenterModule module;

  public ForumDetailPresenterModule_ProvidesForumDetailContractViewFactory(
      ForumDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public ForumDetailContract.View get() {
    return providesForumDetailContractView(module);
  }

  public static ForumDetailPresenterModule_ProvidesForumDetailContractViewFactory create(
      ForumDetailPresenterModule module) {
    return new ForumDetailPresenterModule_ProvidesForumDetailContractViewFactory(module);
  }

  public static ForumDetailContract.View providesForumDetailContractView(
      ForumDetailPresenterModule instance) {
    // A null view from the module throws a NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        instance.providesForumDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

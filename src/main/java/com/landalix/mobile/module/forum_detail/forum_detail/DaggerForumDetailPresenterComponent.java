/*
 * Wires a ForumDetailActivity to its presenter. The Builder takes a ForumDetailPresenterModule,
 * and build() will not go on without it. inject() then builds a ForumDetailPresenter from the
 * module's contract view and stores it in the activity's mPresenter field. Call the Builder setter
 * before build(), and build() before inject().
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import dagger.internal.Preconditions;

public final class DaggerForumDetailPresenterComponent implements ForumDetailPresenterComponent {
  private final ForumDetailPresenterModule forumDetailPresenterModule;

  private DaggerForumDetailPresenterComponent(Builder builder) {
    this.forumDetailPresenterModule = builder.forumDetailPresenterModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new presenter, so every inject() gives the activity its own instance, and a
   * null view from the module is rejected.
   */
  private ForumDetailPresenter getForumDetailPresenter() {
    return new ForumDetailPresenter(
        ForumDetailPresenterModule_ProvidesForumDetailContractViewFactory.providesForumDetailContractView(
            forumDetailPresenterModule));
  }

  @Override
  public void inject(ForumDetailActivity activity) {
    injectForumDetailActivity(activity);
  }

  private ForumDetailActivity injectForumDetailActivity(ForumDetailActivity instance) {
    ForumDetailActivity_MembersInjector.injectMPresenter(instance, getForumDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private ForumDetailPresenterModule forumDetailPresenterModule;

    private Builder() {}

    public Builder forumDetailPresenterModule(ForumDetailPresenterModule forumDetailPresenterModule) {
      this.forumDetailPresenterModule = Preconditions.checkNotNull(forumDetailPresenterModule);
      return this;
    }

    public ForumDetailPresenterComponent build() {
      // Throws if forumDetailPresenterModule(...) was never called, so the component never holds a
      // null module.
      Preconditions.checkBuilderRequirement(forumDetailPresenterModule, ForumDetailPresenterModule.class);
      return new DaggerForumDetailPresenterComponent(this);
    }
  }
}

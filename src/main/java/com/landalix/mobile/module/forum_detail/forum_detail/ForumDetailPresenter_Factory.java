/*
 * Builds ForumDetailPresenter instances. get() pulls a view from the provider each time and wraps
 * it in a new presenter, while newInstance() takes the view directly. Every call returns a fresh
 * presenter.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumDetailPresenter_Factory implements Factory<ForumDetailPresenter> {
  private final Provider<ForumDetailContract.View> mViewProvider;

  public ForumDetailPresenter_Factory(Provider<ForumDetailContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ForumDetailPresenter get() {
    return new ForumDetailPresenter(mViewProvider.get());
  }

  public static ForumDetailPresenter_Factory create(
      Provider<ForumDetailContract.View> mViewProvider) {
    return new ForumDetailPresenter_Factory(mViewProvider);
  }

  public static ForumDetailPresenter newInstance(ForumDetailContract.View mView) {
    return new ForumDetailPresenter(mView);
  }
}

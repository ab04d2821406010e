/*
 * Sets the presenter on a ForumDetailActivity. It takes the presenter either from a Provider
 * through injectMembers() or directly through the static injectMPresenter(), which the component
 * calls.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumDetailActivity_MembersInjector implements MembersInjector<ForumDetailActivity> {
  private final Provider<ForumDetailPresenter> mPresenterProvider;

  public ForumDetailActivity_MembersInjector(Provider<ForumDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForumDetailActivity> create(
      Provider<ForumDetailPresenter> mPresenterProvider) {
    return new ForumDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumDetailActivity instance) {
    // The provider is asked once per call, so two injections may receive different presenters,
    // depending on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForumDetailActivity instance,
      ForumDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

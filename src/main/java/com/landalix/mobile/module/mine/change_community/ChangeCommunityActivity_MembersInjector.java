/*
 * Assigns a ChangeCommunityPresenter to a ChangeCommunityActivity's mPresenter field.
 * injectMembers takes it from a Provider, and the static injectMPresenter takes one already built
 * by the component.
 */
package com.landalix.mobile.module.mine.change_community;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCommunityActivity_MembersInjector implements MembersInjector<ChangeCommunityActivity> {
  private final Provider<ChangeCommunityPresenter> mPresenterProvider;

  public ChangeCommunityActivity_MembersInjector(
      Provider<ChangeCommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeCommunityActivity> create(
      Provider<ChangeCommunityPresenter> mPresenterProvider) {
    return new ChangeCommunityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeCommunityActivity instance) {
    // One provider call per injection, so whether instances are shared depends on the provider
    // passed to create.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChangeCommunityActivity instance,
      ChangeCommunityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

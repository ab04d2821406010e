/*
 * Supplies a ParticipationDetailsActivity with its ForumDetailPresenter through Dagger:
 * injectMembers takes a presenter from the provider and hands it to injectMPresenter, which writes
 * the activity's mPresenter field.
 */
package com.landalix.mobile.module.home.activity;

import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipationDetailsActivity_MembersInjector implements MembersInjector<ParticipationDetailsActivity> {
  private final Provider<ForumDetailPresenter> mPresenterProvider;

  public ParticipationDetailsActivity_MembersInjector(
      Provider<ForumDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParticipationDetailsActivity> create(
      Provider<ForumDetailPresenter> mPresenterProvider) {
    return new ParticipationDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParticipationDetailsActivity instance) {
    // provider.get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ParticipationDetailsActivity instance,
      ForumDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

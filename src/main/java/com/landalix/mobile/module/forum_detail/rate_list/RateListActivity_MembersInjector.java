/*
 * Sets a RateListActivity's mPresenter field, either from the held Provider through injectMembers
 * or directly through the static injectMPresenter, which the component uses.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateListActivity_MembersInjector implements MembersInjector<RateListActivity> {
  private final Provider<RateListPresenter> mPresenterProvider;

  public RateListActivity_MembersInjector(Provider<RateListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RateListActivity> create(Provider<RateListPresenter> mPresenterProvider) {
    return new RateListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RateListActivity instance) {
    // The provider is asked once per call; whether it returns a new presenter each time depends on
    // that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RateListActivity instance, RateListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

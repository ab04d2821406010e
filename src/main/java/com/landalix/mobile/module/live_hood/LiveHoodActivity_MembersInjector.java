/*
 * Sets a LiveHoodActivity's mPresenter field in one of two ways: injectMembers takes the value
 * from a Provider, and the static injectMPresenter takes a presenter the component has just built.
 */
package com.landalix.mobile.module.live_hood;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveHoodActivity_MembersInjector implements MembersInjector<LiveHoodActivity> {
  private final Provider<LiveHoodPresenter> mPresenterProvider;

  public LiveHoodActivity_MembersInjector(Provider<LiveHoodPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveHoodActivity> create(
      Provider<LiveHoodPresenter> mPresenterProvider) {
    return new LiveHoodActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveHoodActivity instance) {
    // The provider is asked once per injection, so its own scoping decides whether activities
    // share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LiveHoodActivity instance, LiveHoodPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

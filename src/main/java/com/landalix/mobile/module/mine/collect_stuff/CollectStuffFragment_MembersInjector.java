/*
 * Sets the fragment's mPresenter field in one of two ways: injectMembers pulls a value from the
 * held Provider, while the static injectMPresenter takes a presenter that a component has already
 * built.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectStuffFragment_MembersInjector implements MembersInjector<CollectStuffFragment> {
  private final Provider<CollectStuffPresenter> mPresenterProvider;

  public CollectStuffFragment_MembersInjector(Provider<CollectStuffPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectStuffFragment> create(
      Provider<CollectStuffPresenter> mPresenterProvider) {
    return new CollectStuffFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectStuffFragment instance) {
    // The provider is asked on every call, so sharing between injections depends on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CollectStuffFragment instance,
      CollectStuffPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

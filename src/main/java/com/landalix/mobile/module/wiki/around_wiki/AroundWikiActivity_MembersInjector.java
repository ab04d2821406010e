/*
 * Puts a presenter into AroundWikiActivity's mPresenter field. injectMembers takes a value from
 * the stored Provider, while the static injectMPresenter assigns a presenter it is given, which is
 * the route the component takes.
 */
package com.landalix.mobile.module.wiki.around_wiki;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AroundWikiActivity_MembersInjector implements MembersInjector<AroundWikiActivity> {
  private final Provider<AroundWikiPresenter> mPresenterProvider;

  public AroundWikiActivity_MembersInjector(Provider<AroundWikiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AroundWikiActivity> create(
      Provider<AroundWikiPresenter> mPresenterProvider) {
    return new AroundWikiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AroundWikiActivity instance) {
    // Every call asks the provider again, so whether activities share a presenter depends on that
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AroundWikiActivity instance,
      AroundWikiPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the activity's presenter field in one of two ways: injectMembers uses a presenter from the
 * provider, while the static injectMPresenter takes one the caller already built, which is how the
 * component uses it.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WikiPositionActivity_MembersInjector implements MembersInjector<WikiPositionActivity> {
  private final Provider<WikiPositionPresenter> mPresenterProvider;

  public WikiPositionActivity_MembersInjector(Provider<WikiPositionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WikiPositionActivity> create(
      Provider<WikiPositionPresenter> mPresenterProvider) {
    return new WikiPositionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WikiPositionActivity instance) {
    // Asks the provider for a value on every call, so whether the presenter is new or shared
    // depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WikiPositionActivity instance,
      WikiPositionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

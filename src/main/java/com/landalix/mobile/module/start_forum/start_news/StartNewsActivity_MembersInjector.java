/*
 * Sets StartNewsActivity.mPresenter in one of two ways: injectMembers pulls a presenter from the
 * stored Provider, while the component calls the static injectMPresenter directly with a presenter
 * it has already built.
 */
package com.landalix.mobile.module.start_forum.start_news;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class StartNewsActivity_MembersInjector implements MembersInjector<StartNewsActivity> {
  private final Provider<StartNewsPresenter> mPresenterProvider;

  public StartNewsActivity_MembersInjector(Provider<StartNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartNewsActivity> create(
      Provider<StartNewsPresenter> mPresenterProvider) {
    return new StartNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartNewsActivity instance) {
    // Calls get() once per injection, so whether activities share a presenter depends on the
    // Provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartNewsActivity instance,
      StartNewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

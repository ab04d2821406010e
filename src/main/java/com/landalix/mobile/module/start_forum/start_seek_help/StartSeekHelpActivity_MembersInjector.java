/*
 * Assigns a StartSeekHelpPresenter to the activity's mPresenter field. injectMembers takes it from
 * a held Provider, while the component calls the static injectMPresenter directly.
 */
package com.landalix.mobile.module.start_forum.start_seek_help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartSeekHelpActivity_MembersInjector implements MembersInjector<StartSeekHelpActivity> {
  private final Provider<StartSeekHelpPresenter> mPresenterProvider;

  public StartSeekHelpActivity_MembersInjector(Provider<StartSeekHelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartSeekHelpActivity> create(
      Provider<StartSeekHelpPresenter> mPresenterProvider) {
    return new StartSeekHelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartSeekHelpActivity instance) {
    // The provider is asked once per injected activity, so a provider that builds new objects
    // gives each activity its own presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartSeekHelpActivity instance,
      StartSeekHelpPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

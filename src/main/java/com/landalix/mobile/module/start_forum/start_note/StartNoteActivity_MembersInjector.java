/*
 * Sets StartNoteActivity.mPresenter in one of two ways: injectMembers takes a presenter from the
 * stored Provider, while the component calls the static injectMPresenter directly with a presenter
 * it has built.
 */
package com.landalix.mobile.module.start_forum.start_note;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class StartNoteActivity_MembersInjector implements MembersInjector<StartNoteActivity> {
  private final Provider<StartNotePresenter> mPresenterProvider;

  public StartNoteActivity_MembersInjector(Provider<StartNotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartNoteActivity> create(
      Provider<StartNotePresenter> mPresenterProvider) {
    return new StartNoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartNoteActivity instance) {
    // One Provider.get() per call, so presenter sharing depends on the Provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartNoteActivity instance,
      StartNotePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

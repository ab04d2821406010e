/*
 * Creates StartNotePresenter objects, pulling the contract view from a Provider on each get(), so
 * every call yields a new presenter.
 */
package com.landalix.mobile.module.start_forum.start_note;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class StartNotePresenter_Factory implements Factory<StartNotePresenter> {
  private final Provider<StartNoteContract.View> mViewProvider;

  public StartNotePresenter_Factory(Provider<StartNoteContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public StartNotePresenter get() {
    return new StartNotePresenter(mViewProvider.get());
  }

  public static StartNotePresenter_Factory create(Provider<StartNoteContract.View> mViewProvider) {
    return new StartNotePresenter_Factory(mViewProvider);
  }

  /**
   * Takes Object and casts it, so an argument that is not a StartNoteContract.View fails here with
   * ClassCastException.
   */
  public static StartNotePresenter newInstance(Object mView) {
    return new StartNotePresenter((StartNoteContract.View) mView);
  }
}

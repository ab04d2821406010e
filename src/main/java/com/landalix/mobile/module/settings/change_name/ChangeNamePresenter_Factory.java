/*
 * Builds presenters by taking a view from the given provider and passing it to the constructor.
 * create wraps a provider, and newInstance builds a presenter directly from a view.
 */
package com.landalix.mobile.module.settings.change_name;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNamePresenter_Factory implements Factory<ChangeNamePresenter> {
  private final Provider<ChangeNameContract.View> mViewProvider;

  public ChangeNamePresenter_Factory(Provider<ChangeNameContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ChangeNamePresenter get() {
    // Every get call makes a new presenter, each with a view fetched fresh from the provider.
    return new ChangeNamePresenter(mViewProvider.get());
  }

  public static ChangeNamePresenter_Factory create(
      Provider<ChangeNameContract.View> mViewProvider) {
    return new ChangeNamePresenter_Factory(mViewProvider);
  }

  public static ChangeNamePresenter newInstance(Object mView) {
    // The parameter is typed Object, so passing anything that is not a ChangeNameContract.View
    // fails here with a ClassCastException.
    return new ChangeNamePresenter((ChangeNameContract.View) mView);
  }
}

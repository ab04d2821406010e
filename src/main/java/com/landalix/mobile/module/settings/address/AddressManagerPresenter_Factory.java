/*
 * Makes a new AddressManagerPresenter from a view taken from a provider, and get fetches that view
 * at call time.
 */
package com.landalix.mobile.module.settings.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressManagerPresenter_Factory implements Factory<AddressManagerPresenter> {
  private final Provider<AddressManagerContract.View> mViewProvider;

    public AddressManagerPresenter_Factory(Provider<AddressManagerContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AddressManagerPresenter get() {
    // Makes a new presenter and a new view lookup on each call.
    return new AddressManagerPresenter(mViewProvider.get());
  }

    public static AddressManagerPresenter_Factory create(Provider<AddressManagerContract.View> mViewProvider) {
    return new AddressManagerPresenter_Factory(mViewProvider);
  }

    public static AddressManagerPresenter newInstance(AddressManagerContract.View mView) {
    // Takes the view already typed, so no cast happens here.
    return new AddressManagerPresenter(mView);
  }
}

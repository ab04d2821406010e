/*
 * Sets the mPresenter field of an AddressManagerActivity. injectMembers draws one presenter from
 * the provider per call. The component skips the provider and passes its own presenter to the
 * static injectMPresenter.
 */
package com.landalix.mobile.module.settings.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressManagerActivity_MembersInjector implements MembersInjector<AddressManagerActivity> {
  private final Provider<AddressManagerPresenter> mPresenterProvider;

    public AddressManagerActivity_MembersInjector(Provider<AddressManagerPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
  }

    public static MembersInjector<AddressManagerActivity> create(Provider<AddressManagerPresenter> mPresenterProvider) {
      return new AddressManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
    public void injectMembers(AddressManagerActivity instance) {
      // Each injection takes its own value from the provider.
      injectMPresenter(instance, mPresenterProvider.get());
  }

    public static void injectMPresenter(AddressManagerActivity instance, AddressManagerPresenter mPresenter) {
    // Writes the field directly, so the field cannot be private.
    instance.mPresenter = mPresenter;
  }
}

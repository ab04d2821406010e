/*
 * Sets a SelectSexPopActivity's mPresenter field, either from a held Provider in injectMembers or
 * directly through the static injectMPresenter that the component calls.
 */
package com.landalix.mobile.module.settings.select_sex;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSexPopActivity_MembersInjector implements MembersInjector<SelectSexPopActivity> {
  private final Provider<SelectSexPresenter> mPresenterProvider;

  public SelectSexPopActivity_MembersInjector(Provider<SelectSexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectSexPopActivity> create(
      Provider<SelectSexPresenter> mPresenterProvider) {
    return new SelectSexPopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectSexPopActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectSexPopActivity instance,
      SelectSexPresenter mPresenter) {
    // Writes the field directly from another class, so mPresenter cannot be private; any presenter
    // already in it is replaced.
    instance.mPresenter = mPresenter;
  }
}

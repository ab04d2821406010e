/*
 * Sets an activity's presenter field from a presenter provider. injectMembers takes one presenter
 * per call and passes it to the static injectMPresenter, which the component also calls directly
 * with a presenter it builds itself.
 */
package com.landalix.mobile.module.settings.change_name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNameActivity_MembersInjector implements MembersInjector<ChangeNameActivity> {
  private final Provider<ChangeNamePresenter> mPresenterProvider;

  public ChangeNameActivity_MembersInjector(Provider<ChangeNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeNameActivity> create(
      Provider<ChangeNamePresenter> mPresenterProvider) {
    return new ChangeNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeNameActivity instance) {
    // The provider is asked again on each call, so whether the activity gets a fresh or a shared
    // presenter depends on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChangeNameActivity instance,
      ChangeNamePresenter mPresenter) {
    // The field is written directly, so mPresenter must stay non-private and visible within this
    // package.
    instance.mPresenter = mPresenter;
  }
}

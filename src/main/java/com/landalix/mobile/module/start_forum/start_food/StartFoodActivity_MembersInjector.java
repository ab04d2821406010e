/*
 * Assigns a StartFoodPresenter to the activity's mPresenter field. The presenter comes either from
 * a Provider through injectMembers, or is passed directly to the static injectMPresenter that the
 * component calls.
 */
package com.landalix.mobile.module.start_forum.start_food;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFoodActivity_MembersInjector implements MembersInjector<StartFoodActivity> {
  private final Provider<StartFoodPresenter> mPresenterProvider;

  public StartFoodActivity_MembersInjector(Provider<StartFoodPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartFoodActivity> create(
      Provider<StartFoodPresenter> mPresenterProvider) {
    return new StartFoodActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartFoodActivity instance) {
    // The provider is queried on each injection, so the field receives whatever instance the
    // provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartFoodActivity instance, StartFoodPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

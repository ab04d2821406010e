/*
 * Sets the presenter field of a MyActivityAndWelfareActivity. The instance path pulls a presenter
 * from a Provider on each injectMembers call. The static method lets a caller assign a presenter
 * it built itself, as the component in this package does.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyActivityAndWelfareActivity_MembersInjector implements MembersInjector<MyActivityAndWelfareActivity> {
  private final Provider<MyActivityAndWelfarePresenter> myActivityAndWelfarePresenterProvider;

  public MyActivityAndWelfareActivity_MembersInjector(Provider<MyActivityAndWelfarePresenter> myActivityAndWelfarePresenterProvider) {
    this.myActivityAndWelfarePresenterProvider = myActivityAndWelfarePresenterProvider;
  }

  public static MembersInjector<MyActivityAndWelfareActivity> create(Provider<MyActivityAndWelfarePresenter> myActivityAndWelfarePresenterProvider) {
    return new MyActivityAndWelfareActivity_MembersInjector(myActivityAndWelfarePresenterProvider);
  }

  @Override
  public void injectMembers(MyActivityAndWelfareActivity instance) {
    // Provider.get() runs once per injection, so whether separate activities share a presenter
    // depends only on the provider.
    injectMyActivityAndWelfarePresenter(instance, myActivityAndWelfarePresenterProvider.get());
  }

  public static void injectMyActivityAndWelfarePresenter(MyActivityAndWelfareActivity instance,
      MyActivityAndWelfarePresenter myActivityAndWelfarePresenter) {
    // This is a plain field write, so the activity's field cannot be private.
    instance.myActivityAndWelfarePresenter = myActivityAndWelfarePresenter;
  }
}

/*
 * Creates ChangeCommunityPresenter instances from a view Provider. Every get() asks the provider
 * again and returns a separately built presenter.
 */
package com.landalix.mobile.module.mine.change_community;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCommunityPresenter_Factory implements Factory<ChangeCommunityPresenter> {
  private final Provider<ChangeCommunityContract.View> mViewProvider;

  public ChangeCommunityPresenter_Factory(Provider<ChangeCommunityContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ChangeCommunityPresenter get() {
    return new ChangeCommunityPresenter(mViewProvider.get());
  }

  public static ChangeCommunityPresenter_Factory create(
      Provider<ChangeCommunityContract.View> mViewProvider) {
    return new ChangeCommunityPresenter_Factory(mViewProvider);
  }

  public static ChangeCommunityPresenter newInstance(Object mView) {
    // The argument is typed Object and cast, so a wrong type throws ClassCastException at this
    // line.
    return new ChangeCommunityPresenter((ChangeCommunityContract.View) mView);
  }
}

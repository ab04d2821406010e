/*
 * Creates OthersPresenter instances, one per get call from a view Provider, or from a given object
 * through newInstance.
 */
package com.landalix.mobile.module.others.new_others;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OthersPresenter_Factory implements Factory<OthersPresenter> {
  private final Provider<OthersContract.View> mViewProvider;

  public OthersPresenter_Factory(Provider<OthersContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public OthersPresenter get() {
    return new OthersPresenter(mViewProvider.get());
  }

  public static OthersPresenter_Factory create(Provider<OthersContract.View> mViewProvider) {
    return new OthersPresenter_Factory(mViewProvider);
  }

  public static OthersPresenter newInstance(Object mView) {
    // Throws ClassCastException if mView is not an OthersContract.View, and a null mView passes
    // through unchanged.
    return new OthersPresenter((OthersContract.View) mView);
  }
}

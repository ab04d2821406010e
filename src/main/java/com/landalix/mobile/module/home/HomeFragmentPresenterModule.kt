/*
 * Dagger module that hands the View it was constructed with to the dependency graph.
 */
package com.landalix.mobile.module.home

import dagger.Module
import dagger.Provides

@Module
class HomeFragmentPresenterModule (private val mView: HomeFragmentContract.View) {
    @Provides
    internal fun providesHomeFragmentContractView(): HomeFragmentContract.View {
        return mView
    }
}

/*
 * Dagger component that injects dependencies into a HomeFragment instance.
 */
package com.landalix.mobile.module.home

import dagger.Component

@Component(modules = [HomeFragmentPresenterModule::class])
interface HomeFragmentPresenterComponent {
    fun inject(mFragment:HomeFragment)
}

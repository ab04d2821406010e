/*
 * Supplies the NewsFragmentContract.View held by a NewsFragmentPresenterModule. It can be reached
 * through a Factory instance or through the static providesNewsFragmentContractView, which the
 * component uses directly. Both paths turn a null returned by the module into a
 * NullPointerException with the quoted message.
 */
package com.landalix.mobile.module.news.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFragmentPresenterModule_ProvidesNewsFragmentContractViewFactory implements Factory<NewsFragmentContract.View> {
    private final NewsFragmentPresenterModule module;

    public NewsFragmentPresenterModule_ProvidesNewsFragmentContractViewFactory(NewsFragmentPresenterModule module) {
        this.module = module;
    }

    @Override
    public NewsFragmentContract.View get() {
        // Delegates to the static method so that the instance path gets the same null check.
        return providesNewsFragmentContractView(this.module);
    }

    public static NewsFragmentPresenterModule_ProvidesNewsFragmentContractViewFactory create(NewsFragmentPresenterModule module) {
        return new NewsFragmentPresenterModule_ProvidesNewsFragmentContractViewFactory(module);
    }

    public static NewsFragmentContract.View providesNewsFragmentContractView(NewsFragmentPresenterModule module) {
        return Preconditions.checkNotNull(module.providesNewsFragmentContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Builds NewsFragmentPresenter instances for a NewsFragment from a NewsFragmentPresenterModule
 * that the caller supplies. The Builder must be given a non-null module before build(). Each
 * inject call then takes a NewsFragmentContract.View from that module's view factory and wraps it
 * in a new NewsFragmentPresenter. The presenter is written into the fragment through
 * NewsFragment_MembersInjector.
 */
package com.landalix.mobile.module.news.news;

import dagger.internal.Preconditions;

public final class DaggerNewsFragmentPresenterComponent implements NewsFragmentPresenterComponent {
    /**
     * Shared by every presenter this component creates.
     */
    private final NewsFragmentPresenterModule newsFragmentPresenterModule;

    private DaggerNewsFragmentPresenterComponent(NewsFragmentPresenterModule newsFragmentPresenterModule) {
        this.newsFragmentPresenterModule = newsFragmentPresenterModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NewsFragment mFragment) {
        this.injectNewsFragment(mFragment);
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragment_MembersInjector.injectMPresenter(instance, this.getNewsFragmentPresenter());
        return instance;
    }

    /**
     * Nothing is cached, so every call creates a new presenter and asks the module again for its
     * view.
     */
    private NewsFragmentPresenter getNewsFragmentPresenter() {
        return new NewsFragmentPresenter(NewsFragmentPresenterModule_ProvidesNewsFragmentContractViewFactory.providesNewsFragmentContractView(this.newsFragmentPresenterModule));
    }

    public static final class Builder {
        private NewsFragmentPresenterModule newsFragmentPresenterModule;

        private Builder() {
        }

        public Builder newsFragmentPresenterModule(NewsFragmentPresenterModule newsFragmentPresenterModule) {
            // A null module is rejected here in the setter rather than later in build().
            this.newsFragmentPresenterModule = Preconditions.checkNotNull(newsFragmentPresenterModule);
            return this;
        }

        public NewsFragmentPresenterComponent build() {
            // Throws if the module setter was never called.
            Preconditions.checkBuilderRequirement(this.newsFragmentPresenterModule, NewsFragmentPresenterModule.class);
            return new DaggerNewsFragmentPresenterComponent(this.newsFragmentPresenterModule);
        }
    }
}

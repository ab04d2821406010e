/*
 * Builds MarkingPresenter instances for a MarkingActivity from a MarkingPresenterModule that the
 * caller supplies. The Builder must be given a non-null module before build(). The component keeps
 * that module. On each inject call it asks the module's view factory for a MarkingContract.View,
 * wraps that view in a new MarkingPresenter, and stores the presenter in the activity through
 * MarkingActivity_MembersInjector.
 */
package com.landalix.mobile.module.news.marking;

import dagger.internal.Preconditions;

public final class DaggerMarkingPresenterComponent implements MarkingPresenterComponent {
    /**
     * Kept for the component's whole lifetime; every presenter this component creates takes its
     * view from this same module.
     */
    private final MarkingPresenterModule markingPresenterModule;

    private DaggerMarkingPresenterComponent(MarkingPresenterModule markingPresenterModule) {
        this.markingPresenterModule = markingPresenterModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MarkingActivity mActivity) {
        this.injectMarkingActivity(mActivity);
    }

    /**
     * Returns the instance it was given so calls can chain; inject ignores the return value.
     */
    private MarkingActivity injectMarkingActivity(MarkingActivity instance) {
        MarkingActivity_MembersInjector.injectMPresenter(instance, this.getMarkingPresenter());
        return instance;
    }

    /**
     * Nothing is cached, so injecting twice creates two presenters, each of which asks the module
     * again for a view.
     */
    private MarkingPresenter getMarkingPresenter() {
        return new MarkingPresenter(MarkingPresenterModule_ProvidesMarkingContractViewFactory.providesMarkingContractView(this.markingPresenterModule));
    }

    public static final class Builder {
        private MarkingPresenterModule markingPresenterModule;

        private Builder() {
        }

        public Builder markingPresenterModule(MarkingPresenterModule markingPresenterModule) {
            this.markingPresenterModule = Preconditions.checkNotNull(markingPresenterModule);
            return this;
        }

        public MarkingPresenterComponent build() {
            // Throws if markingPresenterModule(...) was never called, so no component can exist
            // without a module.
            Preconditions.checkBuilderRequirement(this.markingPresenterModule, MarkingPresenterModule.class);
            return new DaggerMarkingPresenterComponent(this.markingPresenterModule);
        }
    }
}

/*
 * Supplies the MarkingContract.View held by a MarkingPresenterModule. It can be reached through a
 * Factory instance or through the static providesMarkingContractView, which the component calls
 * directly. Both paths reject a null from the module with a NullPointerException carrying the
 * quoted message.
 */
package com.landalix.mobile.module.news.marking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkingPresenterModule_ProvidesMarkingContractViewFactory implements Factory<MarkingContract.View> {
    private final MarkingPresenterModule module;

    public MarkingPresenterModule_ProvidesMarkingContractViewFactory(MarkingPresenterModule module) {
        this.module = module;
    }

    @Override
    public MarkingContract.View get() {
        // Delegates to the static method so both paths share the same null check.
        return providesMarkingContractView(this.module);
    }

    public static MarkingPresenterModule_ProvidesMarkingContractViewFactory create(MarkingPresenterModule module) {
        return new MarkingPresenterModule_ProvidesMarkingContractViewFactory(module);
    }

    public static MarkingContract.View providesMarkingContractView(MarkingPresenterModule module) {
        return Preconditions.checkNotNull(module.providesMarkingContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

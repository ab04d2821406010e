/*
 * Wraps the module's providesStartPostContractView, despite the note naming of the surrounding
 * classes. The view is reachable through a Factory instance or through the static method the
 * component calls directly, and both paths run the same null check.
 */
package com.landalix.mobile.module.start_forum.start_note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("KotlinInternalInJava")
public final class StartNotePresenterModule_ProvidesStartPostContractViewFactory implements Factory<StartNoteContract.View> {
  private final StartNotePresenterModule module;

  public StartNotePresenterModule_ProvidesStartPostContractViewFactory(
      StartNotePresenterModule module) {
    this.module = module;
  }

  @Override
  public StartNoteContract.View get() {
    return providesStartPostContractView(module);
  }

  public static StartNotePresenterModule_ProvidesStartPostContractViewFactory create(
      StartNotePresenterModule module) {
    return new StartNotePresenterModule_ProvidesStartPostContractViewFactory(module);
  }

  public static StartNoteContract.View providesStartPostContractView(
      StartNotePresenterModule instance) {
    // Throws NullPointerException with this message if the module returns null, because the
    // provider is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesStartPostContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

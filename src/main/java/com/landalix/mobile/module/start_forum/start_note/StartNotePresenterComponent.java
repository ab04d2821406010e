/*
 * Declares the entry point that fills StartNoteActivity's injected members from
 * StartNotePresenterModule.
 */
package com.landalix.mobile.module.start_forum.start_note;

import dagger.Component;

@Component(modules = StartNotePresenterModule.class)
public interface StartNotePresenterComponent {

    void inject(StartNoteActivity activity);
}

/*
 * Dagger module that hands the component the view given to its constructor, so the note presenter
 * is built around the activity that made the module.
 */
package com.landalix.mobile.module.start_forum.start_note;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the note editor to its presenter.
 */
@Module
public class StartNotePresenterModule {

    private final StartNoteContract.View mView;

    public StartNotePresenterModule(StartNoteContract.View view) {
        mView = view;
    }

    @Provides
    StartNoteContract.View providesStartPostContractView() {
        return mView;
    }
}

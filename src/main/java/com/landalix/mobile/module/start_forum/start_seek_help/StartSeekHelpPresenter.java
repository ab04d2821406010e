package com.landalix.mobile.module.start_forum.start_seek_help;

import com.landalix.mobile.module.start_forum.start_note.StartNotePresenter;

import javax.inject.Inject;

/**
 * 发求助: as the note, sent to the seek-help board.
 */
public class StartSeekHelpPresenter extends StartNotePresenter {

    /** The seek-help board (bizType). */
    public static final int BOARD_SEEK_HELP = 4;

    @Inject
    public StartSeekHelpPresenter(StartSeekHelpContract.View view) {
        super(view, "start_seek_help");
    }
}

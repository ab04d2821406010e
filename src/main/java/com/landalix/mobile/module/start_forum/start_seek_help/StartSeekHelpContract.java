package com.landalix.mobile.module.start_forum.start_seek_help;

import com.landalix.mobile.module.start_forum.start_note.StartNoteContract;

/**
 * The seek-help editor (the note editor's layout and fields) and its presenter: the note's contract.
 */
class StartSeekHelpContract {
    interface View extends StartNoteContract.View {
    }
}

/*
 * Reuses the note editor from StartNoteActivity and changes only the seek-help parts: inject()
 * sets the title bar text and has Dagger inject the presenter with this activity as its view, and
 * board() sends posts to BOARD_SEEK_HELP.
 */
package com.landalix.mobile.module.start_forum.start_seek_help;

import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.start_note.StartNoteActivity;

/**
 * 发求助: the note editor's screen and fields, its own title and board.
 */
public class StartSeekHelpActivity extends StartNoteActivity implements StartSeekHelpContract.View {

    @Override
    protected void inject() {
        m_js_common_title.setTitle(getString(R.string.string_start_seek_help_title));
        DaggerStartSeekHelpPresenterComponent.builder()
                .startSeekHelpPresenterModule(new StartSeekHelpPresenterModule(this)).build().inject(this);
    }

    @Override
    protected int board() {
        return StartSeekHelpPresenter.BOARD_SEEK_HELP;
    }
}

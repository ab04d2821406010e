/*
 * Shows the choice sheet of eight kinds, where each view id in OPTIONS matches, by position, the
 * editor activity in EDITORS. A tap on any of them, or on the close button, ends in onViewClicked,
 * which starts the matching editor if there is one and always finishes the sheet.
 */
package com.landalix.mobile.module.start_forum.start_option;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.start_food.StartFoodActivity;
import com.landalix.mobile.module.start_forum.start_live.StartLiveActivity;
import com.landalix.mobile.module.start_forum.start_news.StartNewsActivity;
import com.landalix.mobile.module.start_forum.start_note.StartNoteActivity;
import com.landalix.mobile.module.start_forum.start_post.StartPostActivity;
import com.landalix.mobile.module.start_forum.start_seek_help.StartSeekHelpActivity;
import com.landalix.mobile.module.start_forum.start_stuff.StartStuffActivity;
import com.landalix.mobile.module.start_forum.start_twitter.StartTwitterActivity;

import javax.inject.Inject;

/**
 * 发创作选择专区: a sheet of the kinds to write (post, tweet, news, note, seek help, food, live,
 * stuff); a tap opens that kind's editor and closes the sheet.
 */
public class StartOptionActivity extends MyBaseActivity implements StartOptionContract.View {

    /**
     * Must stay in step with EDITORS in both length and order, because onViewClicked indexes
     * EDITORS with the positions it finds here.
     */
    private static final int[] OPTIONS = {R.id.m_start_option_post, R.id.m_start_option_twitter,
            R.id.m_start_option_news, R.id.m_start_option_note, R.id.m_start_option_seek_help,
            R.id.m_start_option_food, R.id.m_start_option_live, R.id.m_start_option_stuff};

    /**
     * For example, position 2 pairs m_start_option_news with StartNewsActivity.
     */
    private static final Class<?>[] EDITORS = {StartPostActivity.class, StartTwitterActivity.class,
            StartNewsActivity.class, StartNoteActivity.class, StartSeekHelpActivity.class,
            StartFoodActivity.class, StartLiveActivity.class, StartStuffActivity.class};

    @Inject
    StartOptionPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_option);
        DaggerStartOptionPresenterComponent.builder()
                .startOptionPresenterModule(new StartOptionPresenterModule(this)).build().inject(this);
        for (int id : OPTIONS) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        // The close button has no entry in OPTIONS, so its tap starts nothing and only finishes
        // the sheet.
        findViewById(R.id.m_start_option_close).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onViewClicked(View view) {
        // Tracing a tap on m_start_option_food: it matches at i = 5, so StartFoodActivity is
        // started.
        for (int i = 0; i < OPTIONS.length; i++) {
            if (view.getId() == OPTIONS[i]) {
                startActivity(new Intent(this, EDITORS[i]));
            }
        }
        // Runs for every tap, matched or not, so the sheet never stays open after a choice.
        finish();
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}

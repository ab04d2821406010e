/*
 * Shows the rating popup for a post and passes the chosen score and text to its presenter.
 * onCreate injects the presenter with this activity as its view and hands it the launching intent,
 * from which the post's id is read. A click on OK submits; any other click closes the popup
 * without a rating.
 */
package com.landalix.mobile.module.news.marking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.MarkView;

import javax.inject.Inject;

/**
 * Rating a place (extra "news_id", its post): stars and a text; close and cancel leave unrated.
 */
public class MarkingActivity extends MyBaseActivity implements MarkingContract.View {

    @Inject
    MarkingPresenter mPresenter;

    ImageView mMarkingCloseImage;
    MarkView mMarkingMarkView;
    EditText mMarkingInputView;
    TextView mMarkingCancel;
    TextView mMarkingOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking);
        ButterKnife.bind(this);
        DaggerMarkingPresenterComponent.builder().markingPresenterModule(new MarkingPresenterModule(this)).build().inject(this);
        mPresenter.initData(getIntent());
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_marking_ok) {
            // The score goes as the MarkView's score in text form and the text is trimmed. The
            // popup stays open until the presenter finishes it on success.
            mPresenter.submmitMark(String.valueOf(mMarkingMarkView.getScore()), mMarkingInputView.getText().toString().trim());
        } else {
            finish();
        }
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

/*
 * Base screen for posts that name a place and give a score. A subclass supplies its views and
 * presenter through start, and from then on every tap, saved state, picker result and lifecycle
 * end is routed to that presenter. The presenter drives the editor through the view methods here,
 * reading the score and text and setting the place name, the score and any text it reads back.
 */
package com.landalix.mobile.module.start_forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.start_live.StartLiveContract;
import com.landalix.mobile.module.start_forum.start_live.StartLivePresenter;
import com.landalix.mobile.widget.MarkView;
import com.sendtion.xrichtext.RichTextEditor;

/**
 * The screen of 发生活 (StartLiveActivity) and 发美食 (StartFoodActivity): a place (its name tapped
 * to name it), a score on the stars and a text with pictures. Each binds its own layout and hands
 * its views and presenter to {@link #start} in onCreate.
 */
public abstract class StartPlaceActivity extends MyBaseActivity implements StartLiveContract.View {

    private StartLivePresenter mPresenter;
    private ImageView mAddImage;
    private TextView mLocationName;
    private ImageView mLocationImg;
    private MarkView mMarkView;
    private RichTextEditor mContent;

    /**
     * Must run inside the subclass's onCreate, before the activity can be saved or destroyed,
     * because onSaveInstanceState, onActivityResult and onDestroy all call mPresenter, which only
     * this method sets.
     */
    protected void start(StartLivePresenter presenter, ImageView addImage, TextView locationName, ImageView locationImg,
                         MarkView markView, RichTextEditor content, Bundle savedInstanceState) {
        mPresenter = presenter;
        mAddImage = addImage;
        mLocationName = locationName;
        mLocationImg = locationImg;
        mMarkView = markView;
        mContent = content;
        // Deleting an image in the editor tells the presenter, which keeps its picture list in
        // step with what is shown.
        mContent.setOnRtImageDeleteListener(mPresenter::removeImage);
        findViewById(R.id.m_start_forum_send).setOnClickListener(v -> mPresenter.submmit());
        // initData runs last, once the views are stored, so that the view methods it can call have
        // views to work on.
        mPresenter.initData(getIntent(), savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.saveInstanceState(outState);
    }

    @Override
    public void onViewClicked(View view) {
        if (view == mAddImage) {
            // The presenter's current picture count lets the picker offer only what remains of the
            // nine.
            StartForumHelper.pickPictures(this, mPresenter.getEditImages().length);
        } else if (view == mLocationName) {
            mPresenter.choosePlace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showEditData(String content) {
        mContent.clearAllLayout();
        mContent.addEditTextAtIndex(0, content);
    }

    @Override
    public RichTextEditor getContextView() {
        return mContent;
    }

    @Override
    public void changePlaceName(String placeName) {
        mLocationName.setText(placeName);
        mLocationImg.setSelected(true);
    }

    @Override
    public int getScore() {
        return mMarkView.getScore();
    }

    @Override
    public void setScore(double score) {
        mMarkView.setScore(score);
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

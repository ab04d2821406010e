package com.landalix.mobile.module.start_forum.start_live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.MarkView;
import com.sendtion.xrichtext.RichTextEditor;

import javax.inject.Inject;

/**
 * 发生活: a place (its name tapped to name it), a score on the stars and a text with pictures.
 */
public class StartLiveActivity extends MyBaseActivity implements StartLiveContract.View {

    @Inject
    StartLivePresenter mPresenter;

    ImageView mStartLiveAddImage;
    TextView mStartLiveLocationName;
    LinearLayout mStartLiveBottomLp;
    MarkView mStartLiveMarkView;
    RichTextEditor mStartLiveContent;
    CommonTitleBar commonTitleBar;
    ImageView mStartLiveLocationImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_live);
        ButterKnife.bind(this);
        DaggerStartLivePresenterComponent.builder()
                .startLivePresenterModule(new StartLivePresenterModule(this)).build().inject(this);
        mStartLiveContent.setOnRtImageDeleteListener(mPresenter::removeImage);
        findViewById(R.id.m_start_forum_send).setOnClickListener(v -> mPresenter.submmit());
        mPresenter.initData(getIntent(), savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.saveInstanceState(outState);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_start_live_add_image) {
            StartForumHelper.pickPictures(this, mPresenter.getEditImages().length);
        } else if (view.getId() == R.id.m_start_live_location_name) {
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
        mStartLiveContent.clearAllLayout();
        mStartLiveContent.addEditTextAtIndex(0, content);
    }

    @Override
    public RichTextEditor getContextView() {
        return mStartLiveContent;
    }

    @Override
    public void changePlaceName(String placeName) {
        mStartLiveLocationName.setText(placeName);
        mStartLiveLocationImg.setSelected(true);
    }

    @Override
    public int getScore() {
        return mStartLiveMarkView.getScore();
    }

    @Override
    public void setScore(double score) {
        mStartLiveMarkView.setScore(score);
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

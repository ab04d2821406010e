package com.landalix.mobile.module.start_forum.start_food;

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
 * 发美食: a place (its name tapped to name it), its stars and a text with pictures.
 */
public class StartFoodActivity extends MyBaseActivity implements StartFoodContract.View {

    @Inject
    StartFoodPresenter mPresenter;

    ImageView mStartFoodAddImage;
    TextView mStartFoodLocationName;
    LinearLayout mStartFoodBottomLp;
    MarkView mStartFoodMarkView;
    RichTextEditor mStartFoodContent;
    CommonTitleBar commonTitleBar;
    ImageView mStartFoodLocationImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_food);
        ButterKnife.bind(this);
        DaggerStartFoodPresenterComponent.builder()
                .startFoodPresenterModule(new StartFoodPresenterModule(this)).build().inject(this);
        mStartFoodContent.setOnRtImageDeleteListener(mPresenter::removeImage);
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
        if (view.getId() == R.id.m_start_food_add_image) {
            StartForumHelper.pickPictures(this, mPresenter.getEditImages().length);
        } else if (view.getId() == R.id.m_start_food_location_name) {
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
        mStartFoodContent.clearAllLayout();
        mStartFoodContent.addEditTextAtIndex(0, content);
    }

    @Override
    public RichTextEditor getContextView() {
        return mStartFoodContent;
    }

    @Override
    public void changePlaceName(String placeName) {
        mStartFoodLocationName.setText(placeName);
        mStartFoodLocationImg.setSelected(true);
    }

    @Override
    public int getScore() {
        return mStartFoodMarkView.getScore();
    }

    @Override
    public void setScore(double score) {
        mStartFoodMarkView.setScore(score);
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

package com.landalix.mobile.module.start_forum.start_note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.widget.CommonTitleBar;
import com.sendtion.xrichtext.RichTextEditor;

import javax.inject.Inject;

/**
 * 发笔记: a text with pictures, anonymous or not, to the writer's zone; the add button goes once
 * nine pictures are in. 发求助 (StartSeekHelpActivity) is this screen with its own title and board.
 */
public class StartNoteActivity extends MyBaseActivity implements StartNoteContract.View {

    // Public: StartSeekHelpActivity's injector and binding, in their own package, set them too.
    @Inject
    public StartNotePresenter mPresenter;

    public ImageView mStartNoteAddImage;
    public CheckBox mStartNoteAnonymousCheck;
    public LinearLayout mStartNoteBottomLp;
    public RichTextEditor mStartNoteContent;
    public CommonTitleBar m_js_common_title;
    public ImageView mStartNoteTargetZoneCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_note);
        ButterKnife.bind(this);
        inject();
        mStartNoteTargetZoneCheck.setSelected(!TextUtils.isEmpty(UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid));
        mStartNoteContent.setOnRtImageDeleteListener(mPresenter::removeImage);
        findViewById(R.id.m_start_forum_send).setOnClickListener(v -> mPresenter.requestPost(getEditData(), board()));
        mPresenter.initData(getIntent(), savedInstanceState);
    }

    /** Sets mPresenter, once the views are bound. */
    protected void inject() {
        DaggerStartNotePresenterComponent.builder()
                .startNotePresenterModule(new StartNotePresenterModule(this)).build().inject(this);
    }

    /** The board (bizType) the text goes to. */
    protected int board() {
        return StartNotePresenter.BOARD_NOTE;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.saveInstanceState(outState);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_start_note_add_image) {
            StartForumHelper.pickPictures(this, mPresenter.getImages().size());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.dealActivityResult(requestCode, resultCode, data, mStartNoteContent);
    }

    /** Puts a kept draft back into the text; the add button shows while fewer than nine pictures are in. */
    @Override
    public void updateView() {
        String draft = mPresenter.takeDraft();
        if (draft != null) {
            mStartNoteContent.clearAllLayout();
            mStartNoteContent.addEditTextAtIndex(0, draft);
            for (String path : mPresenter.getImages()) {
                mStartNoteContent.insertImage(path, 0);
            }
        }
        mStartNoteAddImage.setVisibility(mPresenter.getImages().size() < StartForumHelper.MAX_PICTURES ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isAnonyChecked() {
        return mStartNoteAnonymousCheck.isChecked();
    }

    @Override
    public String getEditData() {
        return StartForumHelper.text(mStartNoteContent);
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

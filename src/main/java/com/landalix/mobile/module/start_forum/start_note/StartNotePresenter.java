package com.landalix.mobile.module.start_forum.start_note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.module.start_forum.StartForumPostParameter;
import com.landalix.mobile.widget.CommonToast;
import com.sendtion.xrichtext.RichTextEditor;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 发笔记: keeps the pictures put into the text (and the draft across a restart of the screen) and
 * sends the note to its board.
 */
public class StartNotePresenter implements StartNoteContract.Presenter {

    /** The note board (bizType). */
    public static final int BOARD_NOTE = 8;

    /** The start of the draft's keys: the screen's name. */
    private final String mKeys;

    private StartNoteContract.View mView;

    private ArrayList<String> mImages = new ArrayList<>();

    private String mDraft;

    @Inject
    public StartNotePresenter(StartNoteContract.View view) {
        this(view, "start_note");
    }

    /** For an editor of the same fields (发求助's StartSeekHelpPresenter); the screen names the board. */
    protected StartNotePresenter(StartNoteContract.View view, String keys) {
        mView = view;
        mKeys = keys;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putStringArrayList(mKeys + "_images", mImages);
        outState.putString(mKeys + "_text", mView.getEditData());
    }

    @Override
    public void initData(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(mKeys + "_images") != null) {
            mImages = savedInstanceState.getStringArrayList(mKeys + "_images");
            mDraft = savedInstanceState.getString(mKeys + "_text");
        }
        mView.updateView();
    }

    /** The text and pictures of a draft kept across a restart, once (null after). */
    public String takeDraft() {
        String draft = mDraft;
        mDraft = null;
        return draft;
    }

    public ArrayList<String> getImages() {
        return mImages;
    }

    @Override
    public void removeImage(String mLastImagePath) {
        mImages.remove(mLastImagePath);
        mView.updateView();
    }

    @Override
    public void dealActivityResult(int requestCode, int resultCode, Intent data, RichTextEditor mStartPostContent) {
        for (String path : StartForumHelper.picked(requestCode, resultCode, data)) {
            mStartPostContent.insertImage(path, 0);
            mImages.add(path);
        }
        mView.updateView();
    }

    @Override
    public String[] getEditImages(RichTextEditor mStartPostContent) {
        return StartForumHelper.images(mStartPostContent).toArray(new String[0]);
    }

    @Override
    public void requestPost(String editData, int mBoardId) {
        if (editData.trim().isEmpty()) {
            CommonToast.getInstance(mView.getDefaultContext().getString(R.string.string_start_forum_empty_content)).show();
            return;
        }
        mView.showLoadingDialog();
        StartForumHelper.send(new StartForumPostParameter(mBoardId, "", editData.trim(), mView.isAnonyChecked()), mImages, sent -> {
            if (mView != null) {
                mView.dismissLoadingDialog();
                if (sent) {
                    ((Activity) mView.getDefaultContext()).finish();
                }
            }
        });
    }
}

/*
 * Checks and sends a news post. The title and text are read from the view when requestPost runs,
 * and the pictures are whatever images the editor holds at that moment, with no separate list
 * kept. Picked pictures go straight into the editor, so a picture deleted from the text also drops
 * out of the upload.
 */
package com.landalix.mobile.module.start_forum.start_news;

import android.app.Activity;
import android.content.Intent;

import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.module.start_forum.StartForumPostParameter;
import com.landalix.mobile.widget.CommonToast;

import javax.inject.Inject;

/**
 * 发新闻: a title and a text with pictures, sent to the news board.
 */
public class StartNewsPresenter implements StartNewsContract.Presenter {

    /** The news board (bizType). */
    public static final int BOARD_NEWS = 5;

    private StartNewsContract.View mView;

    @Inject
    public StartNewsPresenter(StartNewsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void pickImages() {
        // The editor's current picture count is passed so the picker knows how many pictures are
        // already in.
        StartForumHelper.pickPictures((Activity) mView.getDefaultContext(), StartForumHelper.images(mView.getContentView()).size());
    }

    @Override
    public void dealActivityResult(int requestCode, int resultCode, Intent data) {
        for (String path : StartForumHelper.picked(requestCode, resultCode, data)) {
            mView.getContentView().insertImage(path, 0);
        }
    }

    @Override
    public void requestPost() {
        // Only the title is trimmed here, so a title of spaces counts as empty.
        String title = mView.getNewsTitle().trim();
        String content = StartForumHelper.text(mView.getContentView());
        if (title.isEmpty()) {
            CommonToast.getInstance(mView.getDefaultContext().getString(R.string.string_start_forum_empty_title)).show();
            return;
        }
        if (content.isEmpty()) {
            CommonToast.getInstance(mView.getDefaultContext().getString(R.string.string_start_forum_empty_content)).show();
            return;
        }
        mView.showLoadingDialog();
        // Posted to board 5, with the anonymous box's state read at send time.
        StartForumHelper.send(new StartForumPostParameter(BOARD_NEWS, title, content, mView.isAnonyChecked()),
                StartForumHelper.images(mView.getContentView()), sent -> {
                    // The view may have been detached while the upload ran; in that case nothing
                    // is touched.
                    if (mView != null) {
                        mView.dismissLoadingDialog();
                        if (sent) {
                            mView.closeCurrentActivity();
                        }
                    }
                });
    }
}

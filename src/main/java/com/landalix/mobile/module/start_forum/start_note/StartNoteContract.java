package com.landalix.mobile.module.start_forum.start_note;

import android.content.Intent;
import android.os.Bundle;

import com.landalix.mobile.module.BaseContract;
import com.sendtion.xrichtext.RichTextEditor;

/**
 * Pairs the view and presenter interfaces for the note screen. The view is public, as the seek-help
 * screen's (StartSeekHelpContract) is the same; the presenter is package-private.
 */
public class StartNoteContract {

    public interface View extends BaseContract.View {

        void updateView();

        void showLoadingDialog();

        void dismissLoadingDialog();

        boolean isAnonyChecked();

        String getEditData();
    }

    interface Presenter extends BaseContract.Presenter {

        void saveInstanceState(Bundle outState);

        void initData(Intent intent, Bundle savedInstanceState);

        //删除最后一张图片
        void removeImage(String mLastImagePath);

        void dealActivityResult(int requestCode, int resultCode, Intent data, RichTextEditor mStartPostContent);

        String[] getEditImages(RichTextEditor mStartPostContent);

        void requestPost(String editData, int mBoardId);
    }
}

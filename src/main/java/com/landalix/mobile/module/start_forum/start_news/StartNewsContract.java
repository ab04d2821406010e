/*
 * Splits the news editor into a view that exposes its title, rich text, anonymous box and loading
 * dialog, and a presenter that the view calls for picking pictures, handling picker results and
 * posting.
 */
package com.landalix.mobile.module.start_forum.start_news;

import android.content.Intent;

import com.landalix.mobile.module.BaseContract;
import com.sendtion.xrichtext.RichTextEditor;

/**
 * The news editor and its presenter.
 */
class StartNewsContract {

    interface View extends BaseContract.View {

        String getNewsTitle();

        RichTextEditor getContentView();

        boolean isAnonyChecked();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void closeCurrentActivity();
    }

    interface Presenter extends BaseContract.Presenter {

        //选择图片
        void pickImages();

        void dealActivityResult(int requestCode, int resultCode, Intent data);

        //发布
        void requestPost();
    }
}

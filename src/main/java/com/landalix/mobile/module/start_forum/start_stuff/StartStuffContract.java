package com.landalix.mobile.module.start_forum.start_stuff;

import android.content.Intent;

import com.landalix.mobile.module.BaseContract;
import com.sendtion.xrichtext.RichTextEditor;

/**
 * The stuff editor (a new offer, or one of the writer's own to edit) and its presenter.
 */
class StartStuffContract {

    interface View extends BaseContract.View {

        String getStuffTitle();

        RichTextEditor getContentView();

        boolean isFree();

        String getPrice();

        //闲置专区
        void showZoneName(String zoneName);

        //编辑时显示原来的内容
        void showStuff(String title, String content, String imgs, String price);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void closeCurrentActivity();
    }

    interface Presenter extends BaseContract.Presenter {

        //"news_id": the stuff to edit
        void initData(Intent intent);

        void pickImages();

        void selectZone();

        void dealActivityResult(int requestCode, int resultCode, Intent data);

        void requestPost();
    }
}

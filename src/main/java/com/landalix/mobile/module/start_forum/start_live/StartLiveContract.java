/*
 * Declares the two sides of the start-live screen. View is what the activity offers: the editor,
 * the place name, the score and the loading dialog. Presenter is what the activity calls for
 * setup, saving state, handling images, activity results and submission.
 */
package com.landalix.mobile.module.start_forum.start_live;

import android.content.Intent;
import android.os.Bundle;

import com.landalix.mobile.module.BaseContract;
import com.sendtion.xrichtext.RichTextEditor;

public class StartLiveContract {
    public interface View extends BaseContract.View {
        //显示编辑内容
        void showEditData(String content);
        //得到编辑器
        RichTextEditor getContextView();
        //修改位置
        void changePlaceName(String placeName);
        /**
         * Returns the current score as an int, while setScore takes a double.
         */
        int getScore();
        //设置评分
        void setScore(double score);
        //显示Loading
        void showLoadingDialog();
        //关闭Loading
        void dismissLoadingDialog();
    }

    interface Presenter extends BaseContract.Presenter {
        //初始化数据
        void initData(Intent intent, Bundle savedInstanceState);
        //保留信息
        void saveInstanceState(Bundle savedInstanceState);
        //得到插入的图片
        String[] getEditImages();
        //得到编辑的内容
        String getEditData();
        //删除图片
        void removeImage(String imagePath);
        //回调
        void onActivityResult(int requestCode, int resultCode, Intent data);
        //提交
        void submmit();
    }
}

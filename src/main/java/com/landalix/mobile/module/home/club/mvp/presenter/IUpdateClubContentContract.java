/*
 * Declares success and failure view callbacks, a model request accepting an ICommunityCallback,
 * and an abstract presenter method; all input must fit the String-to-String options map, which is
 * the only parameter.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 编辑圈子基本信息
 */
public interface IUpdateClubContentContract {
    interface IUpdateClubContentView {
        void successUpdateClubContent(String response);
        void failureUpdateClubContent(String errorMsg);
    }

    interface IUpdateClubContentModel {
        /**
         * Returns void, so the outcome must arrive via the callback.
         */
        void getUpdateClubContentList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class UpdateClubContentPresenter {
        public abstract void updateClubContentList(HashMap<String, String> optionsMap);
    }
}

/*
 * Declares view callbacks, a model request taking an ICommunityCallback, and an abstract presenter
 * method, with both request methods sharing one HashMap options type.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 编辑圈子名称
 */
public interface IUpdateClubNameContract {
    interface IUpdateClubNameView {
        void successUpdateClubName(String response);
        void failureUpdateClubName(String errorMsg);
    }

    interface IUpdateClubNameModel {
        /**
         * Returns void, so results must come through the callback.
         */
        void getUpdateClubNameList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class UpdateClubNamePresenter {
        public abstract void updateClubNameList(HashMap<String, String> optionsMap);
    }
}

/*
 * Groups view callbacks, a model request and an abstract presenter method for one request; any
 * input must be passed as String keys and values in the HashMap.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 更新成员在圈子中状态
 */
public interface IUpdateClubMenberStatusContract {
    interface IUpdateClubMenberStatusView {
        void successUpdateClubMenberStatus(String response);
        void failureUpdateClubMenberStatus(String errorMsg);
    }

    interface IUpdateClubMenberStatusModel {
        void getUpdateClubMenberStatusList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class UpdateClubMenberStatusPresenter {
        /**
         * The sole member, so subclasses own any view or model reference.
         */
        public abstract void updateClubMenberStatusList(HashMap<String, String> optionsMap);
    }
}

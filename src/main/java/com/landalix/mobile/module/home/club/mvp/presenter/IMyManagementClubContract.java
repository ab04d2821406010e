/*
 * Declares view callbacks, a model request carrying an ICommunityCallback, and an abstract
 * presenter method, with options passed as a String-keyed HashMap.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 管理我的圈子
 */
public interface IMyManagementClubContract {
    interface IMyManagementClubView {
        void successMyManagementClub(String response);

        void failureMyManagementClub(String errorMsg);
    }

    interface IMyManagementClubModel {
        /**
         * Returns void, so results must come via the callback.
         */
        void getMyManagementClubList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class MyManagementClubPresenter {
        public abstract void myManagementClubList(HashMap<String, String> optionsMap);
    }
}

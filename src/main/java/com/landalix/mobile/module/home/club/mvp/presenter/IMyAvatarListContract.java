/*
 * Groups view success and failure callbacks with a model request and an abstract presenter method,
 * both request methods taking a HashMap of string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 进入圈子头像
 */
public interface IMyAvatarListContract {
    interface IMyAvatarListView {
        void successMyAvatarList(String response);

        void failureMyAvatarList(String errorMsg);
    }

    interface IMyAvatarListModel {
        void getMyAvatarList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class MyAvatarListPresenter {
        /**
         * The sole abstract member, so subclasses must provide the view and model.
         */
        public abstract void myAvatarListList(HashMap<String, String> optionsMap);
    }
}

/*
 * Lays out view callbacks, a model request and an abstract presenter method for one request whose
 * options are a String-to-String HashMap.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 出圈
 */
public interface IMakeOverContract {
    interface IMakeOverView {
        void successMakeOver(String response);
        void failureMakeOver(String errorMsg);
    }

    interface IMakeOverModel {
        /**
         * Returns void, so the result must come back through the callback.
         */
        void getMakeOverList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class MakeOverPresenter {
        public abstract void makeOverList(HashMap<String, String> optionsMap);
    }
}

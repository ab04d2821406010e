/*
 * Declares view callbacks, a model request and an abstract presenter method for one request whose
 * options are a HashMap of strings.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 警告超过次数出圈提醒
 */
public interface IWarningContract {
    interface IWarningView {
        void successWarning(String response);
        void failureWarning(String errorMsg);
    }

    interface IWarningModel {
        /**
         * Returns void, so the outcome must come back via the callback.
         */
        void getWarningList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class WarningPresenter {
        public abstract void warningList(HashMap<String, String> optionsMap);
    }
}

/*
 * Declares the view callbacks, the model request with its ICommunityCallback, and the abstract
 * presenter method for one request keyed on string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 热门话题
 */
public interface IHotTopicContract {
    interface IHotTopicView {
        void successHotTopic(String response);
        void failureHotTopic(String errorMsg);
    }

    interface IHotTopicModel {
        /**
         * Returns nothing, so the outcome must come back through the callback.
         */
        void getHotTopicList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class HotTopicPresenter {
        public abstract void hotTopicList(HashMap<String, String> optionsMap);
    }
}

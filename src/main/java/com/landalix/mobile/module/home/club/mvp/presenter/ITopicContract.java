/*
 * Pairs view success and failure callbacks with a model request and an abstract presenter method,
 * both request methods taking a HashMap of string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 全部话题
 */
public interface ITopicContract {
    interface ITopicView {
        void successTopic(String response);
        void failureTopic(String errorMsg);
    }

    interface ITopicModel {
        /**
         * Returns void, so results must come through the callback.
         */
        void getTopicList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class TopicPresenter {
        public abstract void topicList(HashMap<String, String> optionsMap);
    }
}

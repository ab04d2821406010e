/*
 * Declares the view callbacks, model request and abstract presenter method for one request; all
 * request input travels inside the HashMap options, since there is no other parameter.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 话题列表根据关键字搜索
 */
public interface ITopicBySearchValueContract {
    interface ITopicBySearchValueView {
        void successTopicBySearchValue(String response);
        void failureTopicBySearchValue(String errorMsg);
    }

    interface ITopicBySearchValueModel {
        /**
         * Returns void, so the outcome must return via the callback.
         */
        void getTopicBySearchValueList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class TopicBySearchValuePresenter {
        public abstract void topicBySearchValueList(HashMap<String, String> optionsMap);
    }
}

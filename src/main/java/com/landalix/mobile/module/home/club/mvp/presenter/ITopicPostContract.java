/*
 * Lays out view callbacks, a model request and an abstract presenter method for one request, with
 * options carried as a String-to-String HashMap.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 话题下的鉴宝
 */
public interface ITopicPostContract {
    interface ITopicPostView {
        void successTopicPost(String response);
        void failureTopicPost(String errorMsg);
    }

    interface ITopicPostModel {
        void getTopicPostList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Holds no state, so subclasses must supply the view and model.
     */
    abstract class TopicPostPresenter {
        public abstract void topicPostList(HashMap<String, String> optionsMap);
    }
}

/*
 * Declares view, model and presenter roles for one request; the model and presenter take the same
 * options map, and the model adds an ICommunityCallback.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 话题详情
 */
public interface ITopicDetailContract {
    interface ITopicDetailView {
        void successTopicDetail(String response);
        void failureTopicDetail(String errorMsg);
    }

    interface ITopicDetailModel {
        void getTopicDetailList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Nested in an interface, so it is implicitly public and static.
     */
    abstract class TopicDetailPresenter {
        public abstract void topicDetailList(HashMap<String, String> optionsMap);
    }
}

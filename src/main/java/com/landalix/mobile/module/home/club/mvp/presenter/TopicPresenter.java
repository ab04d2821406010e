/*
 * Both fields are final and set by the constructor. topicList passes the params to
 * TopicModel.getTopicList, and the callback gives the reply string to successTopic or the error
 * text to failureTopic.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.TopicModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Asks its model for every topic and delivers the bare array or the error to the view.
 */
public class TopicPresenter extends ITopicContract.TopicPresenter {

    private final TopicModel model;
    private final ITopicContract.ITopicView mView;

    public TopicPresenter(ITopicContract.ITopicView view) {
        mView = view;
        model = new TopicModel();
    }

    @Override
    public void topicList(HashMap<String, String> params) {
        // Each call builds a new callback and holds no state, so repeated calls are independent.
        model.getTopicList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successTopic(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureTopic(error);
                }
            }
        });
    }
}

/*
 * Searches topics by text through TopicBySearchValueModel and reports to the view. The model and
 * view are final and fixed in the constructor. topicBySearchValueList forwards the params, and the
 * callback sends the raw reply to successTopicBySearchValue or the error to
 * failureTopicBySearchValue.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.TopicBySearchValueModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Passes the searched text to its model and delivers the raw reply or the error to the view.
 */
public class TopicBySearchValuePresenter extends ITopicBySearchValueContract.TopicBySearchValuePresenter {

    private final TopicBySearchValueModel model;
    private final ITopicBySearchValueContract.ITopicBySearchValueView mView;

    public TopicBySearchValuePresenter(ITopicBySearchValueContract.ITopicBySearchValueView view) {
        mView = view;
        model = new TopicBySearchValueModel();
    }

    @Override
    public void topicBySearchValueList(HashMap<String, String> params) {
        // Every search starts its own request, so with quick typing the replies may come back out
        // of order, and whichever arrives last is what the view shows last.
        model.getTopicBySearchValueList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successTopicBySearchValue(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureTopicBySearchValue(error);
                }
            }
        });
    }
}

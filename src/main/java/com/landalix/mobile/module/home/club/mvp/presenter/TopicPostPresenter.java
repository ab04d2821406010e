/*
 * The constructor creates the TopicPostModel. topicPostList forwards the params unchanged, and the
 * callback hands the raw reply to successTopicPost or the error to failureTopicPost.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.TopicPostModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Asks its model for one page of a topic's posts and hands the raw reply to the view.
 */
public class TopicPostPresenter extends ITopicPostContract.TopicPostPresenter {

    private TopicPostModel topicPostModel;
    /**
     * Checked before each call; a null view ignores both the reply and the error.
     */
    private ITopicPostContract.ITopicPostView mView;

    public TopicPostPresenter(ITopicPostContract.ITopicPostView view) {
        mView = view;
        topicPostModel = new TopicPostModel();
    }

    @Override
    public void topicPostList(HashMap<String, String> params) {
        // Paging is left to the caller: each call fetches exactly what its params ask for, and
        // nothing is kept between calls.
        topicPostModel.getTopicPostList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successTopicPost(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureTopicPost(error);
                }
            }
        });
    }
}

/*
 * Runs the topic creation request through CreatTopicModel and reports to the view. Both fields are
 * final and set in the constructor, so the model and view stay the same for the presenter's life.
 * creatTopicList forwards the params and routes the reply to successCreatTopic or the error to
 * failureCreatTopic.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.CreatTopicModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Passes a new topic's name to its model and delivers the raw reply or the error to the view.
 */
public class CreatTopicPresenter extends ICreatTopicContract.CreatTopicPresenter {

    private final CreatTopicModel model;
    /**
     * A null view only silences both outcomes.
     */
    private final ICreatTopicContract.ICreatTopicView mView;

    public CreatTopicPresenter(ICreatTopicContract.ICreatTopicView view) {
        mView = view;
        model = new CreatTopicModel();
    }

    @Override
    public void creatTopicList(HashMap<String, String> params) {
        model.getCreatTopicList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successCreatTopic(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureCreatTopic(error);
                }
            }
        });
    }
}

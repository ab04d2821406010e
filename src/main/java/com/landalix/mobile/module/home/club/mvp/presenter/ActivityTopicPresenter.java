/*
 * Relays an activity-topic request from the view to a model created with the presenter. The
 * model's success or error is routed back to the matching view method. Nothing is parsed or stored
 * here.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.ActivityTopicModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Asks its model for the activity topics and hands the result (a JSON array) to the view.
 */
public class ActivityTopicPresenter extends IActivityTopicContract.ActivityTopicPresenter {

    private ActivityTopicModel activityTopicModel;
    private IActivityTopicContract.IActivityTopicView mView;

    public ActivityTopicPresenter(IActivityTopicContract.IActivityTopicView view) {
        mView = view;
        activityTopicModel = new ActivityTopicModel();
    }

    @Override
    public void activityTopicList(HashMap<String, String> params) {
        // params reaches the model unchanged, so checking and shaping its entries is left to the
        // model.
        activityTopicModel.getActivityTopicList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                // A null view drops the result silently; nothing is retried or kept for later.
                if (mView != null) {
                    mView.successActivityTopic(result);
                }
            }

            @Override
            public void error(String error) {
                // The error text is forwarded as received, even when it is null or empty.
                if (mView != null) {
                    mView.failureActivityTopic(error);
                }
            }
        });
    }
}

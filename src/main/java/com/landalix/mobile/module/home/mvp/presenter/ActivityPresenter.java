/*
 * Connects an IActivityView to a model it creates itself. activityList forwards the options map to
 * the model unchanged. When the asynchronous request finishes, the reply text goes to
 * successActivity, or the error message goes to failureActivity.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.ActivityModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * Hands the request to ActivityModel and the reply text or error message to the view; with no view set
 * the outcome is dropped.
 */
public class ActivityPresenter extends IActivityContract.ActivityPresenter {

    private IActivityContract.IActivityView mView;
    private ActivityModel activityModel;

    public ActivityPresenter(IActivityContract.IActivityView mView) {
        this.mView = mView;
        // Each presenter builds its own ActivityModel, so the model is never shared.
        activityModel = new ActivityModel();
    }

    @Override
    public void activityList(HashMap<String, String> params) {
        if (activityModel != null) {
            // This returns at once; the view is only notified later, when the model's listener
            // fires.
            activityModel.getActivityList(params, new ISelectCallback() {
                @Override
                public void success(String result) {
                    // The view is assigned only in the constructor, so a null view does not stop
                    // the request from being sent.
                    if (mView != null) {
                        mView.successActivity(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        mView.failureActivity(msg);
                    }
                }
            });
        }
    }
}

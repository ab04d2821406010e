/*
 * The constructor creates the model that this presenter alone uses. Each submitFeedbackList call
 * starts one request with a new callback, which gives the reply to successSubmitFeedback or the
 * error to failureSubmitFeedback.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.SubmitFeedbackModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Forwards the complaint to its model and hands the raw reply (or the error) to the view.
 */
public class SubmitFeedbackPresenter extends ISubmitFeedbackContract.SubmitFeedbackPresenter {

    private SubmitFeedbackModel mSubmitFeedbackModel;
    /**
     * A null view drops both the reply and the error.
     */
    private ISubmitFeedbackContract.ISubmitFeedbackView mView;

    public SubmitFeedbackPresenter(ISubmitFeedbackContract.ISubmitFeedbackView view) {
        mView = view;
        mSubmitFeedbackModel = new SubmitFeedbackModel();
    }

    @Override
    public void submitFeedbackList(HashMap<String, String> params) {
        if (mSubmitFeedbackModel != null) {
            // Each call sends its own request, so two taps mean two submissions and two view
            // callbacks.
            mSubmitFeedbackModel.getSubmitFeedbackList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if (mView != null) {
                        mView.successSubmitFeedback(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null) {
                        mView.failureSubmitFeedback(error);
                    }
                }
            });
        }
    }
}

/*
 * Fetches the feedback message list through FeedbackMessageListModel and hands the raw result
 * string to the view. Construction wires the view to a fresh model, and each call to
 * feedbackMessageList starts one request with the given parameters. The anonymous callback maps
 * the model's success or error to the matching view method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.FeedbackMessageListModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class FeedbackMessageListPresenter extends IFeedbackMessageListContract.FeedbackMessageListPresenter {

    private FeedbackMessageListModel feedbackMessageListModel;
    private IFeedbackMessageListContract.IFeedbackMessageListView mView;

    public FeedbackMessageListPresenter(IFeedbackMessageListContract.IFeedbackMessageListView view) {
        mView = view;
        feedbackMessageListModel = new FeedbackMessageListModel();
    }

    @Override
    public void feedbackMessageList(HashMap<String, String> params) {
        if (feedbackMessageListModel != null){
            feedbackMessageListModel.getFeedbackMessageList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // No parsing happens here, so the view receives the model's string exactly as
                    // delivered.
                    if (mView != null){
                        mView.successFeedbackMessageList(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null){
                        mView.failureFeedbackMessageList(error);
                    }
                }
            });
        }
    }
}

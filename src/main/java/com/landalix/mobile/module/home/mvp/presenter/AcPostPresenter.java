/*
 * Links an IAcPostView to its own AcPostModel. acPostList passes the options map through
 * unchanged. The model's asynchronous callback then sends the reply text to successAcPost, or the
 * error message to failureAcPost.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.AcPostModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * Hands the request to AcPostModel and the reply text or error message to the view; with no view set
 * the outcome is dropped.
 */
public class AcPostPresenter extends IAcPostContract.AcPostPresenter {

    private IAcPostContract.IAcPostView mView;
    private AcPostModel acPostModel;

    public AcPostPresenter(IAcPostContract.IAcPostView mView) {
        this.mView = mView;
        // The presenter creates and owns its model, so no model instance is shared between
        // presenters.
        acPostModel = new AcPostModel();
    }

    @Override
    public void acPostList(HashMap<String, String> params) {
        if (acPostModel != null) {
            // This call returns before the request completes, and the view hears back later
            // through the callback.
            acPostModel.getAcPostList(params, new ISelectCallback() {
                @Override
                public void success(String result) {
                    // The view is set only in the constructor, so with a null view the request is
                    // still sent.
                    if (mView != null) {
                        mView.successAcPost(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        mView.failureAcPost(msg);
                    }
                }
            });
        }
    }
}

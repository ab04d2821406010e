/*
 * Pairs an IHanfuRecommendView with a HanfuRecommendModel created here. hanfuRecommendList takes
 * no arguments, since the model sends the same request body each time. The asynchronous outcome is
 * later routed to successHanfuRecommend as reply text, or to failureHanfuRecommend as the error
 * message.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.HanfuRecommendModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

/**
 * Hands the request to HanfuRecommendModel and the reply text or error message to the view; with no view set
 * the outcome is dropped.
 */
public class HanfuRecommendPresenter extends IHanfuRecommendContract.HanfuRecommendPresenter {

    private IHanfuRecommendContract.IHanfuRecommendView mView;
    private HanfuRecommendModel hanfuRecommendModel;

    public HanfuRecommendPresenter(IHanfuRecommendContract.IHanfuRecommendView mView) {
        this.mView = mView;
        // The model is built per presenter and never replaced.
        hanfuRecommendModel = new HanfuRecommendModel();
    }

    @Override
    public void hanfuRecommendList() {
        if (hanfuRecommendModel != null) {
            // The call returns before the request completes, and the view is notified afterwards
            // through this callback.
            hanfuRecommendModel.getHanfuRecommendList(new ISelectCallback() {
                @Override
                public void success(String result) {
                    // mView is only assigned in the constructor, so with a null view the request
                    // still goes out.
                    if (mView != null) {
                        mView.successHanfuRecommend(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        mView.failureHanfuRecommend(msg);
                    }
                }
            });
        }
    }
}

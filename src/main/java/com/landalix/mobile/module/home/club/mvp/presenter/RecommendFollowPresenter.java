/*
 * Gets follow recommendations by handing the caller's parameters to a RecommendFollowModel and
 * relaying its callback. A success string goes to successRecommendFollow and an error string to
 * failureRecommendFollow. Both the view and the model are fixed by the constructor. Every call to
 * recommendFollowList starts a separate model request with its own callback.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.RecommendFollowModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class RecommendFollowPresenter extends IRecommendFollowContract.RecommendFollowPresenter {

    private IRecommendFollowContract.IRecommendFollowView mView;
    private RecommendFollowModel recommendFollowModel;

    /**
     * Creates the model right away, so recommendFollowList can be called right after construction.
     */
    public RecommendFollowPresenter(IRecommendFollowContract.IRecommendFollowView view) {
        this.mView = view;
        this.recommendFollowModel = new RecommendFollowModel();
    }

    @Override
    public void recommendFollowList(HashMap<String, String> param) {
        if(recommendFollowModel != null){
            recommendFollowModel.getRecommendFollowList(param, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successRecommendFollow(result);
                    }
                }

                @Override
                public void error(String err) {
                    if(mView != null){
                        // Errors are forwarded as text only; the presenter does not classify them.
                        mView.failureRecommendFollow(err);
                    }
                }
            });
        }
    }
}

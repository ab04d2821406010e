/*
 * Passes a follow-club request to FollowClubModel and reports the result to the bound view. The
 * constructor pairs the view with a new model, and followClubList forwards the caller's map as is.
 * The model's success or error string is handed straight to the matching view method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.FollowClubModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class FollowClubPresenter extends IFollowClubContract.FollowClubPresenter {

    private FollowClubModel followClubModel;
    private IFollowClubContract.IFollowClubView mView;

    public FollowClubPresenter(IFollowClubContract.IFollowClubView view) {
        mView = view;
        followClubModel = new FollowClubModel();
    }

    @Override
    public void followClubList(HashMap<String, String> params) {
        if (followClubModel != null){
            followClubModel.getFollowClubList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // The null check covers a presenter built with a null view.
                    if (mView != null){
                        mView.successFollowClub(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null){
                        mView.failureFollowClub(error);
                    }
                }
            });
        }
    }
}

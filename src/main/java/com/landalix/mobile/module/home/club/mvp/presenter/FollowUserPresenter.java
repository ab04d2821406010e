/*
 * Sends a follow-user request through FollowUserModel and relays its reply to the bound view. The
 * model is created in the constructor, so the presenter is ready as soon as it exists.
 * followUserList starts one request per call, and an anonymous callback turns the outcome into
 * successFollowUser or failureFollowUser.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.FollowUserModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class FollowUserPresenter extends IFollowUserContract.FollowUserPresenter {

    private FollowUserModel followUserModel;
    private IFollowUserContract.IFollowUserView mView;

    public FollowUserPresenter(IFollowUserContract.IFollowUserView view) {
        mView = view;
        followUserModel = new FollowUserModel();
    }

    @Override
    public void followUserList(HashMap<String, String> params) {
        if (followUserModel != null){
            followUserModel.getFollowUserList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // When the view is null, the callback does nothing instead of throwing.
                    if (mView != null){
                        mView.successFollowUser(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null){
                        mView.failureFollowUser(error);
                    }
                }
            });
        }
    }
}

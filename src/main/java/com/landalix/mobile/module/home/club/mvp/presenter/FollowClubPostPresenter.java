/*
 * Requests the follow-club post list through FollowClubPostModel and routes the reply to the bound
 * view. Each presenter owns one model, created in its constructor. followClubPostList may be
 * called repeatedly, and each call registers a separate callback. Success goes to
 * successFollowClubPost and failure goes to failureFollowClubPost.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.FollowClubPostModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class FollowClubPostPresenter extends IFollowClubPostContract.FollowClubPostPresenter {

    private FollowClubPostModel followClubPostModel;
    private IFollowClubPostContract.IFollowClubPostView mView;

    public FollowClubPostPresenter(IFollowClubPostContract.IFollowClubPostView view) {
        mView = view;
        followClubPostModel = new FollowClubPostModel();
    }

    @Override
    public void followClubPostList(HashMap<String, String> params) {
        if (followClubPostModel != null){
            followClubPostModel.getFollowClubPostList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // If no view was supplied, the result is discarded instead of raising an
                    // exception.
                    if (mView != null){
                        mView.successFollowClubPost(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null){
                        mView.failureFollowClubPost(error);
                    }
                }
            });
        }
    }
}

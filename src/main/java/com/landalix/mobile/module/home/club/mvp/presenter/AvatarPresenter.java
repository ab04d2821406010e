/*
 * Relays a request to receive an avatar frame to an AvatarModel and routes the outcome to
 * successAvatar or failureAvatar. No state is kept between calls, so repeated taps send repeated
 * requests.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.AvatarModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Passes the avatar frame to receive (avatarUuid) to its model
 * and hands the raw reply or error to the view.
 */
public class AvatarPresenter extends IAvatarContract.AvatarPresenter {

    private IAvatarContract.IAvatarView mView;
    private AvatarModel model;

    public AvatarPresenter(IAvatarContract.IAvatarView view) {
        mView = view;
        model = new AvatarModel();
    }

    @Override
    public void avatarList(HashMap<String, String> params) {
        // The map is handed over as is; the avatarUuid entry is read further along the chain, not
        // here.
        model.getAvatarList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                // The view check drops the reply when no view is attached, and nothing is cached.
                if (mView != null) {
                    mView.successAvatar(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureAvatar(error);
                }
            }
        });
    }
}

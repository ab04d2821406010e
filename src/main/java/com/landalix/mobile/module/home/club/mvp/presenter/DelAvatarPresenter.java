/*
 * The constructor builds a DelAvatarModel for this presenter alone. delAvatarList calls it once
 * per request, and the callback routes success to successDelAvatar and failure to
 * failureDelAvatar, each only when a view is set.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.DelAvatarModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Passes the avatar frame to take off (avatarUuid) to its model
 * and hands the raw reply or error to the view.
 */
public class DelAvatarPresenter extends IDelAvatarContract.DelAvatarPresenter {

    private IDelAvatarContract.IDelAvatarView mView;
    private DelAvatarModel model;

    public DelAvatarPresenter(IDelAvatarContract.IDelAvatarView view) {
        mView = view;
        model = new DelAvatarModel();
    }

    @Override
    public void delAvatarList(HashMap<String, String> params) {
        // The map goes on unchanged, so it must already hold avatarUuid; nothing here checks it.
        model.getDelAvatarList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successDelAvatar(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureDelAvatar(error);
                }
            }
        });
    }
}

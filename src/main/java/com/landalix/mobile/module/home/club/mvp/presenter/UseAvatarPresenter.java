package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.UseAvatarModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * Passes the avatar frame to wear (avatarUuid) to its model
 * and hands the raw reply or error to the view.
 */
public class UseAvatarPresenter extends IUseAvatarContract.UseAvatarPresenter {

    private IUseAvatarContract.IUseAvatarView mView;
    private UseAvatarModel model;

    public UseAvatarPresenter(IUseAvatarContract.IUseAvatarView view) {
        mView = view;
        model = new UseAvatarModel();
    }

    @Override
    public void useAvatarList(HashMap<String, String> params) {
        model.getUseAvatarList(params, new ICommunityCallback() {
            @Override
            public void success(String result) {
                if (mView != null) {
                    mView.successUseAvatar(result);
                }
            }

            @Override
            public void error(String error) {
                if (mView != null) {
                    mView.failureUseAvatar(error);
                }
            }
        });
    }
}

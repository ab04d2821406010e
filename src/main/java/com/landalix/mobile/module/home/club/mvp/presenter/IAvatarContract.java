/*
 * Defines the avatar contract: a model that takes parameters and a callback, a view that gets the
 * result or error string, and an abstract presenter entry method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IAvatarContract {

    interface IAvatarModel{
        void getAvatarList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IAvatarView{

        void successAvatar(String result);
        void failureAvatar(String error);
    }

    public abstract class AvatarPresenter{
        abstract public void avatarList(HashMap<String, String> params);
    }
}

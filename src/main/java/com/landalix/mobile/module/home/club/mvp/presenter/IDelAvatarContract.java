/*
 * Sets the DelAvatar contract: a model that takes a parameter map and a callback, a view that gets
 * success or failure as a string, and an abstract presenter entry.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IDelAvatarContract {

    interface IDelAvatarModel{
        void getDelAvatarList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IDelAvatarView{

        void successDelAvatar(String result);
        void failureDelAvatar(String error);
    }

    public abstract class DelAvatarPresenter{
        abstract public void delAvatarList(HashMap<String, String> params);
    }
}

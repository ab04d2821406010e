/*
 * Declares view callbacks, a model request and an abstract presenter method for one request; the
 * model and presenter methods each take a HashMap of string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 邀请
 */
public interface IInviteContract {
    interface IInviteView {
        void successInvite(String response);
        void failureInvite(String errorMsg);
    }

    /**
     * Returns void, so results come via the callback.
     */
    interface IInviteModel {
        void getInviteList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class InvitePresenter {
        public abstract void inviteList(HashMap<String, String> optionsMap);
    }
}

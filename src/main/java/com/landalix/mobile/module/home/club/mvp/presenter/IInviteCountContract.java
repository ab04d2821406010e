/*
 * Defines the view, model and presenter roles for one request; the model method also accepts an
 * ICommunityCallback, and the view takes String outcomes.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 邀请统计
 */
public interface IInviteCountContract {
    interface IInviteCountView {
        void successInviteCount(String response);
        void failureInviteCount(String errorMsg);
    }

    interface IInviteCountModel {
        void getInviteCountList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Only the request method is declared here, so view and model links live in subclasses.
     */
    abstract class InviteCountPresenter {
        public abstract void inviteCountList(HashMap<String, String> optionsMap);
    }
}

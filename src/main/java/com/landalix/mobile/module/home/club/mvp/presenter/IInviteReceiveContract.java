/*
 * Groups view callbacks with a model request and a presenter method that both take HashMap string
 * options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 通过回收码邀请
 */
public interface IInviteReceiveContract {
    interface IInviteReceiveView {
        void successInviteReceive(String response);
        void failureInviteReceive(String errorMsg);
    }

    interface IInviteReceiveModel {
        /**
         * Has the same signature as the model method in IInviteReceiveListContract, so a single
         * class implementing both interfaces satisfies both with one method.
         */
        void getInviteReceiveList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class InviteReceivePresenter {
        public abstract void inviteReceiveList(HashMap<String, String> optionsMap);
    }
}

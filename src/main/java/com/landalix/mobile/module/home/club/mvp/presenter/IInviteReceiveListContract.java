/*
 * Declares a view callback pair, a model request accepting an ICommunityCallback, and an abstract
 * presenter method over the same options map.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 回收码
 */
public interface IInviteReceiveListContract {
    interface IInviteReceiveListView {
        void successInviteReceiveList(String response);
        void failureInviteReceiveList(String errorMsg);
    }

    interface IInviteReceiveListModel {
        /**
         * Matches IInviteReceiveContract's model method exactly, so a class implementing both
         * needs only one method body.
         */
        void getInviteReceiveList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class InviteReceiveListPresenter {
        public abstract void inviteReceiveList(HashMap<String, String> optionsMap);
    }
}

/*
 * Shapes one request into MVP roles: view success and failure callbacks, a model method taking
 * options and an ICommunityCallback, and an abstract presenter method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 邀请回收码
 */
public interface IInviteCodeContract {
    interface IInviteCodeView {
        void successInviteCode(String response);
        void failureInviteCode(String errorMsg);
    }

    interface IInviteCodeModel {
        void getInviteCodeList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Declares no fields, so linking to a view and a model is up to subclasses.
     */
    abstract class InviteCodePresenter {
        public abstract void inviteCodeList(HashMap<String, String> optionsMap);
    }
}

/*
 * Declares the view, model and presenter pieces of one request; the presenter and model take
 * identical HashMap options, and the model also takes an ICommunityCallback.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 会员认证
 */
public interface IMemberAuthenticationContract {
    interface IMemberAuthenticationView {
        void successMemberAuthentication(String response);
        void failureMemberAuthentication(String errorMsg);
    }

    interface IMemberAuthenticationModel {
        void getMemberAuthenticationList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Abstract with no state, so subclasses must supply the view and model.
     */
    abstract class MemberAuthenticationPresenter {
        public abstract void memberAuthenticationList(HashMap<String, String> optionsMap);
    }
}

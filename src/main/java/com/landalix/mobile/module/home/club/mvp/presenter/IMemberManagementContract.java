/*
 * Binds a view's success and failure callbacks to a model request and an abstract presenter method
 * that share one options-map type.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 成员管理
 */
public interface IMemberManagementContract {
    interface IMemberManagementView {
        void successMemberManagement(String response);
        void failureMemberManagement(String errorMsg);
    }

    interface IMemberManagementModel {
        /**
         * Returns void, so any result must come through the callback.
         */
        void getMemberManagementList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class MemberManagementPresenter {
        public abstract void memberManagementList(HashMap<String, String> optionsMap);
    }
}

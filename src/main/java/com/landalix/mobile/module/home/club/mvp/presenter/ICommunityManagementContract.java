/*
 * Defines the community-management contract: a model that takes a parameter map and a callback, a
 * view that receives the success or error string, and an abstract presenter exposing one request
 * method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface ICommunityManagementContract {

    interface ICommunityManagementModel{
        void getCommunityManagementList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface ICommunityManagementView{

        void successCommunityManagement(String result);
        void failureCommunityManagement(String error);
    }

    public abstract class CommunityManagementPresenter{
        abstract public void communityManagementList(HashMap<String, String> params);
    }
}

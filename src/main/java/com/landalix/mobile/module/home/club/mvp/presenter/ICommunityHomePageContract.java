/*
 * Declares the community-home-page roles. The model loads with a parameter map and a callback, the
 * view gets the result or error string, and an abstract presenter defines the request entry point.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface ICommunityHomePageContract {

    interface ICommunityHomePageModel{
        void getCommunityHomePageList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface ICommunityHomePageView{

        void successCommunityHomePage(String result);
        void failureCommunityHomePage(String error);
    }

    public abstract class CommunityHomePagePresenter{
        abstract public void communityHomePageList(HashMap<String, String> params);
    }
}

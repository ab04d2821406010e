/*
 * Declares the application-for-entry roles. The model takes a parameter map and a callback, the
 * view receives a success or failure string, and an abstract presenter defines the single request
 * method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IApplicationForEntryContract {

    interface IApplicationForEntryModel{
        void getApplicationForEntryList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IApplicationForEntryView{

        void successApplicationForEntry(String result);
        void failureApplicationForEntry(String error);
    }

    public abstract class ApplicationForEntryPresenter{
        abstract public void applicationForEntryList(HashMap<String, String> params);
    }
}

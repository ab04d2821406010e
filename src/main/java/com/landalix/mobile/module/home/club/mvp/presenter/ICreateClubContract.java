/*
 * Defines the create-club roles. The model takes parameters and a callback, the view receives the
 * success or error string, and an abstract presenter declares the single request method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface ICreateClubContract {

    interface ICreateClubModel{
        void getCreateClubList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface ICreateClubView{

        void successCreateClub(String result);
        void failureCreateClub(String error);
    }

    public abstract class CreateClubPresenter{
        abstract public void createClubList(HashMap<String, String> params);
    }
}

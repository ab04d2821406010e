/*
 * Defines the club-sign roles: a model that takes a parameter map and a callback, a view that gets
 * the result or error string, and an abstract presenter.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IClubSignContract {

    interface IClubSignModel{
        void getClubSignList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IClubSignView{

        void successClubSign(String result);
        void failureClubSign(String error);
    }

    public abstract class ClubSignPresenter{
        abstract public void clubSignList(HashMap<String, String> params);
    }
}

/*
 * Sets out the club-status contract, in which the model takes parameters and a callback and the
 * view receives a success or failure string. The abstract presenter starts the request.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IClubStatusContract {

    interface IClubStatusModel{
        void getClubStatusList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IClubStatusView{

        void successClubStatus(String result);
        void failureClubStatus(String error);
    }

    public abstract class ClubStatusPresenter{
        abstract public void clubStatusList(HashMap<String, String> params);
    }
}

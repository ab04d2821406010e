/*
 * Sets the club-detail roles. The model loads with a parameter map and a callback, the view takes
 * a success or error string, and the abstract presenter starts the request.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IClubDetailContract {

    interface IClubDetailModel{
        void getClubDetailList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IClubDetailView{

        void successClubDetail(String result);
        void failureClubDetail(String error);
    }

    public abstract class ClubDetailPresenter{
        abstract public void clubDetailList(HashMap<String, String> params);
    }
}

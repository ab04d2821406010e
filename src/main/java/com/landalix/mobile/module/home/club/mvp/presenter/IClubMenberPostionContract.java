/*
 * Declares the ClubMenberPostion contract: a model fetching with a parameter map and a callback, a
 * view receiving the success or failure string, and an abstract presenter with one request method.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IClubMenberPostionContract {

    interface IClubMenberPostionModel{
        void getClubMenberPostionList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IClubMenberPostionView{

        void successClubMenberPostion(String result);
        void failureClubMenberPostion(String error);
    }

    public abstract class ClubMenberPostionPresenter{
        abstract public void clubMenberPostionList(HashMap<String, String> params);
    }
}

/*
 * Declares the delete-club roles implemented by DeleteClubPresenter. The abstract presenter holds
 * no state, so the subclass keeps its own model and view and implements deleteClubList.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IDeleteClubContract {

    interface IDeleteClubModel{
        void getDeleteClubList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IDeleteClubView{

        void successDeleteClub(String result);
        void failureDeleteClub(String error);
    }

    public abstract class DeleteClubPresenter{
        abstract public void deleteClubList(HashMap<String, String> params);
    }
}

/*
 * Defines the all-club-rank contract: the model loads with a parameter map and a callback, and the
 * view gets either the result string or an error string.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IAllClubRankContract {

    interface IAllClubRankModel{
        void getAllClubRankList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface IAllClubRankView{

        void successAllClubRank(String result);
        void failureAllClubRank(String error);
    }

    public abstract class AllClubRankPresenter{
        abstract public void allClubRankList(HashMap<String, String> params);
    }
}

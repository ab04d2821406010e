/*
 * Lays out the community-rank roles. The model fetches by parameter map and callback, the view
 * takes the success or failure string, and the abstract presenter starts the request.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface ICommunityRankContract {

    interface ICommunityRankModel{
        void getCommunityRankList(HashMap<String, String> params, ICommunityCallback callback);
    }

    interface ICommunityRankView{

        void successCommunityRank(String result);
        void failureCommunityRank(String error);
    }

    public abstract class CommunityRankPresenter{
        abstract public void communityRankList(HashMap<String, String> params);
    }
}

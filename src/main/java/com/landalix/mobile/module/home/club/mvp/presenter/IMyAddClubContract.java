/*
 * Declares two model requests and two matching presenter methods, while the view declares only a
 * single success and failure pair.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 我加入的圈子
 */
public interface IMyAddClubContract {
    interface IMyAddClubView {
        void successMyAddClub(String response);

        void failureMyAddClub(String errorMsg);
    }

    interface IMyAddClubModel {
        void getMyAddClubList(HashMap<String, String> optionsMap, ICommunityCallback callback);

        /**
         * Takes the same parameters as getMyAddClubList, so only the name tells the two requests
         * apart.
         */
        void getMyAddClubList1(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class MyAddClubPresenter {
        public abstract void myAddClubList(HashMap<String, String> optionsMap);

        public abstract void myAddClubList1(HashMap<String, String> optionsMap);
    }
}

/*
 * Declares the three roles of the winning-list screen: a view that takes result or error text, a
 * model that fetches with a callback, and a presenter that starts the request.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public interface IWinningContract {

    interface IWinningView {
        void successWinning(String data);
        void failureWinning(String err);
    }
    interface IWinningModel {
        void getWinningList(HashMap<String, String> param, ICommunityCallback callback);
    }
    abstract class WinningPresenter {
        public abstract void winningList(HashMap<String, String> param);
    }
}

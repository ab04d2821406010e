/*
 * Covers two independent requests; each model method has a matching presenter method and its own
 * success and failure pair on the view, all taking HashMap string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 社区首页列表
 */
public interface IHomePageSelectContract {
    interface IHomePageSelectView {
        void successHomePageSelect(String response);
        void failureHomePageSelect(String errorMsg);
        /**
         * A second pair, separate from the select pair, so the two results can be told apart.
         */
        void successHomePageNews(String response);
        void failureHomePageNews(String errorMsg);
    }

    interface IHomePageSelectModel {
        void getHomePageSelectList(HashMap<String, String> optionsMap, ICommunityCallback callback);
        void getHomePageNewsList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class HomePageSelectPresenter {
        public abstract void homePageSelectList(HashMap<String, String> optionsMap);
        public abstract void homePageNewsList(HashMap<String, String> optionsMap);
    }
}

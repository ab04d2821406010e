package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * 漫展
 */
public interface IAnimeCoventionContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface IAnimeCoventionView {
        void successAnimeCovention(String response);
        void failureAnimeCovention(String errorMsg);
    }

    interface IAnimeCoventionModel {
        void getAnimeCoventionList(HashMap<String, String> optionsMap, ISelectCallback callback);
    }

    abstract class AnimeCoventionPresenter {
        public abstract void animeCoventionList(HashMap<String, String> optionsMap);
    }
}

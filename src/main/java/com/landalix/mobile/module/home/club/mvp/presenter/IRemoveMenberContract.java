/*
 * Declares view callbacks, a model request taking an ICommunityCallback, and an abstract presenter
 * method, all for one request keyed on string options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 移除成员
 */
public interface IRemoveMenberContract {
    interface IRemoveMenberView {
        void successRemoveMenber(String response);
        void failureRemoveMenber(String errorMsg);
    }

    interface IRemoveMenberModel {
        void getRemoveMenberList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Abstract with no fields, so subclasses must wire the view and model.
     */
    abstract class RemoveMenberPresenter {
        public abstract void removeMenberList(HashMap<String, String> optionsMap);
    }
}

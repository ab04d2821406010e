/*
 * Declares success and failure view callbacks, a model request paired with an ICommunityCallback,
 * and an abstract presenter method taking the same options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 他人鉴宝消息列表
 */
public interface IOtherPostNewContract {
    interface IOtherPostNewView {
        void successOtherPostNew(String response);
        void failureOtherPostNew(String errorMsg);
    }

    interface IOtherPostNewModel {
        void getOtherPostNewList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Keeps no view or model, so subclasses must hold both.
     */
    abstract class OtherPostNewPresenter {
        public abstract void otherPostNewList(HashMap<String, String> optionsMap);
    }
}

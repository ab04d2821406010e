package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * 古风
 */
public interface IAntiquityContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface IAntiquityView {
        void successAntiquity(String response);
        void failureAntiquity(String errorMsg);
    }

    interface IAntiquityModel {
        void getAntiquityList(HashMap<String, String> optionsMap, ISelectCallback callback);
    }

    abstract class AntiquityPresenter {
        public abstract void antiquityList(HashMap<String, String> optionsMap);
    }
}

package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * 精选与按标签的帖子列表
 */
public interface IOtherOveryoneContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface ISelectView {
        void successSelect(String response);
        void failureSelect(String errorMsg);
    }

    interface ISelectModel {
        void getSelectList(HashMap<String, String> optionsMap, ISelectCallback callback);
    }

    abstract class SelectPresenter {
        public abstract void selectList(HashMap<String, String> optionsMap);
    }
}

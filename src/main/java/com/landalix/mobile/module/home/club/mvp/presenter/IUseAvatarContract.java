/*
 * Pairs view success and failure callbacks with a model request and an abstract presenter method,
 * each request method taking String-to-String options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 更新我的默认头像
 */
public interface IUseAvatarContract {
    interface IUseAvatarView {
        void successUseAvatar(String response);
        void failureUseAvatar(String errorMsg);
    }

    interface IUseAvatarModel {
        void getUseAvatarList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Has no fields, so subclasses must provide the view and model.
     */
    abstract class UseAvatarPresenter {
        public abstract void useAvatarList(HashMap<String, String> optionsMap);
    }
}

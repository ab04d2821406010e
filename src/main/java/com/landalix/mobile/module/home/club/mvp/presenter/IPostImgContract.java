/*
 * Declares view callbacks, a model request and a presenter method for one request; options pass
 * only as a String-to-String HashMap.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 鉴宝和意见文件上传
 */
public interface IPostImgContract {
    interface IPostImgView {
        void successPostImg(String response);
        void failurePostImg(String errorMsg);
    }

    interface IPostImgModel {
        /**
         * Returns void, so the outcome must arrive through the callback.
         */
        void getPostImgList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    abstract class PostImgPresenter {
        public abstract void postImgList(HashMap<String, String> optionsMap);
    }
}

package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

/**
 * 汉服标签
 */
public interface IHanfuRecommendContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface IHanfuRecommendView {
        void successHanfuRecommend(String response);
        void failureHanfuRecommend(String errorMsg);
    }

    interface IHanfuRecommendModel {
        void getHanfuRecommendList(ISelectCallback callback);
    }

    abstract class HanfuRecommendPresenter {
        public abstract void hanfuRecommendList();
    }
}

package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

/**
 * COS推荐用户
 */
public interface ICosRecommendContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface ICosRecommendView {
        void successCosRecommend(String response);
        void failureCosRecommend(String errorMsg);
    }

    interface ICosRecommendModel {
        void getCosRecommendList(ISelectCallback callback);
    }

    abstract class CosRecommendPresenter {
        public abstract void cosRecommendList();
    }
}

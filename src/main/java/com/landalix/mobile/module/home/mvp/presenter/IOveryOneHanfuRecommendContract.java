package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * 汉服标签下的推荐列表
 */
public interface IOveryOneHanfuRecommendContract {
    /**
     * Both outcomes reach the view as text: the raw reply, or the error message.
     */
    interface IOveryOneHanfuRecommendView {
        void successOveryOneHanfuRecommend(String response);
        void failureOveryOneHanfuRecommend(String errorMsg);
    }

    interface IOveryOneHanfuRecommendModel {
        void getOveryOneHanfuRecommendList(HashMap<String, String> optionsMap, ISelectCallback callback);
    }

    abstract class OveryOneHanfuRecommndPresenter {
        public abstract void overyOneHanfuRecommendList(HashMap<String, String> optionsMap);
    }
}

/*
 * Fetches the Hanfu recommendation list for one screen. The constructor keeps the view and creates
 * its own model. overyOneHanfuRecommendList hands the request parameters to that model together
 * with a callback. The callback passes the raw result string to successOveryOneHanfuRecommend, or
 * the error message to failureOveryOneHanfuRecommend, so all parsing happens in the view.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.OveryOneHanfuRecommendModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

public class OveryOneHanfuRecommendPresenter extends IOveryOneHanfuRecommendContract.OveryOneHanfuRecommndPresenter {

    private IOveryOneHanfuRecommendContract.IOveryOneHanfuRecommendView mView;
    private OveryOneHanfuRecommendModel overyOneHanfuRecommendModel;

    public OveryOneHanfuRecommendPresenter(IOveryOneHanfuRecommendContract.IOveryOneHanfuRecommendView mView){
        this.mView = mView;
        overyOneHanfuRecommendModel = new OveryOneHanfuRecommendModel();
    }

    @Override
    public void overyOneHanfuRecommendList(HashMap<String, String> params) {
        if(overyOneHanfuRecommendModel != null){
            overyOneHanfuRecommendModel.getOveryOneHanfuRecommendList(params, new ISelectCallback() {
                @Override
                public void success(String result) {
                    // Both callbacks check the view first, so a presenter built with a null view
                    // silently drops the outcome instead of throwing.
                    if(mView != null){
                        mView.successOveryOneHanfuRecommend(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if(mView != null){
                        mView.failureOveryOneHanfuRecommend(msg);
                    }
                }
            });

        }
    }
}

/*
 * Joins an ICosRecommendView to a CosRecommendModel it creates. cosRecommendList takes no
 * arguments, because the model's request body does not depend on caller input. When the
 * asynchronous request ends, the reply text goes to successCosRecommend, or the error message goes
 * to failureCosRecommend.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.CosRecommendModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

/**
 * Hands the request to CosRecommendModel and the reply text or error message to the view; with no view set
 * the outcome is dropped.
 */
public class CosRecommendPresenter extends ICosRecommendContract.CosRecommendPresenter {

    private ICosRecommendContract.ICosRecommendView mView;
    private CosRecommendModel cosRecommendModel;

    public CosRecommendPresenter(ICosRecommendContract.ICosRecommendView mView) {
        this.mView = mView;
        // Each presenter owns a separate model instance.
        cosRecommendModel = new CosRecommendModel();
    }

    @Override
    public void cosRecommendList() {
        if (cosRecommendModel != null) {
            // This returns straight away, and the view is told the outcome only when the model's
            // listener fires.
            cosRecommendModel.getCosRecommendList(new ISelectCallback() {
                @Override
                public void success(String result) {
                    // The view is fixed in the constructor, so the request is sent even when the
                    // view is null.
                    if (mView != null) {
                        mView.successCosRecommend(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        mView.failureCosRecommend(msg);
                    }
                }
            });
        }
    }
}

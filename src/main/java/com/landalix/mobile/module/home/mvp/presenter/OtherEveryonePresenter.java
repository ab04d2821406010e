/*
 * Carries the query map unchanged to the model and maps the model's single callback onto the
 * view's two methods.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.OtherEveryoneModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

/**
 * Hands the request to OtherEveryoneModel and the reply text or error message to the view; with no view set
 * the outcome is dropped.
 */
public class OtherEveryonePresenter extends IOtherOveryoneContract.SelectPresenter {

    private IOtherOveryoneContract.ISelectView mView;
    private OtherEveryoneModel otherEveryoneModel;

    /**
     * The model is created here, so each presenter has its own model instance from the start.
     */
    public OtherEveryonePresenter(IOtherOveryoneContract.ISelectView mView) {
        this.mView = mView;
        otherEveryoneModel = new OtherEveryoneModel();
    }

    @Override
    public void selectList(HashMap<String, String> params) {
        if (otherEveryoneModel != null) {
            // The anonymous callback reads mView when the reply arrives, not when the request is
            // sent, so a view set to null in between receives nothing.
            otherEveryoneModel.getSelectList(params, new ISelectCallback() {
                @Override
                public void success(String result) {
                    if (mView != null) {
                        mView.successSelect(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if (mView != null) {
                        mView.failureSelect(msg);
                    }
                }
            });
        }
    }
}

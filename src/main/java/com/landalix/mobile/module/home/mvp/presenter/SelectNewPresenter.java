/*
 * Loads the select list in the same way. selectList forwards the params to a SelectNewModel made
 * in the constructor, and the callback passes the result string to successSelect or the message to
 * failureSelect on the view.
 */
package com.landalix.mobile.module.home.mvp.presenter;

import com.landalix.mobile.module.home.mvp.model.SelectNewModel;
import com.landalix.mobile.module.home.mvp.view.ISelectCallback;

import java.util.HashMap;

public class SelectNewPresenter extends IOtherOveryoneContract.SelectPresenter {

    private IOtherOveryoneContract.ISelectView mView;
    private SelectNewModel selectNewModel;

    public SelectNewPresenter(IOtherOveryoneContract.ISelectView mView){
        this.mView = mView;
        selectNewModel = new SelectNewModel();
    }

    @Override
    public void selectList(HashMap<String, String> params) {
        if(selectNewModel != null){
            // The parameter map is passed on exactly as the caller built it; nothing is added or
            // checked here.
            selectNewModel.getSelectList(params, new ISelectCallback() {
                @Override
                public void success(String result) {
                    if(mView != null){
                        mView.successSelect(result);
                    }
                }

                @Override
                public void error(String msg) {
                    if(mView != null){
                        mView.failureSelect(msg);
                    }
                }
            });

        }
    }
}

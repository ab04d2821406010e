/*
 * Sends an edit-notice request through EditNoticeModel and reports the outcome to the bound view.
 * The presenter creates its own model, so callers supply only the view and the parameter map.
 * Success and error arrive as plain strings and are handed on without parsing.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.model.EditNoticeModel;
import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

public class EditNoticePresenter extends IEditNoticeContract.EditNoticePresenter {

    private EditNoticeModel editNoticeModel;
    private IEditNoticeContract.IEditNoticeView mView;

    public EditNoticePresenter(IEditNoticeContract.IEditNoticeView view) {
        mView = view;
        editNoticeModel = new EditNoticeModel();
    }

    @Override
    public void editNoticeList(HashMap<String, String> params) {
        if (editNoticeModel != null){
            editNoticeModel.getEditNoticeList(params, new ICommunityCallback() {
                @Override
                public void success(String result) {
                    // Guards against a null view so that a callback never throws while delivering
                    // a result.
                    if (mView != null){
                        mView.successEditNotice(result);
                    }
                }

                @Override
                public void error(String error) {
                    if (mView != null){
                        mView.failureEditNotice(error);
                    }
                }
            });
        }
    }
}

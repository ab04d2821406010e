/*
 * Groups a view with success and failure callbacks, a model request taking options plus an
 * ICommunityCallback, and a presenter method taking the same options.
 */
package com.landalix.mobile.module.home.club.mvp.presenter;

import com.landalix.mobile.module.home.club.mvp.view.ICommunityCallback;

import java.util.HashMap;

/**
 * 编辑公告
 */
public interface IEditNoticeContract {
    interface IEditNoticeView {
        void successEditNotice(String response);
        void failureEditNotice(String errorMsg);
    }

    interface IEditNoticeModel {
        void getEditNoticeList(HashMap<String, String> optionsMap, ICommunityCallback callback);
    }

    /**
     * Stores no view or model, so subclasses must wire both.
     */
    abstract class EditNoticePresenter {
        public abstract void editNoticeList(HashMap<String, String> optionsMap);
    }
}

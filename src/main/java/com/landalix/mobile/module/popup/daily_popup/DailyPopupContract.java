/*
 * Defines the daily popup view and presenter interfaces. The presenter reads its data from an
 * Intent and produces a share image, returned as a String.
 */
package com.landalix.mobile.module.popup.daily_popup;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.landalix.mobile.module.BaseContract;

class DailyPopupContract {

    interface View extends BaseContract.View {
        RelativeLayout getPopupLayout();
    }

    interface Presenter extends BaseContract.Presenter{
        void initData(Intent intent);
        String createShareImage();
    }

}

/*
 * Pairs a view that can show and dismiss a loading dialog with a presenter that receives activity
 * results as a request code, a result code and a data Intent.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import android.content.Intent;

import com.landalix.mobile.module.BaseContract;

class ChangeHeadIconContract {
    interface View extends BaseContract.View {
        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    interface Presenter extends BaseContract.Presenter {
        void handleActivityResult(int requestCode, int resultCode, Intent data);
    }
}

/*
 * Pairs the marking screen's view with a presenter that reads an Intent and submits a score and
 * its content text.
 */
package com.landalix.mobile.module.news.marking;

import android.content.Intent;

import com.landalix.mobile.module.BaseContract;

class MarkingContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
        void initData(Intent intent);

        void submmitMark(String score, String content);
    }
}

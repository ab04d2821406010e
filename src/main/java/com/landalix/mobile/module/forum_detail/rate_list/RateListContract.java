/*
 * Declares the operations the rate list view and presenter call on each other, extending the
 * shared base contracts. The presenter receives its starting data as an Intent.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import android.content.Intent;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.module.BaseContract;

class RateListContract {
    interface View extends BaseContract.View {
        void updateView();
        void setTitleString(String title);
        IRecyclerView getGridView();
        void updateMineCommentView();
        void stopRereshAndLoad();
    }

    interface Presenter extends BaseContract.Presenter {
        void getRateList(boolean isRefresh);
        void initData(Intent intent);
    }
}

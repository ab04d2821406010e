package com.landalix.mobile.module.wiki.around_wiki;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.module.BaseContract;

/**
 * The wiki screen shows the wiki types and the items of the chosen one; the presenter fills both.
 */
class AroundWikiContract {
    interface View extends BaseContract.View {
        RecyclerView getTypeGrid();

        IRecyclerView getWikiList();

        /** Shows the empty view when no item is listed. */
        void updateView(int num);
    }

    interface Presenter extends BaseContract.Presenter {
        void initData();
    }
}

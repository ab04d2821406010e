/*
 * Pairs the view and presenter contracts for the publish screen: the view exposes tab switching
 * and its ViewPager, and the presenter loads the screen's data through initData.
 */
package com.landalix.mobile.module.mine.my_publish;

import androidx.viewpager.widget.ViewPager;

import com.landalix.mobile.module.BaseContract;

class MinePublishContract {

    interface View extends BaseContract.View {
        void switchTabSelect(int position);

        ViewPager getPager();
    }

    interface Presenter extends BaseContract.Presenter {
        void initData();
    }
}

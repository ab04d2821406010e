/*
 * Defines the pair of interfaces that the community search screen and its presenter use to talk to
 * each other. The presenter loads communities for a city, runs searches and resolves a clicked
 * row. The presenter drives the view by giving it a list adapter, the search text, stop-refresh
 * signals and a chosen community id.
 */
package com.landalix.mobile.module.register.search_community;

import com.landalix.mobile.adapter.SearchCommunityAdapter;
import com.landalix.mobile.module.BaseContract;

class SearchCommunityContract {

    interface View extends BaseContract.View {

        /**
         * 设置小区列表数据适配器
         */
        void setCommunityListAdapter(SearchCommunityAdapter adapter);

        /**
         * 列表返回上一个页面
         */

        void updateView(int communityID);

        /**
         * 列表停止刷新
         */
        void listStopAnim();

        /**
         * 设置搜索的内容
         * @param result 返回的数据
         */
        void setSearchText(String result);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * 初始化数据
         * @param cityID 城市ID
         */
        void initData(String cityID);

        /**
         * 根据不同的点击返回上一个页面
         */
        void returnResult(int position);

        /**
         * 进行小区搜索
         */
        void doSearchQuery();

        /**
         * 根据传入的内容重新搜索
         * @param queryText 搜索内容
         */
        void doSearchQuery(String queryText);
    }
}

package com.landalix.mobile.module.news.news;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.module.BaseContract;
import com.landalix.mobile.net.bean.FreshNewItem;

import java.util.List;

/**
 * The square: its posts by zone, paged.
 */
class NewsFragmentContract {
    interface View extends BaseContract.View {
        IRecyclerView getRecyclerView();

        /** The posts changed; empty shows the empty view. */
        void updateView(boolean empty);

        void showZoneName(String name);
    }

    interface Presenter extends BaseContract.Presenter {
        void initData();

        List<FreshNewItem> getPosts();

        /** 全部, then the server's zones. */
        List<String> getZoneNames();

        void selectZone(int index);

        void requestPosts(boolean refresh);
    }
}

package com.landalix.mobile.module.others.new_others;

import com.landalix.mobile.module.BaseContract;
import com.landalix.mobile.net.bean.OtherInfoItem;

/**
 * Another user's page: their profile and following them.
 */
class OthersContract {

    interface Presenter extends BaseContract.Presenter {

        //请求他人信息
        void requestOtherInfo(String otherUserUuid);

        //关注 / 取消关注
        void changeFollow(String otherUserUuid, boolean follow);
    }

    interface View extends BaseContract.View {

        //显示他人信息
        void showOtherInfo(OtherInfoItem item);

        //关注状态
        void setFollowState(boolean isFollow);

        //结束刷新和加载
        void stopLoadMoreAndRefresh();
    }
}

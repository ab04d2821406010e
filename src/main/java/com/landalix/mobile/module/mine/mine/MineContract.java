package com.landalix.mobile.module.mine.mine;

import com.landalix.mobile.module.BaseContract;
import com.landalix.mobile.net.bean.UserInfoItem;

import java.util.Map;

/**
 * The mine page: the signed-in user's card, points and red dots, and log out.
 */
class MineContract {
    interface View extends BaseContract.View {
        void showUserInfo(UserInfoItem item);

        /**
         * A count per red dot (e.g. "signDot"); a dot shows while its count is above 0.
         */
        void showUserDots(Map<String, Integer> dots);

        void showUserScored(int integral);

        /**
         * No one is signed in: the card and the entries ask to log in.
         */
        void showLoggedOut();
    }

    interface Presenter extends BaseContract.Presenter {
        void requestUserInfo();

        void requestUserInfoDot();

        void requestUserScored();

        void logOut();
    }
}

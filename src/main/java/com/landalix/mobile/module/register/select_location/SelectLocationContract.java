package com.landalix.mobile.module.register.select_location;

import com.landalix.mobile.module.BaseContract;

/**
 * Locates the user's city, from which the communities to join are listed.
 */
class SelectLocationContract {

    interface View extends BaseContract.View {

        //定位中
        void showLocating();

        //定位成功
        void showLocationCity(String cityName);

        //定位失败
        void showLocationFailed(String reason);
    }

    interface Presenter extends BaseContract.Presenter {

        //开始定位
        void startLocation();

        //定位到的城市编码，未定位时为空
        String getCityId();

        String getCityName();
    }
}

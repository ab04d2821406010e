package com.landalix.mobile.module.settings.address;

import com.landalix.mobile.module.BaseContract;
import com.landalix.mobile.module.home.shop.bean.DefBean;

import java.util.List;

/**
 * Contract between the shipping-address list and its presenter.
 */
class AddressManagerContract {

    interface View extends BaseContract.View {
        /**
         * The user's addresses, the default first.
         */
        void showAddressList(List<DefBean.DataBean> list);
    }

    interface Presenter extends BaseContract.Presenter {
        void requestAddressList();
    }
}

/*
 * Declares the message settings screen's view and presenter interfaces, and neither adds anything
 * to the base contract.
 */
package com.landalix.mobile.module.settings.message_setting;

import com.landalix.mobile.module.BaseContract;

class MessageSettingContract {
    /**
     * View实现类必须要实现此接口
     */
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}

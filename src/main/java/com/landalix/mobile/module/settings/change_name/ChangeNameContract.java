/*
 * Declares the view and presenter roles for the name-change screen. The presenter receives a
 * nickname both to check it and to apply it.
 */
package com.landalix.mobile.module.settings.change_name;

import com.landalix.mobile.module.BaseContract;

class ChangeNameContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
        void changeName(String nickName);

        void checkUserNickName(String nickName);
    }
}

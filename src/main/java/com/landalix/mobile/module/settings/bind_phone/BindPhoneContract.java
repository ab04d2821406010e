/*
 * Pairs the bind-phone screen's view callbacks with the presenter actions for sending a
 * verification code and changing the phone number.
 */
package com.landalix.mobile.module.settings.bind_phone;

import com.landalix.mobile.module.BaseContract;

class BindPhoneContract {
    interface View extends BaseContract.View {
        void getResetSendCode(boolean isAvailable, int second);

        void showSuccessMsg(); // 修改成功
    }

    interface Presenter extends BaseContract.Presenter {
        void sendCode(String phone); //发送验证码

        void changePhone(String phone, String code);
    }
}

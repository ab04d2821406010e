/*
 * The screen can close itself and set the code button's text and active state. The presenter sends
 * a code or resets a password.
 */
package com.landalix.mobile.module.register.forget_password;

import com.landalix.mobile.module.BaseContract;

class ForgetPasswordContract {
    interface View extends BaseContract.View {
        void closeCurrentActivity();
        void setVerifyTextState(String time, boolean isActive);
    }

    interface Presenter extends BaseContract.Presenter {
        void forgetPassword(String account, String verify, String password);
        void sendCode(String account);
    }
}

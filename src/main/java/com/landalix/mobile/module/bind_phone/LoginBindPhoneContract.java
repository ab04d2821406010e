/*
 * Declares both sides of the phone-binding screen: the presenter sends codes and submits the
 * binding, and the view shows countdown state, success and navigation.
 */
package com.landalix.mobile.module.bind_phone;

import com.landalix.mobile.module.BaseContract;
import com.landalix.mobile.net.response.LoginResponse;

class LoginBindPhoneContract {
    interface View extends BaseContract.View {
	    void getResetSendCode(boolean resetSendCode, int timerOnce);
	    /* 登录成功后跳转主界面 */
	    void jumpToMain(LoginResponse loginResponse);
	    void showSuccessMsg();
    }

    interface Presenter extends BaseContract.Presenter {
	    void sendCode(String mPhone);
	    void changePhone(String mPhone, String mCode);
        void changePhone1(String mPhone, String mCode);
    }
}

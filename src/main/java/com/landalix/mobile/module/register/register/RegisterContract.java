package com.landalix.mobile.module.register.register;

import com.landalix.mobile.module.BaseContract;

/**
 * Sign-up with a phone, its SMS code and a password; a new user then chooses a community.
 */
class RegisterContract {

    interface View extends BaseContract.View {

        //开始计时
        void startCount();

        void showLoadingDialog();

        void dismissLoadingDialog();

        //注册成功（已登录）
        void registerSuccess();
    }

    interface Presenter extends BaseContract.Presenter {

        //发送验证码
        void sendCode(String phone);

        //注册
        void register(String phone, String code, String password);
    }
}

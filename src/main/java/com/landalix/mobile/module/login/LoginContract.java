package com.landalix.mobile.module.login;

import com.landalix.mobile.module.BaseContract;

/**
 * Presenter covers phone code login and three social logins. View only shows loading and runs the
 * countdown.
 */
class LoginContract {

    interface Presenter extends BaseContract.Presenter {

        /**
         * 请求登录
         *
         * @param phone    手机号
         * @param vcode   验证码
         */
        void requestLogin(String phone, String vcode);

        //发送验证码
        void sendCode(String phone);

        //qq登录
        void requestQQLogin();

        //微信登录
        void requestWeiChatLogin();

        //微博登录
        void requestWeiBoLogin();

    }

    interface View extends BaseContract.View {

        //loading
        void showLoadingDialog();

        //关闭loading
        void dismissDialog();

        //开始计时
        void startCount();
    }
}

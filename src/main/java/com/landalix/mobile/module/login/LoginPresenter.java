/*
 * Drives the login screen. Phone plus SMS-code login posts to the server, then saves the session,
 * binds the device and replaces the task with the main screen. QQ, WeChat and Weibo sign-in goes
 * through the Umeng share SDK and then opens the phone-binding screen. The view's loading dialog
 * is shown before each request or authorization and dismissed in every callback. The static
 * helpers (phone check, SMS send, save, jump, toast) can be called without a presenter instance,
 * because they use App.mContext or a context passed in.
 */
package com.landalix.mobile.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.module.bind_phone.LoginBindActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.LoginApiParameter;
import com.landalix.mobile.net.parameter.SendSmsCodeApiParameter;
import com.landalix.mobile.net.response.LoginResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 描述：登录界面逻辑：手机号+验证码登录，QQ/微信/微博登录
 */
public class LoginPresenter implements LoginContract.Presenter {

    /** SendSmsCodeApiParameter types of the sign-in screens ("1" binds a phone). */
    public static final String SMS_TYPE_LOGIN = "2";
    public static final String SMS_TYPE_REGISTER = "3";
    public static final String SMS_TYPE_FORGET_PASSWORD = "4";

    /**
     * Must match the whole string: a 1 followed by exactly ten digits. For example "13812345678"
     * passes, while "1381234567" (ten digits in all) and "+8613812345678" fail.
     */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final LoginContract.View mView;

    //Dagger2 自动化注入实例
    @Inject
    public LoginPresenter(LoginContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void requestLogin(final String phone, String vcode) {
        // checkPhone has already shown the reason as a toast, so the method just stops here
        // without sending anything.
        if (!checkPhone(phone)) {
            return;
        }
        if (Utils.isStringEmpty(vcode)) {
            showToast(R.string.string_login_code_empty);
            return;
        }
        // Shown before the request. Both onSuccess and onFailure dismiss it, so it never stays up
        // after a reply.
        mView.showLoadingDialog();

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/login");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new LoginApiParameter(phone, vcode).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                mView.dismissDialog();

                LoginResponse loginResponse = new LoginResponse(s);
                // Both checks are needed: saveLogin reads userInfoItem.id, so a "1" code with no
                // user info falls to the else branch and only shows the server message.
                if (Utils.isStringEquals(loginResponse.mCode, "1") && loginResponse.userInfoItem != null) {
                    saveLogin(loginResponse, phone);
                    showToast(R.string.string_login_success);
                    // Runs after saveLogin, so the main screen starts with the session already
                    // stored.
                    jumpToMain(mView.getDefaultContext());
                } else {
                    CommonToast.getInstance(loginResponse.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                mView.dismissDialog();
            }
        });
        // Returns at once; the listener callbacks run later, when the response arrives.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void sendCode(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        // The countdown starts only after the server confirms the code was sent; a rejected send
        // shows the server message and no countdown.
        sendSmsCode(mView.getDefaultContext(), phone, SMS_TYPE_LOGIN, new Runnable() {
            @Override
            public void run() {
                mView.startCount();
            }
        });
    }

    @Override
    public void requestQQLogin() {
        requestPlatformLogin(SHARE_MEDIA.QQ, R.string.string_login_qq);
    }

    @Override
    public void requestWeiChatLogin() {
        requestPlatformLogin(SHARE_MEDIA.WEIXIN, R.string.string_login_wechat);
    }

    @Override
    public void requestWeiBoLogin() {
        requestPlatformLogin(SHARE_MEDIA.SINA, R.string.string_login_weibo);
    }

    /**
     * Signs in through the share SDK; a user signed in by a platform binds a phone next.
     */
    private void requestPlatformLogin(SHARE_MEDIA platform, int nameRes) {
        final Context context = mView.getDefaultContext();
        // getPlatformInfo needs an Activity, so with any other context nothing happens and no
        // dialog or toast is shown.
        if (!(context instanceof Activity)) {
            return;
        }
        final String name = context.getString(nameRes);
        UMShareAPI.get(context).getPlatformInfo((Activity) context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                mView.showLoadingDialog();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mView.dismissDialog();
                context.startActivity(new Intent(context, LoginBindActivity.class));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                mView.dismissDialog();
                // A null Throwable leaves the reason part of the message empty instead of
                // throwing.
                CommonToast.getInstance(context.getString(R.string.string_login_third_failed, name,
                        t == null ? "" : t.getMessage())).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                mView.dismissDialog();
                CommonToast.getInstance(context.getString(R.string.string_login_third_cancel, name)).show();
            }
        });
    }

    /**
     * Keeps the signed-in user and its session key, marks the device registered and binds it.
     */
    public static void saveLogin(LoginResponse loginResponse, String phone) {
        // The session key and user are stored first, so the later device binding can run as the
        // signed-in user. loginResponse.userInfoItem must be non-null here.
        LoginStateManager.login(loginResponse.sessionKey, loginResponse.userInfoItem);
        LoginActivity.saveRegistered();
        //绑定设备
        LoginStateManager.addEquipmentAndroid(loginResponse.userInfoItem.id, SPStaticUtils.getString("androidId"), phone);
    }

    /**
     * Opens the main screen and closes the screen that signed in.
     */
    public static void jumpToMain(Context context) {
        Intent intent = new Intent(context, MainActivityNew.class);
        // NEW_TASK with CLEAR_TASK drops the login screens from the back stack, so Back from the
        // main screen does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Finishing is skipped for a non-Activity context, which has nothing to close.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * True for an 11-digit phone; otherwise shows why and sends nothing.
     */
    public static boolean checkPhone(String phone) {
        if (Utils.isStringEmpty(phone)) {
            showToast(R.string.string_login_phone_empty);
            return false;
        }
        // Reached only for non-empty input, so each failure shows exactly one of the two toasts.
        if (!PHONE.matcher(phone).matches()) {
            showToast(R.string.string_login_phone_wrong);
            return false;
        }
        return true;
    }

    /**
     * Asks the server to send an SMS code; onSent runs once it is sent.
     */
    public static void sendSmsCode(Context context, String phone, String type, final Runnable onSent) {
        // No loading dialog and no onFailure override here. A failed send shows only what
        // MyHttpListener shows, and onSent is not run.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/sms/sendSms");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new SendSmsCodeApiParameter(phone, type).getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(context) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                ResponseData responseData = new ResponseData(s);
                if (Utils.isStringEquals(responseData.mCode, "1")) {
                    showToast(R.string.string_send_verify_code_success_alert);
                    onSent.run();
                } else {
                    CommonToast.getInstance(responseData.mMsg).show();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    public static void showToast(int resId) {
        // Uses the application context, so these static helpers work with no view attached.
        CommonToast.getInstance(App.mContext.getString(resId)).show();
    }
}

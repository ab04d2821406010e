/*
 * Drives the phone-binding screen. sendCode posts an SMS-code request; on success it starts a
 * countdown that reports the remaining seconds to the view once per second. changePhone and
 * changePhone1 post the phone and code to the binding endpoint with the stored session token, and
 * on success tell the view to show success and navigate. A Timer thread only posts empty messages,
 * and the Handler applies them on the thread that built the presenter, which is where mTimerCount
 * is read and changed. detachView has to be called when the view goes away so no further ticks
 * reach it.
 */
package com.landalix.mobile.module.bind_phone;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.BindPhoneApiParameter;
import com.landalix.mobile.net.parameter.SendSmsCodeApiParameter;
import com.landalix.mobile.net.response.LoginResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class LoginBindPhonePresenter implements LoginBindPhoneContract.Presenter {
	private Timer timer;
	/**
	 * Seconds left in the countdown: timeTask sets it to 60, each tick decrements it, and it ends
	 * at -1 after the final tick.
	 */
	private int mTimerCount ;// 计算当前的条数

	/**
	 * 最大的描述时间
	 */
	private static final int MAX_TIMER_COUNT_DOWN = 60;

	/**
	 * Screen callbacks; also the source of the Context used by the request listeners and toasts.
	 */
	private final LoginBindPhoneContract.View mView;

	/* 定时器timer的handler */
	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {
		// Runs once per tick on the presenter's thread. Traced from 60: ticks 1 to 60 report false
		// with 59 down to 0, then tick 61 sees 0, reports true with -1 and cancels the timer,
		// about 61 seconds after the send.
		@Override
		public void handleMessage(Message msg) {
			if (mTimerCount > 0) {
				mView.getResetSendCode(false, --mTimerCount);
			} else {
				mView.getResetSendCode(true, --mTimerCount);
				timer.cancel();
			}
			super.handleMessage(msg);
		}
	};

	@Inject
	public LoginBindPhonePresenter(LoginBindPhoneContract.View view) {
		mView = view;
	}

	/**
	 * Restarts the countdown. Any running timer is cancelled first, so a repeated send never
	 * leaves two timers decrementing the same counter. The first tick fires one second after
	 * scheduling, then one every second.
	 */
	private void timeTask(){
		if(timer != null){
			timer.cancel();
		}

		mTimerCount = MAX_TIMER_COUNT_DOWN;

		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// The message carries no data; its arrival alone is the tick.
				Message message = new Message();
				handler.sendMessage(message);
			}

		};
		timer = new Timer();

        timer.schedule(task, 1000, 1000);
	}

	/**
	 * Stops the timer and also drops tick messages already queued, so no getResetSendCode call
	 * arrives after detaching.
	 */
	@Override
	public void detachView() {
		if (timer != null) {
			timer.cancel();
		}
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * The countdown starts only when the parsed response code equals "1"; any other code toasts
	 * the server message and no countdown begins.
	 */
	@Override
	public void sendCode(String mPhone) {

		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/sms/sendSms");

		postRequest.setMethod(HttpMethods.Post);

		SendSmsCodeApiParameter apiParameter = new SendSmsCodeApiParameter(mPhone, "1");
		postRequest.setHttpBody(apiParameter.getRequestBody());

		postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);

				ResponseData responseData = new ResponseData(s);
				if (Utils.isStringEquals(responseData.mCode, "1")) {
					CommonToast.getInstance(mView.getDefaultContext().getResources().getString(R.string.string_send_verify_code_success_alert)).show();
					timeTask();
				} else {
					CommonToast.getInstance(responseData.mMsg).show();
				}
			}
		});
		LiteHttpManager.getInstance().executeAsync(postRequest);
	}

	/**
	 * The authToken header is added only when a non-empty session key is stored; otherwise the
	 * request goes without it. On a "1" code the view shows success, then navigates with the
	 * parsed response; on any other code the server message is toasted.
	 */
	@Override
	public void changePhone(String phone, String mCode) {
		StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/bindingMobile");
		postRequest.setMethod(HttpMethods.Post);
		BindPhoneApiParameter apiParameter = new BindPhoneApiParameter(phone, mCode,"1");
		postRequest.setHttpBody(apiParameter.getRequestBody());
		String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
		if (!Utils.isStringEmpty(sessionKey)) {
			postRequest.addHeader("authToken", sessionKey);
		}
		postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
			@Override
			public void onSuccess(String s, Response<String> response) {
				super.onSuccess(s, response);

				LoginResponse loginResponse = new LoginResponse(s);
				if (Utils.isStringEquals(loginResponse.mCode, "1")) {
					mView.showSuccessMsg();
					mView.jumpToMain(loginResponse);
				} else {
					CommonToast.getInstance(loginResponse.mMsg, 0).show();
				}
			}
		});
		LiteHttpManager.getInstance().executeAsync(postRequest);
	}

    /**
     * Sends the same request as changePhone, but a successful response also records registration
     * and registers the device before the view is updated.
     */
    @Override
    public void changePhone1(String phone, String mCode) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/bindingMobile");
        postRequest.setMethod(HttpMethods.Post);
        BindPhoneApiParameter apiParameter = new BindPhoneApiParameter(phone, mCode,"1");
        postRequest.setHttpBody(apiParameter.getRequestBody());
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)) {
            postRequest.addHeader("authToken", sessionKey);
        }
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                LoginResponse loginResponse = new LoginResponse(s);
                if (Utils.isStringEquals(loginResponse.mCode, "1")) {
                    // Runs before the device call and the view updates. The device call uses the
                    // id from UserInfoData, the stored "androidId" value and the phone just bound.
                    LoginActivity.saveRegistered();

                    //绑定设备
                    LoginStateManager.addEquipmentAndroid(UserInfoData.getInstance().getUserInfoItem().id, SPStaticUtils.getString("androidId"), phone);

                    mView.showSuccessMsg();
                    mView.jumpToMain(loginResponse);
                } else {
                    CommonToast.getInstance(loginResponse.mMsg, 0).show();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }
}

package com.landalix.mobile.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.CancelDialogClickListener;
import com.landalix.mobile.activity.ForceLogoutClickListener;
import com.landalix.mobile.module.home.AgentApplication;
import com.landalix.mobile.widget.CustomDialog;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.response.Response;

/**
 * The app's listener: logs each outcome and shows a short toast when a request fails. A reply
 * of HTTP 401 (the server no longer knows the session) asks the user to log in again instead.
 */
public class MyHttpListener<T> extends HttpListener<T> {

    private static Dialog forceLogoutDialog;
    private static Activity forceLogoutActivity;

    /**
     * The caller's context (an activity, a fragment's activity or the application); the toast
     * uses the application, so a closed screen does no harm.
     */
    public MyHttpListener(Context context) {
    }

    @Override
    public void onSuccess(T data, Response<T> response) {
        Log.d("MyHttpListener", "success " + response);
    }

    @Override
    public void onFailure(HttpException e, Response<T> response) {
        Log.w("MyHttpListener", "failure " + response, e);
        if (response != null && response.getHttpStatusCode() == 401) {
            showForceLogout();
            return;
        }
        CommonToast.getInstance(App.mContext.getString(R.string.string_request_failed)).show();
    }

    /** One dialog however many requests are refused: log in again, or stay. */
    private static void showForceLogout() {
        Activity top = AgentApplication.topActivity();
        if (top == null || top.isFinishing()
                || (top == forceLogoutActivity && forceLogoutDialog != null && forceLogoutDialog.isShowing())) {
            return;
        }
        forceLogoutActivity = top;
        forceLogoutDialog = new CustomDialog.Builder(top)
                .setMessage(top.getString(R.string.string_session_rejected))
                .setPositiveButton(top.getString(R.string.string_login_again), ForceLogoutClickListener.INSTANCE)
                .setNegativeButton(top.getString(R.string.string_cancel_login_again), CancelDialogClickListener.INSTANCE)
                .create();
        forceLogoutDialog.show();
    }
}

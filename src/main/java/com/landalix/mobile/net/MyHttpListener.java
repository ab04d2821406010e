package com.landalix.mobile.net;

import android.content.Context;
import android.util.Log;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.response.Response;

/**
 * The app's listener: logs each outcome and shows a short toast when a request fails.
 */
public class MyHttpListener<T> extends HttpListener<T> {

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
        CommonToast.getInstance(App.mContext.getString(R.string.string_request_failed)).show();
    }
}

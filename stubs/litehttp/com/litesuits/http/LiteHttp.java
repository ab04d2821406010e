// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The HTTP client: runs each request on a worker thread through OkHttp and calls the request's
 * listener on the main thread, onSuccess for a 2xx reply, onFailure for any other status or an IO
 * error.
 */
public class LiteHttp {

    private final OkHttpClient client;
    private final ExecutorService executor;

    public LiteHttp() {
        this(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build());
    }

    public LiteHttp(OkHttpClient client) {
        this.client = client;
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "lite-http");
            thread.setDaemon(true);
            return thread;
        });
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public <T> void executeAsync(final AbstractRequest<T> request) {
        executor.execute(() -> execute(request));
    }

    private <T> void execute(AbstractRequest<T> request) {
        final Response<T> response = new Response<>(request);
        try {
            Call call = client.newCall(toOkHttp(request));
            try (okhttp3.Response reply = call.execute()) {
                response.setHttpStatusCode(reply.code());
                String text = reply.body() == null ? "" : reply.body().string();
                if (!reply.isSuccessful()) {
                    fail(request, response, new HttpException("HTTP " + reply.code() + " " + reply.message() + ": " + request.getUrl()));
                    return;
                }
                final T result = request.parse(text);
                response.setResult(result);
                mainHandler().post(() -> {
                    HttpListener<T> listener = request.getHttpListener();
                    if (listener != null) {
                        listener.onSuccess(result, response);
                    }
                });
            }
        } catch (IOException | RuntimeException e) {
            fail(request, response, new HttpException(e.toString() + ": " + request.getUrl(), e));
        }
    }

    private <T> void fail(final AbstractRequest<T> request, final Response<T> response, final HttpException e) {
        response.setException(e);
        mainHandler().post(() -> {
            HttpListener<T> listener = request.getHttpListener();
            if (listener != null) {
                listener.onFailure(e, response);
            }
        });
    }

    private static Request toOkHttp(AbstractRequest<?> request) {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // Only Get and Post exist here, and anything but Post is sent as GET; the LiteHttp
        // HttpMethods enum also has Put, Delete, Head, Options, Trace and Patch.
        if (request.getMethod() == HttpMethods.Post) {
            HttpBody body = request.getHttpBody() != null ? request.getHttpBody() : new MultipartBody();
            builder.post(body.toRequestBody());
        } else {
            builder.get();
        }
        return builder.build();
    }
}

// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/**
 * Receives the outcome of a request on the main thread. Both callbacks do nothing by default.
 */
public class HttpListener<T> {

    public HttpListener() {
    }

    public void onSuccess(T data, Response<T> response) {
    }

    public void onFailure(HttpException e, Response<T> response) {
    }
}

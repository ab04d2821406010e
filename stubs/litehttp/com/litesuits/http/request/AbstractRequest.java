// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.request;

import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request: its URL, method (GET unless set), headers, body and listener. Subclasses turn the
 * reply text into their result type.
 */
public abstract class AbstractRequest<T> {

    private final String url;
    private HttpMethods method = HttpMethods.Get;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private HttpBody httpBody;
    private HttpListener<T> httpListener;

    protected AbstractRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethods getMethod() {
        return method;
    }

    public AbstractRequest<T> setMethod(HttpMethods method) {
        this.method = method;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public AbstractRequest<T> addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpBody getHttpBody() {
        return httpBody;
    }

    public AbstractRequest<T> setHttpBody(HttpBody httpBody) {
        this.httpBody = httpBody;
        return this;
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    public AbstractRequest<T> setHttpListener(HttpListener<T> httpListener) {
        this.httpListener = httpListener;
        return this;
    }

    /**
     * The result made from the reply text.
     */
    public abstract T parse(String body);
}

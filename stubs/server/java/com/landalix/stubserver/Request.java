// The stand-in server written for this project: one request, its params (query + body) and uploaded files.
package com.landalix.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Request {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final HttpExchange exchange;
    public final String method;
    public final String path;
    /** Query string, url-encoded body and multipart text parts, merged (the body wins). */
    public final Map<String, String> params;
    /** Multipart file parts in body order. */
    public final List<Upload> uploads;
    /** The text of a body that is neither a form nor multipart (JSON), else "". */
    public final String body;
    private final Store store;

    private Request(HttpExchange exchange, Store store, Map<String, String> params, List<Upload> uploads, String body) {
        this.exchange = exchange;
        this.body = body;
        this.store = store;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.params = Collections.unmodifiableMap(params);
        this.uploads = Collections.unmodifiableList(uploads);
    }

    static Request read(HttpExchange exchange, Store store) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        List<Upload> uploads = new ArrayList<>();
        String text = "";
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            Multipart.parse(body, type, params, uploads);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else {
            text = new String(body, StandardCharsets.UTF_8);
        }
        return new Request(exchange, store, params, uploads, text);
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a stray '%': keep the text as sent
        }
    }

    /** The param, or "" when absent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The first param present among the names, or "". */
    public String param(String name, String... alternatives) {
        String value = params.get(name);
        for (int i = 0; value == null && i < alternatives.length; i++) {
            value = params.get(alternatives[i]);
        }
        return value == null ? "" : value;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The user of the session key in header authToken, or null. */
    public JsonObject user() {
        return store.userFor(exchange);
    }
}

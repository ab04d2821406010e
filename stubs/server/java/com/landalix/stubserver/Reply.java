// The stand-in server written for this project: a reply, usually the JSON envelope {"code","msg","data"}.
package com.landalix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private int status = 200;
    private final String contentType;
    private final byte[] body;

    private Reply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    /** code 1, msg "成功"; data is a JsonElement or anything Gson can write (null = JSON null). */
    public static Reply ok(Object data) {
        return envelope(1, "成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return envelope(1, msg, data);
    }

    /** code 0: refused, the msg says why. */
    public static Reply fail(String msg) {
        return envelope(0, msg, null);
    }

    public static Reply envelope(int code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Reply("application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** Raw bytes (a served file). */
    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(contentType, body);
    }

    public Reply status(int status) {
        this.status = status;
        return this;
    }

    public int status() {
        return status;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }

    /** The body as text (for tests and logs). */
    @Override
    public String toString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}

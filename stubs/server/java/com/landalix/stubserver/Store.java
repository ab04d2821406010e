// The stand-in server written for this project: the in-memory store (config, collections, sessions, SMS codes, files).
package com.landalix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the server holds. Records are Gson JsonObjects kept in named collections
 * ("users", "equipment", "userBehaviors"; later areas add theirs, and the seed fills any).
 * Route handlers run one at a time under the store's lock.
 */
public final class Store {

    /** A stored upload. */
    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private volatile JsonObject config = new JsonObject();
    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();

    // ---- config and collections

    /** The app config object (getAppConfig's data). */
    public JsonObject config() {
        return config;
    }

    public void setConfig(JsonObject config) {
        this.config = config == null ? new JsonObject() : config;
    }

    /** The named collection, made empty on first use; the list is live and thread-safe. */
    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** The first record of the collection whose field (read as a string) equals value, or null. */
    public JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject record : list(collection)) {
            JsonElement e = record.get(field);
            if (e != null && e.isJsonPrimitive() && value.equals(e.getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** A new unique id (numbers from 1001, as a string). */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- users and sessions

    /** The record of collection "users" with that "id", or null. */
    public JsonObject user(String id) {
        return find("users", "id", id);
    }

    /** Opens a session for the user and returns its key (what the app sends as authToken). */
    public String newSession(String userId) {
        String key = randomHex(16);
        sessions.put(key, userId);
        return key;
    }

    public void endSession(String key) {
        if (key != null) {
            sessions.remove(key);
        }
    }

    /** The user of a session key, or null. */
    public JsonObject userForSession(String key) {
        String userId = key == null || key.isEmpty() ? null : sessions.get(key);
        return userId == null ? null : user(userId);
    }

    /** The user of the request's header authToken, or null when absent or unknown. */
    public JsonObject userFor(HttpExchange exchange) {
        return userForSession(exchange.getRequestHeaders().getFirst("authToken"));
    }

    // ---- SMS codes

    /** Makes a 6-digit code for the phone (replacing an earlier one) and prints it on the console. */
    public String newSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " -> " + code);
        return code;
    }

    /** The phone's pending code, or null. */
    public String smsCode(String phone) {
        return phone == null ? null : smsCodes.get(phone);
    }

    /** True when the code is the phone's pending one; a right code is used up, a wrong one changes nothing. */
    public boolean checkSmsCode(String phone, String code) {
        if (phone == null || code == null || code.isEmpty()) {
            return false;
        }
        return smsCodes.remove(phone, code);
    }

    // ---- files

    /** Keeps the bytes under "upload/<unique name>.<ext>" and returns that relative path. */
    public String putUpload(String extension, String contentType, byte[] bytes) {
        String path = "upload/" + System.currentTimeMillis() + "_" + randomHex(4) + extension;
        putFile(path, contentType, bytes);
        return path;
    }

    /** Keeps the bytes under the relative path (served at /files/<path>). */
    public void putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(contentType, bytes));
    }

    public StoredFile file(String path) {
        return path == null ? null : files.get(path);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format(Locale.ROOT, "%02x", x));
        }
        return s.toString();
    }
}

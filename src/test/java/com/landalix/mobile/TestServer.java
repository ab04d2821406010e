/*
 * Helpers shared by the Robolectric tests. start() replaces the stub server and rewrites the app's
 * static server addresses. waitFor, settle and click drive the main looper, on which replies are
 * delivered. signedInUser stores a user record in the server and also logs the app in with a
 * session from that same server, so later requests are tied to that user. The static server field
 * holds the running server, and start() stops the previous one, so calling it again discards
 * earlier server state.
 */
package com.landalix.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.stubserver.StubServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Starts a fresh stand-in server in-process on a free port and points the app at it.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /**
     * synchronized so two callers cannot both stop the old server and each start a new one.
     */
    public static synchronized StubServer start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        // The same url goes to the system property and to each static address field, the page and
        // file prefixes ending with a slash.
        System.setProperty("app.server", server.url());
        ApiContant.URL_HEAD = server.url();
        ApiContant.WEB_DETAIL_VIEW_URL = server.url() + "/";
        Constants.IMAGE_LOAD_HEADER = server.url() + "/files/";
        return server;
    }

    /** Runs the main looper (the replies arrive on it) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor("the condition", condition);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 10 s deadline is checked only after the condition, so a condition that holds on the
        // last pass still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs whatever replies have been posted so far; the 20 ms sleep below gives
            // background work time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies arrive for a while (to see that nothing happens). */
    public static void settle() {
        // About ten rounds of idling and 20 ms sleeps with no condition, so a test can then assert
        // that no further reply arrived.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** A finger pulling the page down well past the refresh header and letting go. */
    public static void pullToRefresh(View layout) {
        // All events share downTime t, and their event times run up to 1100 ms after it, so the
        // gesture reads as a slow continuous drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves every 80 px from y 40 to y 1000 (40, 120, ..., 1000), 13 moves in all, then
        // releases at 1000.
        for (int y = 40; y <= 1000; y += 80) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
    }

    public static void click(View root, int id) {
        // Idles so whatever the click posted has run before the caller checks anything.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user the server knows (with this phone, or none when null), signed in on the app as a
     * finished sign-in leaves it.
     */
    public static JsonObject signedInUser(StubServer server, String phone, String password) {
        JsonObject user = new JsonObject();
        // newId gives the record its id, and the uuid is "u" followed by that id.
        user.addProperty("id", server.store().newId());
        user.addProperty("uuid", "u" + user.get("id").getAsString());
        user.addProperty("nickname", "测试用户");
        user.addProperty("photo", "");
        user.addProperty("mobile", phone == null ? "" : phone);
        user.addProperty("currentCommunityUuid", "");
        if (password != null) {
            // The password is stored as its SHA-256 hex; with no password the record has no
            // password field at all.
            user.addProperty("password", sha256(password));
        }
        server.store().list("users").add(user);

        UserInfoItem item = new UserInfoItem();
        item.id = user.get("id").getAsString();
        item.uuid = user.get("uuid").getAsString();
        item.mobile = user.get("mobile").getAsString();
        // The session is created in the same server store, and its key is both the item's token
        // and the key passed to LoginStateManager.login.
        String sessionKey = server.store().newSession(item.id);
        item.token = sessionKey;
        LoginStateManager.login(sessionKey, item);
        return user;
    }

    public static String text(JsonObject record, String field) {
        // Missing and JSON-null fields both read as "", so assertions compare strings without null
        // checks.
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    public static String sha256(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two lowercase hex digits with Locale.ROOT, so the 32-byte
                // digest gives 64 characters.
                s.append(String.format(Locale.ROOT, "%02x", b));
            }
            return s.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

package com.landalix.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.utils.Constants;
import com.landalix.stubserver.StubServer;

import java.util.function.BooleanSupplier;

/**
 * Starts a fresh stand-in server in-process on a free port and points the app at it.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("app.server", server.url());
        ApiContant.URL_HEAD = server.url();
        ApiContant.WEB_DETAIL_VIEW_URL = server.url() + "/";
        Constants.IMAGE_LOAD_HEADER = server.url() + "/files/";
        return server;
    }

    /**
     * Runs the main looper until the condition holds (the replies arrive on it), for at most 5 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
